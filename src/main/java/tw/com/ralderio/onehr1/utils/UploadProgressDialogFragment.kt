/*
 * Shows an upload-progress dialog that only its cancel text can close, then switches it to a
 * success state and dismisses it after a delay. The companion functions look the dialog up by TAG
 * in the given FragmentManager, so all of them act on the same instance. show must run first, or
 * showSuccessThenDismiss and dismiss find nothing and return. The cancel callback lives only in a
 * field, and show re-attaches it.
 */
package tw.com.ralderio.onehr1.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import tw.com.ralderio.onehr1.R

class UploadProgressDialogFragment : DialogFragment() {

    /**
     * Kept only in this field, not in arguments, so it is null after the fragment is recreated by
     * the system until the host's next show call attaches its listener again.
     */
    private var onCancelListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_upload_progress, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The transparent window background lets the layout draw its own shape, with a 0.4 dim
        // behind the dialog. The dialog window exists by onStart.
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            setDimAmount(0.4f)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Disables back-press and outside-touch dismissal, so tvCancel is the only way for the
        // user to close the dialog.
        isCancelable = false

        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            // The listener runs before dismissal. If it is null, for example after recreation and
            // before show re-attaches it, the tap only dismisses.
            onCancelListener?.invoke()
            dismiss()
        }
    }

    fun setOnCancelListener(listener: () -> Unit) {
        onCancelListener = listener
    }

    fun showSuccess(message: String = "已成功送出，待審核後更新") {
        // Does nothing before the view is created or after it is destroyed.
        val v = view ?: return
        v.findViewById<View>(R.id.progressBar).visibility = View.GONE
        v.findViewById<View>(R.id.tvCancel).visibility = View.GONE
        v.findViewById<View>(R.id.ivSuccess).visibility = View.VISIBLE
        v.findViewById<TextView>(R.id.tvUploadMessage).text = message
    }

    companion object {
        private const val TAG = "UploadProgressDialog"
        /**
         * The success state stays on screen for 1500 ms before the automatic dismissal.
         */
        private const val SUCCESS_DISPLAY_DURATION = 1500L

        fun show(fragmentManager: FragmentManager, onCancel: () -> Unit): UploadProgressDialogFragment {
            // Returns the dialog already under TAG, such as the one the fragment manager recreated
            // after a rotation. The new onCancel replaces its listener.
            val existing = fragmentManager.findFragmentByTag(TAG) as? UploadProgressDialogFragment
            // Reusing the existing instance keeps a second dialog from being stacked under the
            // same tag.
            if (existing != null) return existing.apply { setOnCancelListener(onCancel) }

            val dialog = UploadProgressDialogFragment()
            dialog.setOnCancelListener(onCancel)
            dialog.show(fragmentManager, TAG)
            return dialog
        }

        fun showSuccessThenDismiss(
            fragmentManager: FragmentManager,
            message: String = "已成功送出，待審核後更新",
            onDismissed: () -> Unit
        ) {
            // If no dialog is under TAG, neither the success state nor onDismissed runs.
            val dialog = fragmentManager.findFragmentByTag(TAG) as? UploadProgressDialogFragment ?: return
            dialog.showSuccess(message)
            // If the dialog has no view, nothing is posted and onDismissed is never called.
            dialog.view?.postDelayed({
                // Allows state loss, so dismissal still works if the host has saved its state
                // before the delay ends.
                dialog.dismissAllowingStateLoss()
                onDismissed()
            }, SUCCESS_DISPLAY_DURATION)
        }

        /**
         * Dismisses any DialogFragment under TAG, and does nothing if none exists.
         */
        fun dismiss(fragmentManager: FragmentManager) {
            (fragmentManager.findFragmentByTag(TAG) as? DialogFragment)?.dismissAllowingStateLoss()
        }
    }
}
