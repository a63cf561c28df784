/*
 * A grid layout manager whose scrolling can be switched off with a mutable flag, without changing
 * its span layout.
 */
package tw.com.ralderio.onehr1.view.home

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

open class CustomGridLayoutManager constructor(
    context: Context?,
    spanCount: Int,
    var isScrollEnabled: Boolean
) :
    GridLayoutManager(
        context,
        spanCount
    ) {
    /**
     * isScrollEnabled can be changed at runtime and blocks scrolling in either direction.
     */
    override fun canScrollHorizontally(): Boolean {
        // Scrolling is allowed only when the flag is on and the base manager allows scrolling on
        // this axis, which depends on its orientation.
        return isScrollEnabled && super.canScrollHorizontally()
    }

    override fun canScrollVertically(): Boolean {
        return isScrollEnabled && super.canScrollVertically()
    }
}
