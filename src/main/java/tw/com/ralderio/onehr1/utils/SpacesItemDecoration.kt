/*
 * Adds spacing around RecyclerView items along one axis. Each interior edge gets half of space, so
 * two neighbours together make one full gap. The first and last items get startSpace and endSpace
 * instead, falling back to sideSpace when those are 0. In a reversed linear layout, first and last
 * are swapped.
 */
package tw.com.ralderio.onehr1.utils

import android.graphics.Rect
import android.view.View
import androidx.annotation.Dimension
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacesItemDecoration(
    private val direction: Direction,
    @Dimension(unit = Dimension.DP) private val space: Int = 0,
    @Dimension(unit = Dimension.DP) private val sideSpace: Int = 0,
    @Dimension(unit = Dimension.DP) private val startSpace: Int = 0,
    @Dimension(unit = Dimension.DP) private val endSpace: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val childLayoutPosition = parent.getChildLayoutPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        // Layout managers that are not LinearLayoutManager count as not reversed.
        val reverseLayout = (parent.layoutManager as? LinearLayoutManager)?.reverseLayout ?: false

        // A startSpace or endSpace of 0, the default, falls back to sideSpace.
        val startSpaceSize = if (startSpace > 0) startSpace else sideSpace
        val endSpaceSize = if (endSpace > 0) endSpace else sideSpace

        // With 5 items in a reversed layout, position 4 counts as first and position 0 as last.
        val isFirstItem = if (reverseLayout) {
            childLayoutPosition == itemCount - 1
        } else {
            childLayoutPosition == 0
        }
        val isLastItem = if (reverseLayout) {
            childLayoutPosition == 0
        } else {
            childLayoutPosition == itemCount - 1
        }

        when (direction) {
            Direction.HORIZONTAL -> {
                // With space 10 and startSpace 16, the first item gets left 16 and right 5, and
                // middle items get 5 on each side, giving gaps of 10. An odd space loses 1 to
                // integer division: 9 gives 4 + 4.
                outRect.left = if (isFirstItem) startSpaceSize else space / 2
                outRect.right = if (isLastItem) endSpaceSize else space / 2
            }

            Direction.VERTICAL -> {
                outRect.top = if (isFirstItem) startSpaceSize else space / 2
                outRect.bottom = if (isLastItem) endSpaceSize else space / 2
            }
        }
    }

    enum class Direction {
        HORIZONTAL, VERTICAL
    }
}
