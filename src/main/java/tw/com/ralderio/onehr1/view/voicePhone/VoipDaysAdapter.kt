/*
 * Shows a ListAdapter of day models, each drawn as a plain TextView made in code. Selected days
 * get the primary background and white text; the others get grey. A tap hands the bound Model to
 * the callback and changes nothing itself. The caller changes the selection by submitting a new
 * list, which DiffUtil matches by day of week.
 */
package tw.com.ralderio.onehr1.view.voicePhone

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.time.DayOfWeek
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.utils.getDP

/**
 * The day buttons of one call-hours section (weekdays or weekends) in [VoipSettingFragment].
 * A tap reports the day; the fragment's view model decides the selection and submits a new list.
 */
class VoipDaysAdapter : ListAdapter<VoipDaysAdapter.Model, VoipDaysAdapter.DayViewHolder>(DIFF) {

    /**
     * dayOfWeek identifies an item when diffing, and text is the label shown.
     */
    data class Model(
        val dayOfWeek: DayOfWeek,
        val text: String,
        val selected: Boolean = false
    )

    /**
     * This stays null until setOnItemClick is called, so taps before that do nothing.
     */
    private var onItemClick: ((Model) -> Unit)? = null

    fun setOnItemClick(click: (Model) -> Unit) {
        onItemClick = click
    }

    class DayViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val textView = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            val padding = 8.getDP()
            // Padding of 8.getDP() is applied on all four sides.
            setPadding(padding, padding, padding, padding)
        }
        return DayViewHolder(textView)
    }

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val item = getItem(position)
        val context = holder.textView.context
        holder.textView.text = item.text
        // The view's selected state is set as well as the colours, so state-based drawables and
        // accessibility see the choice.
        holder.textView.isSelected = item.selected
        holder.textView.setBackgroundColor(
            ContextCompat.getColor(context, if (item.selected) R.color.primary else R.color.neutral_gray_200)
        )
        holder.textView.setTextColor(
            ContextCompat.getColor(context, if (item.selected) R.color.text_white else R.color.disabled_tv)
        )
        // The lambda captures the model from this bind. A new list rebinds the row, so a tap
        // reports the model that was last bound.
        holder.textView.setOnClickListener { onItemClick?.invoke(item) }
    }

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Model>() {
            // The same weekday counts as the same item, even when its label or selection changes.
            override fun areItemsTheSame(oldItem: Model, newItem: Model) = oldItem.dayOfWeek == newItem.dayOfWeek
            // The data class equals compares day, text and selected. Toggling Monday's selected
            // flag therefore rebinds only Monday's row.
            override fun areContentsTheSame(oldItem: Model, newItem: Model) = oldItem == newItem
        }
    }
}
