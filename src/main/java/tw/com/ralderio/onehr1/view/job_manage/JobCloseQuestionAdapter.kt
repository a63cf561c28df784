package tw.com.ralderio.onehr1.view.job_manage

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tw.com.ralderio.onehr1.databinding.ItemJobQuestionBinding
import tw.com.ralderio.onehr1.interaction.OnItemClickListener
import tw.com.ralderio.onehr1.view.job_manage.jobdata.QaOptionData

/**
 * Rows of the close questions: a radio button with the option's title; an option that needs a
 * caption shows a text field while it is selected, and what is typed there becomes its des.
 * A tap on a row reports its position; the dialog marks the selection and refreshes the list.
 */
class JobCloseQuestionAdapter(
    private val context: Context,
    private val options: ArrayList<QaOptionData>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<JobCloseQuestionAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ItemJobQuestionBinding) : RecyclerView.ViewHolder(binding.root) {
        var watcher: TextWatcher? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemJobQuestionBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun getItemCount(): Int = options.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = options[position]
        val b = holder.binding
        b.itemTitle.text = option.title
        b.btnRadio.text = option.title
        b.btnRadio.isChecked = option.isSelected
        b.itemTitle.visibility = View.GONE

        // The watcher of a recycled row is removed first, so typing only changes this row's option.
        holder.watcher?.let { b.etDescription.removeTextChangedListener(it) }
        b.etDescription.visibility = if (option.isNeedCaption && option.isSelected) View.VISIBLE else View.GONE
        b.etDescription.setText(option.des)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                option.des = s?.toString().orEmpty()
            }
        }
        b.etDescription.addTextChangedListener(watcher)
        holder.watcher = watcher

        val click = View.OnClickListener { listener.onClickHandle(holder.bindingAdapterPosition) }
        b.btnRadio.setOnClickListener(click)
        b.rootLayout.setOnClickListener(click)
        b.root.setOnClickListener(click)
    }
}
