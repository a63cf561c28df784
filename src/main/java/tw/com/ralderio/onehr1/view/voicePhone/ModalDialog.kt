/*
 * Shows a modal with a title, message, optional check box, close icon and up to two buttons, all
 * configured from the fragment's arguments bundle. A newInstance overload packs the values under
 * the ARG_ keys; when initialize runs, doInitialized reads them back to set texts, visibility,
 * button colours and widths, and setListener then wires the clicks. Clicks and dismissal are
 * reported to one optional Callback set through setCallback and cleared in destroy. Each button's
 * look is picked by setupType from its ButtonType.
 */
package tw.com.ralderio.onehr1.view.voicePhone

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.google.android.material.button.MaterialButton
import com.mumble1111.base.BaseDialogFragment
import kotlinx.parcelize.Parcelize
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.databinding.DialogModalBinding
import tw.com.ralderio.onehr1.utils.getDP

/**
 * Build it through a newInstance overload so the arguments exist; a bare constructor gives default
 * flags and an empty dialog.
 */
class ModalDialog : BaseDialogFragment<DialogModalBinding>(DialogModalBinding::inflate) {

    /**
     * Marked Parcelable so a value can be put in the arguments bundle and read back with
     * getParcelable.
     */
    @Parcelize
    enum class ButtonType : Parcelable {
        PRIMARY,
        SECONDARY,
        CANCEL,
        CRITICAL,
        DANGER
    }

    /**
     * Every method has an empty default body, so a caller overrides only the events it needs.
     */
    interface Callback {
        fun onCancel() {}
        fun onConfirm() {}
        fun onClose() {}

        /**
         * 對話框 Dismiss (收起對話框) 後所做的動作
         * @see android.content.DialogInterface.OnDismissListener
         */
        fun onDismiss() {}
    }

    /**
     * Not stored in the arguments, so a dialog rebuilt from its arguments starts with no callback
     * until setCallback is called again.
     */
    private var callback: Callback? = null

