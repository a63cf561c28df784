/*
 * Backs a spinner of job states, one row per pair of JobStateType and Int. Only the type's text is
 * displayed; the Int is not read here. Item ids are simply positions, and updateItems swaps the
 * whole list and then notifies the spinner.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import kotlin.Pair

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.view.job_manage.convert104job.DraftListFragment.JobStateType

class JobStateSpinnerAdapter(
    private var items: List<Pair<JobStateType, Int>>
) : BaseAdapter() {

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Pair<JobStateType, Int> {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row view is reused, and a new one is inflated only when there is none.
        val view = convertView ?: LayoutInflater.from(parent.context)
            .inflate(R.layout.spinner_item_custom, parent, false)
        val itemData = getItem(position)

        view.findViewById<TextView>(R.id.tv_state)?.run {
            // Only the state's text, followed by a space, is set.
            text = "${itemData.first.text} "
        }

        return view
    }

    fun updateItems(items: List<Pair<JobStateType, Int>>) {
        this.items = items
        notifyDataSetChanged()
    }
}
