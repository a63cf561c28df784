/*
 * Lists product or service entries in a RecyclerView. Filled rows show a photo, an optional title
 * and content, and a review-status tag, while empty slots offer add-photo and add-title-content
 * actions. The adapter shares the caller's mutable items list and edits it in place. In edit mode
 * the displayed list is items without empty slots, so display positions must be mapped back to
 * items indexes, which removeItem and moveItemDuringDrag do by equality lookup. setEditMode
 * rebinds everything, and during a drag moveItemDuringDrag reorders at each step while
 * commitDragResult refreshes the row numbers afterwards.
 */
package tw.com.ralderio.onehr1.view.company

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.databinding.ItemProductServiceEmptyBinding
import tw.com.ralderio.onehr1.databinding.ItemProductServiceFilledBinding
import tw.com.ralderio.onehr1.view.company.CompanyDataModel.MediaStatus
import tw.com.ralderio.onehr1.view.company.CompanyDataModel.ProductServiceItem

@StabilityInferred(parameters = 0)
class ProductServiceAdapter(
    private val items: MutableList<ProductServiceItem>,
    private val addPhotoLabel: String,
    private val addTitleContentLabel: String?,
    private var isEditMode: Boolean = false,
    private val onItemClick: (Int) -> Unit,
    private val onAddPhotoClick: (Int) -> Unit,
    private val onAddTitleContentClick: (Int) -> Unit,
    private val onDeleteClick: (Int) -> Unit,
    private val onDragHandleTouch: (RecyclerView.ViewHolder) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_FILLED = 0
        private const val TYPE_EMPTY  = 1
    }

    /**
     * Colors here come from hex literals, and drawables from resources. Any status without a
     * branch hides the tag.
     */
    private fun bindStatusTag(tv: TextView, status: MediaStatus) {
        when (status) {
            MediaStatus.REVIEWING -> {
                tv.visibility = View.VISIBLE
                tv.text = "審核中"
                tv.setTextColor(Color.parseColor("#FF9800"))
                tv.background = ContextCompat.getDrawable(tv.context, R.drawable.bg_tag_paused)
            }
            MediaStatus.APPROVED -> {
                tv.visibility = View.VISIBLE
                tv.text = "審核已通過"
                tv.setTextColor(Color.parseColor("#4CAF50"))
                tv.background = ContextCompat.getDrawable(tv.context, R.drawable.bg_tag_approved)
            }
            MediaStatus.REVIEW_FAILED -> {
                tv.visibility = View.VISIBLE
                tv.text = "審核未通過"
                tv.setTextColor(Color.parseColor("#E53935"))
                tv.background = ContextCompat.getDrawable(tv.context, R.drawable.bg_tag_active)
            }
            MediaStatus.DELISTED -> {
                tv.visibility = View.VISIBLE
                tv.text = "已下架"
                tv.setTextColor(Color.parseColor("#F52A7E"))
                tv.background = ContextCompat.getDrawable(tv.context, R.drawable.bg_tag_delisted)
            }
            else -> {
                tv.visibility = View.GONE
            }
        }
    }

    /**
     * 編輯模式下隱藏空白 slot。回傳顯示用的 item 清單。
     */
    private fun getDisplayItems(): List<ProductServiceItem> =
        if (isEditMode) items.filter { !it.isEmpty } else items

    /**
     * getDisplayItems builds a new filtered list on each call in edit mode, so every lookup is a
     * pass over items. In edit mode no empty slots remain, so only TYPE_FILLED is returned.
     */
    override fun getItemViewType(position: Int): Int =
        if (getDisplayItems()[position].isEmpty) TYPE_EMPTY else TYPE_FILLED

    override fun getItemCount(): Int = getDisplayItems().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_EMPTY) {
            ItemProductServiceEmptyBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).let { EmptyVH(it) }
        } else {
            ItemProductServiceFilledBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ).let { FilledVH(it) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getDisplayItems()[position]
        when (holder) {
            is FilledVH -> {
                val b = holder.binding
                // Labels are 1-based display positions, so in edit mode the numbering skips empty
                // slots. For example, items [A, empty, B] show B as 第 2 筆.
                b.tvItemIndex.text = "第 ${position + 1} 筆"
                bindStatusTag(b.tvStatusTag, item.status)
                Glide.with(b.ivPhoto)
                    .load(item.imageUrl)
                    .fitCenter()
                    .into(b.ivPhoto)
                // Title and content are hidden only when null. An empty string keeps the view
                // visible.
                b.tvTitle.visibility = if (item.title != null) View.VISIBLE else View.GONE
                b.tvTitle.text = item.title
                b.tvContent.visibility = if (item.content != null) View.VISIBLE else View.GONE
                b.tvContent.text = item.content

                // 編輯模式：顯示拖曳把手與刪除鈕
                b.ivDragHandle.visibility = if (isEditMode) View.VISIBLE else View.GONE
                b.ivDelete.visibility = if (isEditMode) View.VISIBLE else View.GONE

                // Listeners are cleared in the opposite mode because holders are recycled across
                // setEditMode calls and would otherwise keep handlers from the other mode.
                if (isEditMode) {
                    b.root.setOnClickListener(null)
                    b.ivDelete.setOnClickListener {
                        // 用 bindingAdapterPosition 取目前顯示位置（items 可能被拖過）
                        onDeleteClick(holder.bindingAdapterPosition)
                    }
                    @SuppressLint("ClickableViewAccessibility")
                    b.ivDragHandle.setOnTouchListener { _, event ->
                        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                            onDragHandleTouch(holder)
                        }
                        false  // 不消費此事件
                    }
                } else {
                    // This click reports the position captured at bind time, not
                    // bindingAdapterPosition.
                    b.root.setOnClickListener { onItemClick(position) }
                    b.ivDelete.setOnClickListener(null)
                    b.ivDragHandle.setOnTouchListener(null)
                }
            }
            is EmptyVH -> {
                val b = holder.binding
                b.tvItemIndex.text = "第 ${position + 1} 筆"
                b.tvAddPhotoLabel.text = addPhotoLabel
                b.tvAddTitleContent.visibility =
                    if (addTitleContentLabel != null) View.VISIBLE else View.GONE
                b.tvAddTitleContent.text = addTitleContentLabel
                // Empty slots appear only outside edit mode, where the display list is items
                // itself, so position here equals the index in items.
                b.vDashedAddPhoto.setOnClickListener { onAddPhotoClick(position) }
                b.tvAddTitleContent.setOnClickListener { onAddTitleContentClick(position) }
            }
        }
    }

    inner class FilledVH(val binding: ItemProductServiceFilledBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class EmptyVH(val binding: ItemProductServiceEmptyBinding) :
        RecyclerView.ViewHolder(binding.root)

    // ── 編輯模式相關操作 ──────────

    /** 刪除指定顯示位置的 item */
    fun removeItem(position: Int) {
        // 在編輯模式下，顯示位置與 items 的索引可能不同，需轉換
        val displayItem = getDisplayItems()[position]
        /**
         * Example: items [A, empty, B] in edit mode display as [A, B], and removing position 1
         * finds B at items index 2. indexOf matches by equality, so the first equal item is the
         * one removed.
         */
        val realIndex = items.indexOf(displayItem)
        items.removeAt(realIndex)
        notifyItemRemoved(position)
        /**
         * Rebinds from the removed position onward so later rows get their new 第 N 筆 numbers.
         */
        notifyItemRangeChanged(position, getDisplayItems().size)
    }

    /** 切換預覽 / 編輯模式，自動重繪列表 */
    fun setEditMode(editMode: Boolean) {
        isEditMode = editMode
        // A full refresh is used because the item count and view types change when empty slots are
        // filtered in or out.
        notifyDataSetChanged()
    }

    /**
     * 拖曳過程中即時移動 items 資料，讓 RecyclerView 動畫即時呈現。
     */
    fun moveItemDuringDrag(fromPosition: Int, toPosition: Int) {
        val displayList = getDisplayItems()
        // 將顯示位置轉換為 items 中的索引
        val fromItem = displayList[fromPosition]
        val toItem = displayList[toPosition]
        // Both indexes are taken before removal. Example: items [A, empty, B, C] in edit mode,
        // moving 0 to 2, gives realFrom 0 and realTo 3. Removing A leaves [empty, B, C], and
        // inserting at 3 gives [empty, B, C, A], displayed as B, C, A.
        val realFrom = items.indexOf(fromItem)
        val realTo = items.indexOf(toItem)
        val item = items.removeAt(realFrom)
        items.add(realTo, item)
        // Only the move is notified, so the index labels stay stale until commitDragResult rebinds
        // all rows.
        notifyItemMoved(fromPosition, toPosition)
    }

    /** 拖曳結束後刷新所有 row 的「第 N 筆」標號 */
    fun commitDragResult() {
        notifyItemRangeChanged(0, getDisplayItems().size)
    }

    /** 取得目前 items 清單（含空白 slot）*/
    val currentItems: List<ProductServiceItem> get() = items
}
