/*
 * Shows a fixed list of value and label pairs as rows, highlights the row equal to selected, and
 * reports taps through onPick. The selection is fixed when the adapter is built, so a tap does not
 * move the highlight; showing a different choice needs a new adapter.
 */
package tw.com.ralderio.onehr1.view.job_manage.wizard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.Pair
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.databinding.ItemSingleChoiceBinding

class SingleChoiceAdapter<T>(
    private val options: List<Pair<T, String>>,
    private val selected: T?,
    private val onPick: (T) -> Unit
) : RecyclerView.Adapter<SingleChoiceAdapter<T>.ViewHolder>() {

    inner class ViewHolder(val binding: ItemSingleChoiceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSingleChoiceBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (value, label) = options[position]
        // Rows are matched with ==, so enum values or values with equals compare as expected.
        val isSelected = value == selected
        val ctx = holder.binding.root.context
        holder.binding.optionLabel.text = label
        holder.binding.optionLabel.setTextColor(
            if (isSelected) ctx.getColor(R.color.primary) else ctx.getColor(android.R.color.black)
        )
        // INVISIBLE keeps the indicator's space, so labels stay aligned across rows.
        holder.binding.selectedIndicator.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        // Only the last row hides its divider, using GONE.
        holder.binding.itemDivider.visibility = if (position == options.size - 1) View.GONE else View.VISIBLE
        // The listener is set again on each bind, so a recycled row reports its current value.
        holder.binding.rowRoot.setOnClickListener { onPick(value) }
    }
}
