/*
 * A Spinner that caps its dropdown popup at a fixed height once the item count reported by the
 * caller exceeds four, checking on each layout pass.
 */
package tw.com.ralderio.onehr1.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.ListPopupWindow
import android.widget.Spinner
import java.lang.reflect.Field
import tw.com.ralderio.onehr1.R

class CustomSpinner(context: Context?, attrs: AttributeSet?) : Spinner(context, attrs) {

    /**
     * Stays 0 until setSpinnerItem is called, so no cap applies by default.
     */
    private var spinnerItem = 0

    private fun limitListPopipHeight() {
        try {
            // The popup is not exposed publicly, so it is read through reflection
            val pField: Field = Spinner::class.java.getDeclaredField("mPopup")
            pField.isAccessible = true
            // Only a ListPopupWindow popup is resized; any other popup is left as it is, and
            // reflection errors are printed and ignored.
            when (val popupWindow: Any? = pField.get(this)) {
                is ListPopupWindow -> popupWindow.height =
                    resources.getDimension(R.dimen.dp_314).toInt()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // With 5 items the cap applies; with 4 it does not.
        if (spinnerItem > LIMIT_VISIBLE_SCROLL) {
            limitListPopipHeight()
        }
    }

    fun setSpinnerItem(spinnerItem: Int) {
        this.spinnerItem = spinnerItem
    }

    companion object {
        private const val LIMIT_VISIBLE_SCROLL = 4
    }
}
