/*
 * Holds the rows of a time-picker wheel and draws each one as a fixed-height, centred TextView.
 * Rows flagged isSelected are drawn larger, bold and darker. submitList replaces the rows
 * wholesale, and currentList hands out a copy.
 */
package tw.com.ralderio.onehr1.utils.widget.timPicker

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.utils.getDP

/**
 * Rows of one TimePickerView wheel (AM/PM, hours or minutes): the shown text and the value it
 * stands for; the centred row is drawn as selected.
 */
class TimePickerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Changed only by submitList.
     */
    private val items = mutableListOf<Model>()

    /**
     * value is the number the row stands for; isSelected only changes how bind draws the row.
     */
    data class Model(
        val text: String,
        val value: Int,
        val isSelected: Boolean,
    )

    private class TimeViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {
        companion object {
            fun create(parent: ViewGroup): TimeViewHolder {
                val view = TextView(parent.context).apply {
                    // Every row is full width and 32 dp tall.
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 32.getDP())
                    gravity = Gravity.CENTER
                }
                return TimeViewHolder(view)
            }
        }

        fun bind(item: Model) {
            textView.text = item.text
            val context = textView.context
            // Both branches set size, weight and colour, because a recycled view would otherwise
            // keep the previous row's style.
            if (item.isSelected) {
                textView.textSize = 16f
                textView.setTypeface(null, Typeface.BOLD)
                textView.setTextColor(ContextCompat.getColor(context, R.color.general_gray_primary))
            } else {
                textView.textSize = 14f
                textView.setTypeface(null, Typeface.NORMAL)
                textView.setTextColor(ContextCompat.getColor(context, R.color.general_gray_tertiary))
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? TimeViewHolder)?.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        TimeViewHolder.create(parent)

    /** Replaces the rows, then runs the callback (e.g. to scroll to the selected row). */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<Model>, callback: (() -> Unit)? = null) {
        items.clear()
        items.addAll(list)
        // A whole-list refresh with no diff, so every visible row is bound again.
        notifyDataSetChanged()
        // Runs right after the notify, before RecyclerView has laid out the new rows.
        callback?.invoke()
    }

    /** A copy of the rows. */
    val currentList: List<Model> get() = items.toList()
}
