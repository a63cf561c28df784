/*
 * Shows a one-button alert built from the dialog_alert layout on the framework AlertDialog. It is
 * cancelable by back press or an outside touch. The confirm button and the optional close icon
 * only dismiss it, and no result reaches the caller. show() styles the window after display and
 * returns the instance.
 */
package tw.com.ralderio.onehr1.custom.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import tw.com.ralderio.onehr1.R

/**
 * Alert dialog with custom style
 */
class CustomAlertDialog @JvmOverloads constructor(
    context: Context,
    title: CharSequence,
    buttonText: CharSequence,
    message: CharSequence = "",
    showCloseButton: Boolean = true
) {
    private val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null, false)
    /**
     * Built with android.app.AlertDialog, not the AppCompat builder used by ConfirmDialog.
     */
    private val dialog = AlertDialog.Builder(context).setView(dialogView).create()

    init {
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // set title
        dialogView.findViewById<TextView>(R.id.title).text = title
        // set message (hide if blank)
        dialogView.findViewById<TextView>(R.id.message).let { it ->
            if(message.isBlank()) {
                it.visibility = View.GONE
            } else {
                it.text = message
                it.visibility = View.VISIBLE
            }
        }
        // set button
        dialogView.findViewById<TextView>(R.id.button_confirm).let {
            it.text = buttonText
            // No callback is accepted, so a tap only closes the dialog.
            it.setOnClickListener {
                dialog.dismiss()
            }
        }
        // set close button
        dialogView.findViewById<ImageView>(R.id.iv_close).let {
            // GONE removes the icon from the layout entirely, rather than leaving an empty space.
            it.visibility = if(showCloseButton) View.VISIBLE else View.GONE
            it.setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    /**
     * Dismiss this alert dialog
     */
    fun dismiss() {
        dialog.dismiss()
    }

    /**
     * Show this alert dialog, and return the instance
     */
    fun show(): CustomAlertDialog {
        dialog.show()
        // Apply style with window
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // context resolves to the window's context here, since constructor parameters are not
            // visible in methods.
            context.resources.getDimensionPixelSize(R.dimen.dimen_20dp).let { padding ->
                decorView.setPadding(padding, 0, padding, 0)
            }
        }
        return this
    }
}
