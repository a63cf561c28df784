/*
 * Wraps an AlertDialog around the inflated dialog_confirm layout to ask the user to pick between
 * two actions. The constructor fills in the title, the message and both buttons, and wires each
 * button to close the dialog before running its optional callback. show() then displays the
 * dialog, styles its window and returns the same instance, so construction and display can be
 * chained.
 */
package tw.com.ralderio.onehr1.custom.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import tw.com.ralderio.onehr1.R

/**
 * Confirm dialog with custom style
 */
class ConfirmDialog @JvmOverloads constructor(
    context: Context,
    title: CharSequence,
    message: CharSequence,
    leftButtonText: CharSequence,
    rightButtonText: CharSequence,
    onLeftClick: Runnable? = null,
    onRightClick: Runnable? = null,
    @DrawableRes rightButtonBg: Int = R.drawable.bg_confirm_dialog_confirm
) {
    /**
     * Inflated with no parent view, so the layout's root size is not applied here; show() sets the
     * window width instead.
     */
    private val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null, false)
    private val dialog = AlertDialog.Builder(context).setView(dialogView).create()

    init {
        dialogView.findViewById<TextView>(R.id.title).text = title
        dialogView.findViewById<TextView>(R.id.message).let { it ->
            if(message.isBlank()) {
                it.visibility = View.GONE
            } else {
                it.text = message
            }
        }
        dialogView.findViewById<TextView>(R.id.button_continue_editing).let {
            it.text = leftButtonText
            it.setOnClickListener { view ->
                dialog.dismiss()
                onLeftClick?.run()
            }
        }
        dialogView.findViewById<TextView>(R.id.button_discard_and_leave).let {
            it.text = rightButtonText
            // Unless a caller passes its own drawable, the right button gets the
            // bg_confirm_dialog_confirm background.
            it.setBackgroundResource(rightButtonBg)
            it.setOnClickListener { view ->
                dialog.dismiss()
                onRightClick?.run()
            }
        }
    }

    /**
     * Dismiss this dialog
     */
    fun dismiss() {
        dialog.dismiss()
    }

    /**
     * Show this dialog, and return the instance
     */
    fun show(): ConfirmDialog {
        dialog.show()
        // Runs after show(); if window is null, styling is skipped. Inside apply, context is the
        // window's own context, not the constructor parameter.
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            context.resources.getDimensionPixelSize(R.dimen.dimen_20dp).let { padding ->
                decorView.setPadding(padding, 0, padding, 0)
            }
        }
        return this
    }
}
