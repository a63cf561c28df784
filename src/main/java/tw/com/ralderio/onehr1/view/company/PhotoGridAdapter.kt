/*
 * Shows a list of photo URLs in a RecyclerView, either as one large image or as a grid capped at
 * maxVisible cells. The photo count sets isSingleMode, which drives both the view type and the
 * item count, and onCreateViewHolder inflates the matching binding. onBindViewHolder loads each
 * URL with Glide using centerCrop and reports taps by adapter position through onItemClick. In
 * grid mode, the cell at index maxVisible - 1 can carry a "+N" overlay.
 */
package tw.com.ralderio.onehr1.view.company

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import kotlin.math.min
import tw.com.ralderio.onehr1.databinding.ItemPhotoGridBinding
import tw.com.ralderio.onehr1.databinding.ItemPhotoSingleBinding

// 照片格線 Adapter。
// - 1 張：單圖模式。
// - 其他：格線模式，最後一格在照片數達 maxVisible 時顯示超出張數 overlay。
// - maxVisible：格線最多顯示幾格（預設 3）。

@StabilityInferred(parameters = 0)
class PhotoGridAdapter(
    private val photos: List<String>,
    private val maxVisible: Int = 3,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_SINGLE = 0  // 單圖
        private const val TYPE_GRID   = 1  // 格線
    }

    /**
     * Single mode holds only for exactly one photo. An empty list goes to grid mode and yields
     * zero items.
     */
    private val isSingleMode get() = photos.size == 1

    override fun getItemViewType(position: Int) =
        if (isSingleMode) TYPE_SINGLE else TYPE_GRID

    // 單圖模式顯示全部；格線模式最多顯示 maxVisible 格
    override fun getItemCount() =
        if (isSingleMode) photos.size else min(photos.size, maxVisible)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inf = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_SINGLE) {
            SingleVH(ItemPhotoSingleBinding.inflate(inf, parent, false))
        } else {
            GridVH(ItemPhotoGridBinding.inflate(inf, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            // ── 單圖模式 ──────────
            is SingleVH -> {
                Glide.with(holder.binding.ivPhoto)
                    .load(photos[position])
                    .centerCrop()
                    .into(holder.binding.ivPhoto)
                holder.binding.root.setOnClickListener { onItemClick(position) }
            }
            // ── 格線模式 ──────────────────────────────
            is GridVH -> {
                Glide.with(holder.binding.ivPhoto)
                    .load(photos[position])
                    .centerCrop()
                    .into(holder.binding.ivPhoto)

                // Only the cell at index maxVisible - 1 can be last. With fewer photos than
                // maxVisible, that index is never bound.
                val isLast = position == maxVisible - 1
                // This counts every photo from index maxVisible - 1 on, including the one under
                // the overlay. For example, 5 photos with maxVisible 3 give three cells, with "+3"
                // on the third.
                val overflow = photos.size - (maxVisible - 1)
                // With exactly 3 photos and maxVisible 3, the third cell still shows the overlay,
                // with overflow 3 - 2 = 1, so it reads "+1".
                val showOverlay = isLast && photos.size >= maxVisible
                // Visibility is set in both directions because grid holders are recycled. The
                // count text is written even when the overlay is hidden.
                holder.binding.vOverlay.visibility = if (showOverlay) View.VISIBLE else View.GONE
                holder.binding.tvMoreCount.visibility = if (showOverlay) View.VISIBLE else View.GONE
                holder.binding.tvMoreCount.text = "+$overflow"
                holder.binding.root.setOnClickListener { onItemClick(position) }
            }
        }
    }

    inner class SingleVH(val binding: ItemPhotoSingleBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class GridVH(val binding: ItemPhotoGridBinding) :
        RecyclerView.ViewHolder(binding.root)
}
