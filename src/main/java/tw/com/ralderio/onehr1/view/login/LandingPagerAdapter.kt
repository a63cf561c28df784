/*
 * Shows a scrollable row of images in a RecyclerView, where each image comes either from a URL or
 * from a file bundled in the app's assets. Glide loads every image into the item view. The adapter
 * keeps its own list of sources. updateData compares the old list with the new one, replaces the
 * contents, and then tells the view what changed. When a view is recycled, its pending load is
 * cancelled and its image is removed.
 */
package tw.com.ralderio.onehr1.view.login

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import tw.com.ralderio.onehr1.databinding.ItemLandingPageBinding

class LandingPagerAdapter(initialImageData: List<ImageSource> = emptyList()) :
    RecyclerView.Adapter<LandingPagerAdapter.LandingPageViewHolder>() {

    sealed class ImageSource {
        data class Url(val url: String) : ImageSource()
        data class LocalAsset(val assetPath: String) : ImageSource()
    }

    /**
     * Makes a copy of the caller's list, so later updates never change the list that was passed
     * in.
     */
    private val imageData = initialImageData.toMutableList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LandingPageViewHolder {
        val binding =
            ItemLandingPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LandingPageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LandingPageViewHolder, position: Int) {
        holder.bind(imageData[position])
    }

    override fun getItemCount(): Int = imageData.size

    fun updateData(newImageData: List<ImageSource>) {
        // Takes a copy of the current items so the comparison runs against the list as it was
        // before the update. The comparison finishes before imageData is cleared.
        val oldData = imageData.toList()
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldData.size
            override fun getNewListSize(): Int = newImageData.size

            // Both checks use data-class equality. For example, changing Url("a") to Url("b")
            // counts as removing one item and adding another, not as changing one item in place.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldData[oldItemPosition] == newImageData[newItemPosition]
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldData[oldItemPosition] == newImageData[newItemPosition]
            }
        })

        imageData.clear()
        imageData.addAll(newImageData)
        // Sends the changes only after imageData holds the new items, so the positions the view
        // receives point into the new list.
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onViewRecycled(holder: LandingPageViewHolder) {
        super.onViewRecycled(holder)
        holder.clear()
    }

    class LandingPageViewHolder(private val binding: ItemLandingPageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(source: ImageSource) {
            val model = when (source) {
                is ImageSource.Url -> source.url
                is ImageSource.LocalAsset -> "file:///android_asset/${source.assetPath}"
            }

            Glide.with(binding.landingImage)
                .load(model)
                .into(binding.landingImage)
        }

        fun clear() {
            // Cancels any unfinished load, so an old image never appears in a view that has been
            // reused for another item.
            Glide.with(binding.landingImage).clear(binding.landingImage)
            binding.landingImage.setImageDrawable(null)
        }
    }
}
