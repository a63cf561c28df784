/*
 * Shows a mail preview by POSTing the title string to a fixed URL in a WebView, after setting
 * session cookies for that URL. The title is read once from the DataManager store in onCreate and
 * then removed from it. The WebViewClient hides the WebView behind a progress view while a page
 * loads and shows it again on finish or error; on finish it also runs a script that scales the
 * page to the screen width. Retry reposts the same data, and the page closing its window leads
 * back.
 */
package tw.com.ralderio.onehr1.view.sendmail;

import android.content.Context;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;

import com.lorderel.CustomLib.framework.DataManager;

import tw.com.ralderio.onehr1.R;
import tw.com.ralderio.onehr1.basepage.AppBaseFragment;
import tw.com.ralderio.onehr1.data.DataManagerKey;
import tw.com.ralderio.onehr1.http.TrackPage;
import tw.com.ralderio.onehr1.interaction.OnRetryClickListener;
import tw.com.ralderio.onehr1.utils.Utils;

@TrackPage(name = "screen_email_preview")
public class SendMailPreviewFragment extends AppBaseFragment implements OnRetryClickListener {
    private WebView webView;
    private String url = "https://api.jobbank.example/API/mobile/MailPreView_2023.ashx";
    /**
     * Stays empty unless onCreate finds a stored title; the POST body is its bytes in the platform
     * default charset.
     */
    private String title = "";
    View view;
    private final MenuProvider menuProvider = new MenuProvider() {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menu.clear();
            // An empty menu leaves this screen with no toolbar actions.
            menuInflater.inflate(R.menu.menu_empty, menu);
        }

        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            return false;
        }
    };

    private void showOrHideWevView(int visibility) {
        if (webView != null) {
            webView.setVisibility(visibility);
        }
    }

    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //改變網頁比例，適合螢幕寬度
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displaysMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displaysMetrics);
            // Turns the width in pixels into density-independent pixels, e.g. 1080 px at density
            // 3.0 gives 360; the script then zooms the body by 360 divided by the page's scroll
            // width.
            displaysMetrics.widthPixels = (int) (displaysMetrics.widthPixels / displaysMetrics.density);
            // A javascript: URL runs in the loaded page; this depends on JavaScript being enabled
            // in setupViewComponent.
            webView.loadUrl("javascript:var scale = " + displaysMetrics.widthPixels + "/document.body.scrollWidth; document.body.style.zoom = scale;");
            dismissProgressView();
            showOrHideWevView(View.VISIBLE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The WebView stays hidden until the page finishes or fails, so a half-drawn page is
            // not shown.
            showProgressView(true);
            showOrHideWevView(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // On a load error the spinner goes away and the WebView is shown again; the error view
            // is not raised here.
            dismissProgressView();
            showOrHideWevView(View.VISIBLE);
        }
        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // The default WebViewClient handling cancels the request on an SSL error; afterwards
            // the WebView is shown again.
            super.onReceivedSslError(view, handler, error);
            dismissProgressView();
            showOrHideWevView(View.VISIBLE);
        }

    };

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // The title is read and then removed, so a later preview does not reuse it.
        if (DataManager.getInstance(getContext()).getData(DataManagerKey.SENDMAIL_PREVIEW_TITLE) != null) {
            title = DataManager.getInstance(getContext()).getData(DataManagerKey.SENDMAIL_PREVIEW_TITLE).toString();
            DataManager.getInstance(getContext()).removeData(DataManagerKey.SENDMAIL_PREVIEW_TITLE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = inflater.inflate(R.layout.fragment_webview, container, false);
        setupViewComponent();
        return view;
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // Stops any load in progress before the view is torn down, so the client callbacks do
            // not act on a view that is going away.
            webView.stopLoading();
            showOrHideWevView(View.GONE);
        }
        dismissProgressView();
        super.onDestroyView();
    }


    @Override
    public void onResume() {
        mFireBaseEvent = getActivity().getString(R.string.event_resume_mail_preview);
        super.onResume();
        getBaseActivity().setTitleText(getActivity().getString(R.string.preview_mail));
        setActionBarBackIcon(false);
    }

    @Override
    public void onRetryClickListener() {
        // Resets to the loading state and sends the same POST again.
        hideErrorView();
        showProgressView(true);
        showOrHideWevView(View.GONE);
        webView.postUrl(url, title.getBytes());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBaseActivity().addToolBarMenuProvider(menuProvider, getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    protected void setupViewComponent() {
        CookieManager manager = CookieManager.getInstance();
        // flush writes pending cookies to storage before the new ones are set.
        manager.flush();
        manager.setAcceptCookie(true);
        // Both cookie sets are attached to the preview URL before the first postUrl below, so that
        // request carries them.
        manager.setCookie(url, Utils.getTokenCookies(getContext()));
        manager.setCookie(url, Utils.getCookies(getContext()));
        webView = (WebView) view.findViewById(R.id.webViewFragment_webView);
        WebSettings settings = webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Needed for the scaling script run in onPageFinished.
        settings.setJavaScriptEnabled(true);

        //設定WebViewClient
        webView.setWebViewClient(webViewClient);
        //設定WebChromeClient
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onCloseWindow(WebView window) {
                super.onCloseWindow(window);
                // When the page closes its window, the fragment navigates back.
                gotoBack();
            }
        });
        // First load: POSTs the title bytes, with the client above handling progress and scaling.
        webView.postUrl(url, title.getBytes());
    }
}
