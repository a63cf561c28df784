/*
 * Adapts ItemTouchHelper to drag-only reordering. getMovementFlags allows dragging in four
 * directions only while editMode is true, and swiping stays off. Each drag step, selection change,
 * drag end and view reset is forwarded to an OnHelperCallBack. itemMove reorders an EmpSplitData
 * list in place and tells the adapter about the move.
 */
package tw.com.ralderio.onehr1.view.job_manage.list

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import java.util.Collections

import tw.com.ralderio.onehr1.view.job_manage.jobdata.EmpSplitData

@StabilityInferred(parameters = 0)
class RecyclerTouchHelpCallBack(onHelperCallBack: OnHelperCallBack) :
    ItemTouchHelper.Callback() {

    lateinit var onHelperCallBack: OnHelperCallBack

    init {
        this.onHelperCallBack = onHelperCallBack
    }

    interface OnHelperCallBack {
        fun onMove(fromPosition: Int, targetPosition: Int)
        fun onSelectChanged(viewHolder: RecyclerView.ViewHolder, actionState: Int)
        fun onMoveEnd()
        fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder)
    }

    // 交換資料位置並通知 adapter 移動
    fun itemMove(
        adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
        data: ArrayList<EmpSplitData>,
        fromPosition: Int,
        targetPosition: Int
    ) {
        if (data.isEmpty()) return
        // Adjacent swaps shift the item one slot at a time, so the items between the two positions
        // each move by one. Moving 1 to 3 in [A, B, C, D] gives [A, C, B, D], then [A, C, D, B].
        if (fromPosition < targetPosition) {
            var i = fromPosition
            while (i < targetPosition) {
                Collections.swap(data, i, i + 1)
                i++
            }
        } else {
            if (targetPosition + 1 <= fromPosition) {
                var i = fromPosition
                while (i >= targetPosition + 1) {
                    Collections.swap(data, i, i - 1)
                    --i
                }
            }
        }
        adapter.notifyItemMoved(fromPosition, targetPosition)
    }

    // 設定是否可移動
    var editMode: Boolean = false

    // 設定滑動方向
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        //判斷是否可移動
        if (!editMode)
            // Returning 0 sets no drag or swipe flags, so no item can be picked up outside edit
            // mode.
            return 0
        //判斷可移動方向 vertical:上下，left:左右
        val dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        return makeMovementFlags(dragFlags, 0)
    }

    //禁用滑动
    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {

        // Items of different view types cannot swap places; returning false keeps the dragged item
        // where it is.
        if (viewHolder.itemViewType != target.itemViewType) {
            return false
        }
        onHelperCallBack.onMove(viewHolder.adapterPosition, target.adapterPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // ItemTouchHelper passes a null holder when the selection is cleared at the end of a drag.
        // onSelectChanged returns Unit, which is non-null, so onMoveEnd runs only in that null
        // case.
        viewHolder?.let {
            onHelperCallBack.onSelectChanged(viewHolder, actionState)
        }?: onHelperCallBack.onMoveEnd()
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        onHelperCallBack.clearView(recyclerView,viewHolder)
    }

}
