/*
 * Scrolls a NestedScrollView so that a target view ends up extraTopMargin pixels below the scroll
 * view's top edge. It compares the on-screen Y of both views and adds the difference to the
 * current scroll offset.
 */
package tw.com.ralderio.onehr1.view.job_manage

import android.content.res.Resources
import android.view.View
import androidx.core.widget.NestedScrollView
import kotlin.jvm.JvmStatic

object ScrollUtils {
    @JvmStatic
    fun scrollToView(
        scrollView: NestedScrollView,
        rootView: View,
        target: View,
        extraTopMargin: Int = 10.dp
    ) {
        rootView.clearFocus()

        val targetLocation = IntArray(2)
        target.getLocationOnScreen(targetLocation)
        val targetY = targetLocation[1]

        val scrollViewLocation = IntArray(2)
        scrollView.getLocationOnScreen(scrollViewLocation)
        val scrollViewY = scrollViewLocation[1]

        scrollView.post {
            // Example: scrollY 100, target at 800, scroll view at 200 and margin 30 give 100 + 800
            // − 200 − 30 = 670.
            val targetScrollY = scrollView.scrollY + targetY - scrollViewY - extraTopMargin
            scrollView.smoothScrollTo(0, targetScrollY)
        }
    }

    /**
     * Converts dp to pixels using the system display density, truncating: 10.dp at density 2.75 is
     * 27.
     */
    val Int.dp: Int
        get() = (this * Resources.getSystem().displayMetrics.density).toInt()
}
