/*
 * A dialog takes its title, message and button texts from the arguments Bundle built by
 * newInstance. The close icon, cancel button and confirm button each call the matching Callback
 * method and then dismiss. Because the dialog is cancelable, it can also be dismissed by back or
 * an outside tap. onDismiss is forwarded to the callback for every kind of dismissal. The callback
 * is set by the chainable setCallback and cleared when the binding is destroyed.
 */
package tw.com.ralderio.onehr1.view.voicePhone

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.mumble1111.base.BaseDialogFragment
import tw.com.ralderio.onehr1.databinding.DialogAnnouncementCloseBinding

class AnnouncementCloseDialog :
    BaseDialogFragment<DialogAnnouncementCloseBinding>(
        DialogAnnouncementCloseBinding::inflate
    ) {

    /** 視窗佔螢幕寬度比例 */
    override val screenWidthPercent: Float = 0.80f

    /** 對外回呼介面 */
    interface Callback {
        /**
         * Every method has an empty default body, so an implementer overrides only the events it
         * needs.
         */
        fun onClose() {}
        fun onCancel() {}
        fun onConfirm() {}
        /** 對話框被關閉後觸發（無論哪種關閉方式） */
        fun onDismiss() {}
    }

    private var callback: Callback? = null

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setCallback(cb: Callback): AnnouncementCloseDialog {
        callback = cb
        return this
    }

    override fun DialogAnnouncementCloseBinding.initialize(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // --- 參數 ---
        tvTitle.text = arguments?.getCharSequence(ARG_TITLE_TEXT) ?: ""
        // Each text falls back to empty when there are no arguments or the key is absent.
        tvDescription.text = arguments?.getCharSequence(ARG_MESSAGE_TEXT) ?: ""
        btnCancel.text = arguments?.getString(ARG_CANCEL_BUTTON_TEXT) ?: ""
        btnConfirm.text = arguments?.getString(ARG_CONFIRM_BUTTON_TEXT) ?: ""

        // --- 互動 ---
        isCancelable = true
        // The callback runs before dismiss, so onClose, onCancel or onConfirm always comes before
        // onDismiss.
        imgClose.setOnClickListener { callback?.onClose() ; dismiss() }
        btnCancel.setOnClickListener { callback?.onCancel(); dismiss() }
        btnConfirm.setOnClickListener { callback?.onConfirm(); dismiss() }
    }

    /** 關閉任何方式時，確保至少會呼叫 onDismiss 一次 */
    override fun onDismiss(dialog: DialogInterface) {
        // The base dismissal runs first, and the callback is told afterwards.
        super.onDismiss(dialog)
        callback?.onDismiss()
    }

    override fun DialogAnnouncementCloseBinding.destroy() {
        // Drops the callback reference together with the binding.
        callback = null
    }

    companion object {
        private const val ARG_TITLE_TEXT = "arg_title_text"
        private const val ARG_MESSAGE_TEXT = "arg_message_text"
        private const val ARG_CANCEL_BUTTON_TEXT = "arg_cancel_button_text"
        private const val ARG_CONFIRM_BUTTON_TEXT = "arg_confirm_button_text"

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            title: CharSequence = "",
            message: CharSequence = "",
            cancelText: String = "",
            confirmText: String = ""
        ): AnnouncementCloseDialog = AnnouncementCloseDialog().apply {
            arguments = bundleOf(
                ARG_TITLE_TEXT to title,
                ARG_MESSAGE_TEXT to message,
                ARG_CANCEL_BUTTON_TEXT to cancelText,
                ARG_CONFIRM_BUTTON_TEXT to confirmText
            )
        }
    }
}