    // by lazy 只會在初次存取時初始化，其餘時間靈取的是值。
    private val cancelType: ButtonType? by lazy {
        // Null when there are no arguments, no value under the key, or a value that is not a
        // ButtonType; a null type leaves the button with its layout look.
        arguments?.let {
            // The typed getParcelable exists from API 33; older versions use the untyped call plus
            // a safe cast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_CANCEL_BUTTON_TYPE, ButtonType::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ARG_CANCEL_BUTTON_TYPE) as? ButtonType
            }
        }
    }
    private val confirmType: ButtonType? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_CONFIRM_BUTTON_TYPE, ButtonType::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ARG_CONFIRM_BUTTON_TYPE) as? ButtonType
            }
        }
    }

    override val screenWidthPercent = 0.8F

    /**
     * Texts and visibility are set before the listeners are attached.
     */
    override fun DialogModalBinding.initialize(view: View, savedInstanceState: Bundle?) {
        doInitialized()
        setListener()
    }

    override fun DialogModalBinding.destroy() {
        callback = null
    }

    private fun doInitialized() {
        with(binding) {
            // With false, back and outside taps cannot close the dialog, so only the close icon
            // and the buttons dismiss it.
            isCancelable = arguments?.getBoolean(ARG_IS_CANCELABLE, true) ?: true
            imgClose.isVisible = arguments?.getBoolean(ARG_SHOW_CLOSE_BUTTON, true) ?: true

            cancelType?.let {
                setupType(btnCancel, it)
            }

            confirmType?.let {
                setupType(btnConfirm, it)
            }

            // Missing keys fall back to empty text, which later hides the matching view.
            val titleText = arguments?.getCharSequence(ARG_TITLE_TEXT, "")
            val messageText = arguments?.getCharSequence(ARG_MESSAGE_TEXT, "")
            val checkText = arguments?.getCharSequence(ARG_CHECKED_TEXT, "")
            val cancelText = arguments?.getString(ARG_CANCEL_BUTTON_TEXT, "")
            val confirmText = arguments?.getString(ARG_CONFIRM_BUTTON_TEXT, "")
            // Defaults to centred text; the call-screen overload passes Gravity.START to align it
            // to the start.
            val messageGravity = arguments?.getInt(ARG_MESSAGE_GRAVITY, Gravity.CENTER) ?: Gravity.CENTER

            tvTitle.text = titleText
            tvDescription.text = messageText
            tvDescription.gravity = messageGravity

            cbvCheck.setText(checkText)

            btnCancel.text = cancelText ?: ""
            btnConfirm.text = confirmText ?: ""

            // A blank text hides its view, so the confirm button stays hidden when confirmText is
            // empty even though confirmType styled it.
            tvTitle.isVisible = !titleText.isNullOrBlank()
            tvDescription.isVisible = !messageText.isNullOrBlank()
            cbvCheck.isVisible = !checkText.isNullOrBlank()
            btnCancel.isVisible = !cancelText.isNullOrBlank()
            btnConfirm.isVisible = !confirmText.isNullOrBlank()

            // Must run after the visibility lines above, because the widths depend on which
            // buttons are shown.
            updateButtonWidthPercent()
        }
    }

    /**
     * Reassigning layoutParams makes the new percent take effect; views not inside a
     * ConstraintLayout are left unchanged.
     */
    private fun setConstraintWidthPercent(view: View, percent: Float) {
        (view.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            matchConstraintPercentWidth = percent
            view.layoutParams = this
        }
    }

    private fun setListener() = with(binding) {
        // The Callback method runs first, then dismiss, which in turn triggers onDismiss, so a
        // caller sees onClose and then onDismiss.
        imgClose.setOnClickListener {
            callback?.onClose()
            dismiss()
        }

        btnCancel.setOnClickListener {
            callback?.onCancel()
            dismiss()
        }

        btnConfirm.setOnClickListener {
            callback?.onConfirm()
            // The dialog stays open when dismissOnConfirm was false; with no arguments at all the
            // comparison is false, so confirm does not dismiss either.
            if (arguments?.getBoolean(ARG_DISMISS_ON_CONFIRM, true) == true) dismiss()
        }
    }

    /**
     * Sets background, stroke and text colour together; every type except SECONDARY sets the
     * stroke to 0 so no outline stays from the layout, and SECONDARY draws a getDP(2) outline in
     * the primary colour. Needs an attached context, since requireContext throws otherwise.
     */
    private fun setupType(button: MaterialButton, type: ButtonType) {
        when (type) {
            ButtonType.PRIMARY -> {
                button.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.primary))
                button.strokeWidth = 0
                button.setTextColor(ContextCompat.getColor(requireContext(), R.color.system_base_white))
            }
            ButtonType.SECONDARY -> {
                button.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.background_component))
                button.setStrokeColorResource(R.color.primary)
                button.strokeWidth = getDP(2)
                button.setTextColor(ContextCompat.getColor(requireContext(), R.color.primary))
            }
            ButtonType.CANCEL -> {
                button.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.general_white_gray_primary))
                button.strokeWidth = 0
                button.setTextColor(ContextCompat.getColor(requireContext(), R.color.general_gray_primary))
            }
            ButtonType.CRITICAL -> {
                button.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.state_danger))
                button.strokeWidth = 0
                button.setTextColor(ContextCompat.getColor(requireContext(), R.color.system_base_white))
            }
            ButtonType.DANGER -> {
                button.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.state_danger_light))
                button.strokeWidth = 0
                button.setTextColor(ContextCompat.getColor(requireContext(), R.color.system_base_white))
            }
        }
    }

    /**
     * Two visible buttons get 0.45 of the width each; a single one gets 0.9; with neither shown
     * the layout values stay untouched.
     */
    private fun updateButtonWidthPercent() {
        with(binding) {
            if (btnConfirm.isVisible && btnCancel.isVisible) {
                setConstraintWidthPercent(btnCancel, 0.45F)
                setConstraintWidthPercent(btnConfirm, 0.45F)
                return
            }

            if (btnConfirm.isVisible) {
                setConstraintWidthPercent(btnConfirm, 0.9F)
                return
            }

            if (btnCancel.isVisible) {
                setConstraintWidthPercent(btnCancel, 0.9F)
                return
            }
        }
    }

    /**
     * Runs after any dismissal: buttons, close icon, or back and outside taps when the dialog is
     * cancelable.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismiss()
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    fun setCallback(callback: Callback): ModalDialog {
        this.callback = callback
        return this
    }

    companion object {
        /**
         * JvmOverloads produces Java overloads for the trailing defaults; the other two overloads
         * below forward here and leave the close icon and dismissOnConfirm at their defaults.
         */
        @JvmStatic
        @JvmOverloads
        fun newInstance(
            title: CharSequence = "",
            message: CharSequence = "",
            checkedText: CharSequence? = "",
            cancelText: String = "",
            confirmText: String = "",
            cancelButtonType: ButtonType? = ButtonType.CANCEL,
            confirmButtonType: ButtonType = ButtonType.PRIMARY,
            isCancelable: Boolean = true,
            showCloseButton: Boolean = true,
            messageGravity: Int = Gravity.CENTER,
            dismissOnConfirm: Boolean = true
        ): ModalDialog {
            return ModalDialog().apply {
                // bundleOf keeps null entries, so a null checkedText or cancelButtonType is stored
                // as null and later reads back as empty text or a null type.
                arguments = bundleOf(
                    ARG_TITLE_TEXT to title,
                    ARG_MESSAGE_TEXT to message,
                    ARG_CHECKED_TEXT to checkedText,
                    ARG_CANCEL_BUTTON_TEXT to cancelText,
                    ARG_CONFIRM_BUTTON_TEXT to confirmText,
                    ARG_CANCEL_BUTTON_TYPE to cancelButtonType,
                    ARG_CONFIRM_BUTTON_TYPE to confirmButtonType,
                    ARG_IS_CANCELABLE to isCancelable,
                    ARG_SHOW_CLOSE_BUTTON to showCloseButton,
                    ARG_MESSAGE_GRAVITY to messageGravity,
                    ARG_DISMISS_ON_CONFIRM to dismissOnConfirm,
                )
            }
        }

        /**
         * The form the call screens use: checked text and cancel type may be null (no check box,
         * cancel button keeps its layout look), [type] wins over [confirmButtonType] when given,
         * and [tvContentNotCentered] aligns the message to the start.
         */
        @JvmStatic
        fun newInstance(
            title: CharSequence,
            message: CharSequence,
            checkedText: CharSequence?,
            cancelText: String,
            confirmText: String,
            cancelButtonType: ButtonType?,
            confirmButtonType: ButtonType = ButtonType.PRIMARY,
            cancelable: Boolean = true,
            tvContentNotCentered: Boolean = false,
            type: ButtonType? = null
        ): ModalDialog = newInstance(
            title = title,
            message = message,
            checkedText = checkedText,
            cancelText = cancelText,
            confirmText = confirmText,
            cancelButtonType = cancelButtonType,
            confirmButtonType = type ?: confirmButtonType,
            isCancelable = cancelable,
            messageGravity = if (tvContentNotCentered) Gravity.START else Gravity.CENTER
        )

        /**
         * The form the call-hours page uses: a message ([content]) with cancel and confirm labels.
         */
        @JvmStatic
        fun newInstance(
            title: CharSequence = "",
            content: CharSequence,
            cancelBtnText: String = "",
            confirmBtnText: String = "",
            confirmBtnType: ButtonType = ButtonType.PRIMARY
        ): ModalDialog = newInstance(
            title = title,
            message = content,
            cancelText = cancelBtnText,
            confirmText = confirmBtnText,
            confirmButtonType = confirmBtnType
        )

        /**
         * newInstance writes these keys and doInitialized and setListener read them back; if the
         * two sides use different keys, the read falls back to its default without any error.
         */
        private const val ARG_TITLE_TEXT = "arg_title_text"
        private const val ARG_MESSAGE_TEXT = "arg_message_text"
        private const val ARG_CHECKED_TEXT = "arg_checked_text"
        private const val ARG_CANCEL_BUTTON_TEXT = "arg_cancel_button_text"
        private const val ARG_CONFIRM_BUTTON_TEXT = "arg_confirm_button_text"
        private const val ARG_CANCEL_BUTTON_TYPE = "arg_cancel_button_type"
        private const val ARG_CONFIRM_BUTTON_TYPE = "arg_confirm_button_type"
        private const val ARG_IS_CANCELABLE = "arg_is_cancelable"
        private const val ARG_SHOW_CLOSE_BUTTON = "arg_show_close_button"
        private const val ARG_MESSAGE_GRAVITY = "arg_message_gravity"
        private const val ARG_DISMISS_ON_CONFIRM = "arg_dismiss_on_confirm"
    }
}
