/*
 * Lets a RecyclerView's items be dragged into a new order in any direction, but only while
 * editMode is true; swiping is always off. ItemTouchHelper calls the overrides, and each one
 * forwards moves, selection changes and the final clear to the OnHelperCallBack given at
 * construction. None of them reorders data. itemMove is a separate helper that shifts the backing
 * list and notifies the adapter.
 */
package tw.com.ralderio.onehr1.view.home

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

class HomeTouchHelpCallBack(onHelperCallBack: OnHelperCallBack) : ItemTouchHelper.Callback() {
    var editMode = false

    interface OnHelperCallBack {
        fun onMove(fromPosition: Int, targetPosition: Int)
        fun onMoveEnd()
        fun onSelectChanged(viewHolder: RecyclerView.ViewHolder, actionState: Int)
        fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder)
    }

    lateinit var onHelperCallBack: OnHelperCallBack

    init {
        this.onHelperCallBack = onHelperCallBack
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {

        // With editMode false, zero drag and swipe flags mean ItemTouchHelper starts no gesture on
        // any item.
        if (!editMode) {
            return ItemTouchHelper.Callback.makeMovementFlags(0, 0)
        }

        // Swipe flags stay 0, which matches isItemViewSwipeEnabled returning false.
        val dragFlag = ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlag, 0)
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    fun itemMove(adapter: RecyclerView.Adapter<EditHomeItemAdapter.ItemHolder>, data: ArrayList<ItemHomeView>, fromPosition: Int, targetPosition: Int) {
        if (data.isEmpty()) return
        // Moves one slot at a time by adjacent swaps, so the items in between shift by one. For
        // example, 1 to 4 swaps (1,2), (2,3) and (3,4), so the old items 2..4 end at 1..3.
        if (fromPosition < targetPosition) {
            var i = fromPosition
            while (i < targetPosition) {
                Collections.swap(data, i, i + 1)
                i++
            }
        } else {
            // Moving up from 4 to 1 swaps (4,3), (3,2) and (2,1). Equal positions swap nothing.
            var i: Int = fromPosition
            while (i >= targetPosition + 1) {
                Collections.swap(data, i, i - 1)
                i--
            }
        }
        adapter.notifyItemMoved(fromPosition, targetPosition)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // A drop onto a different view type is refused, so items only reorder among their own
        // type.
        if (viewHolder.itemViewType != target.itemViewType) {
            return false
        }
        val fromPosition = viewHolder.adapterPosition
        val toPosition: Int = target.adapterPosition
        // Only positions are reported here and the list is unchanged, so the listener has to move
        // the data itself, for example with itemMove.
        onHelperCallBack.onMove(fromPosition, toPosition)
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        // A non-null holder means an item was picked up, and null means the gesture is over.
        if (viewHolder != null) {
            onHelperCallBack.onSelectChanged(viewHolder, actionState)
        } else {
            onHelperCallBack.onMoveEnd()// 拖動完成後調⽤
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        onHelperCallBack.clearView(recyclerView, viewHolder)
        /**状态清除**/
    }

    /**
     * Left empty because swiping is disabled.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
