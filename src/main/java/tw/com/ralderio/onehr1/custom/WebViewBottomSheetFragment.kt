/*
 * The caller sets the file name and URL through the setters before the sheet is shown.
 * onCreateView reads them once to fill in the title and load the page, so setting them after the
 * view exists has no effect on it. These values are plain properties, not arguments, so a fragment
 * recreated by the system starts with them null. onStart opens the sheet fully expanded and locked
 * against dragging, and onDestroyView destroys the WebView and drops the binding.
 */
package tw.com.ralderio.onehr1.custom

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import tw.com.ralderio.onehr1.databinding.BottomSheetWebviewBinding

/**
 * Full-height bottom sheet that shows a web page (Utils.openUrl): the file name as title, a close
 * button, and back / forward / refresh / open-in-browser buttons under the page.
 */
class WebViewBottomSheetFragment : BottomSheetDialogFragment() {

    private var mContext: Context? = null
    private var fileName: String? = null
    private var url: String? = null
    /**
     * Held only so onDestroyView can reach the WebView; it is null outside the view's lifetime.
     */
    private var _binding: BottomSheetWebviewBinding? = null

    fun setmContext(context: Context?) {
        mContext = context
    }

    fun setFileName(fileName: String?) {
        this.fileName = fileName
    }

    fun setUrl(url: String?) {
        this.url = url
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = BottomSheetWebviewBinding.inflate(inflater, container, false)
        _binding = binding
        binding.toolbarTitle.text = fileName ?: ""
        binding.toolbarClose.setOnClickListener { dismiss() }
        val webView: WebView = binding.bottomSheetWebView
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // Setting a plain WebViewClient keeps link clicks inside this WebView instead of handing
        // them to another app.
        webView.webViewClient = WebViewClient()
        binding.webviewBack.setOnClickListener { if (webView.canGoBack()) webView.goBack() }
        binding.webviewForward.setOnClickListener { if (webView.canGoForward()) webView.goForward() }
        binding.webviewRefresh.setOnClickListener { webView.reload() }
        binding.webviewMore.setOnClickListener {
            // Prefers the page currently shown over the starting url. If neither exists, the click
            // does nothing.
            val target = webView.url ?: url ?: return@setOnClickListener
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(target)))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // A null url leaves the WebView blank.
        url?.let { webView.loadUrl(it) }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            // The expanded state, together with skipCollapsed and no dragging, keeps the sheet at
            // full height. It closes through the close button or by dismissing the dialog.
            skipCollapsed = true
            isDraggable = false
        }
    }

    override fun onDestroyView() {
        // destroy releases the WebView's resources before the binding reference is dropped.
        _binding?.bottomSheetWebView?.destroy()
        _binding = null
        super.onDestroyView()
    }
}
