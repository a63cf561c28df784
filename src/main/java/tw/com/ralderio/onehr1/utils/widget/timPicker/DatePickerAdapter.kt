/*
 * Shows a list of numbers as centered rows of text, where selected entries are larger, bold and
 * darker, and the others are smaller and lighter. submitList replaces the whole contents and
 * redraws every row, and currentList returns a copy of them. Each holder starts with the selected
 * style, and bind then sets the style again for its item.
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

class DatePickerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = mutableListOf<Model>()

    data class Model(
        val number: Int,
        val selected: Boolean,
    )

    private class DateViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {
        companion object {
            fun create(parent: ViewGroup): DateViewHolder {
                val context = parent.context
                val view = TextView(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        32.getDP(),
                    )
                    gravity = Gravity.CENTER
                    textSize = 16f
                    setTypeface(null, Typeface.BOLD)
                    setTextColor(ContextCompat.getColor(context, R.color.general_gray_primary))
                }
                return DateViewHolder(view)
            }
        }

        // Both branches set the size, weight and color because views are reused: a row first bound
        // as selected (16sp, bold) and then reused for an unselected item would stay bold without
        // the else branch.
        fun bind(item: Model) {
            textView.text = item.number.toString()
            if (item.selected) {
                textView.textSize = 16f
                textView.setTypeface(null, Typeface.BOLD)
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.general_gray_primary))
            } else {
                textView.textSize = 14f
                textView.setTypeface(null, Typeface.NORMAL)
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.general_gray_tertiary))
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = items[position]
        // onCreateViewHolder ignores viewType and always returns a DateViewHolder, so this branch
        // matches every holder.
        when (holder) {
            is DateViewHolder -> {
                holder.bind(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DateViewHolder.create(parent)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<Model>, callback: (() -> Unit)? = null) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
        callback?.invoke()
    }

    /**
     * A new copy is made on each read, so callers cannot change the items.
     */
    val currentList: List<Model> get() = items.toList()
}
