package com.android.presentation.dialog.activitySheet

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import com.android.data.memoryDataSource.models.ActivityModel
import tw.com.ralderio.onehr1.R

/**
 * Pages of the activity sheet. With more than one item the list is endless: positions wrap
 * around, see [getActualPosition].
 */
class ActivityAdapter(
    private val username: String,
) : ListAdapter<ActivityModel.ActivityItem, ActivityAdapter.ViewHolder>(DIFF) {

    var onCloseClick: () -> Unit = {}
    var onLeftArrowClick: () -> Unit = {}
    var onRightArrowClick: () -> Unit = {}
    var onLeftButtonClick: () -> Unit = {}
    var onRightButtonClick: (ActivityModel.ActivityItem) -> Unit = {}
    var onBlankAreaTouchListener: (MotionEvent) -> Unit = {}

    fun getActualPosition(position: Int): Int =
        if (currentList.isEmpty()) 0 else Math.floorMod(position, currentList.size)

    override fun getItemCount(): Int =
        if (currentList.size > 1) Int.MAX_VALUE else currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_activity_sheet, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(getActualPosition(position)))
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ivImage: ImageView = view.findViewById(R.id.ivActivityImage)
        private val tvGreeting: TextView = view.findViewById(R.id.tvActivityGreeting)
        private val tvTitle: TextView = view.findViewById(R.id.tvActivityTitle)
        private val tvContent: TextView = view.findViewById(R.id.tvActivityContent)
        private val btnLeft: Button = view.findViewById(R.id.btnActivityLeft)
        private val btnRight: Button = view.findViewById(R.id.btnActivityRight)
        private val ivClose: View = view.findViewById(R.id.ivActivityClose)
        private val ivLeftArrow: View = view.findViewById(R.id.ivActivityLeftArrow)
        private val ivRightArrow: View = view.findViewById(R.id.ivActivityRightArrow)

        @SuppressLint("ClickableViewAccessibility")
        fun bind(item: ActivityModel.ActivityItem) {
            tvGreeting.text = username
            tvGreeting.isVisible = username.isNotEmpty()
            tvTitle.text = item.title.orEmpty()
            tvTitle.isVisible = !item.title.isNullOrEmpty()
            tvContent.text = item.content.orEmpty()
            tvContent.isVisible = !item.content.isNullOrEmpty()
            val imageUrl = item.image?.url
            ivImage.isVisible = !imageUrl.isNullOrBlank()
            if (!imageUrl.isNullOrBlank()) ivImage.load(imageUrl)
            btnLeft.text = item.leftButton.orEmpty()
            btnLeft.isVisible = !item.leftButton.isNullOrEmpty()
            btnRight.text = item.rightButton.orEmpty()
            btnRight.isVisible = !item.rightButton.isNullOrEmpty()
            val paged = currentList.size > 1
            ivLeftArrow.isVisible = paged
            ivRightArrow.isVisible = paged

            ivClose.setOnClickListener { onCloseClick() }
            ivLeftArrow.setOnClickListener { onLeftArrowClick() }
            ivRightArrow.setOnClickListener { onRightArrowClick() }
            btnLeft.setOnClickListener { onLeftButtonClick() }
            btnRight.setOnClickListener { onRightButtonClick(item) }
            itemView.setOnTouchListener { _, event ->
                onBlankAreaTouchListener(event)
                false
            }
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<ActivityModel.ActivityItem>() {
            override fun areItemsTheSame(oldItem: ActivityModel.ActivityItem, newItem: ActivityModel.ActivityItem) =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: ActivityModel.ActivityItem, newItem: ActivityModel.ActivityItem) =
                oldItem == newItem
        }
    }
}
