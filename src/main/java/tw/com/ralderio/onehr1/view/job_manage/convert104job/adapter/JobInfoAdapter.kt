/*
 * Shows job drafts as RecyclerView rows and narrows them by job state. JobInfoItem is used as a
 * mutable list of Data entries. jobInfos is the list on screen, and row count and binding read
 * only it. originalJobInfos starts as the same object passed to the constructor and is used only
 * by the ALL filter and deleteItem. Filtering through getFilter, or calling updateData or
 * setSelectedAllCheckBox, replaces jobInfos. Checkbox changes are written back into the shown
 * entries and reported, with the whole shown list, to the listener registered by
 * addOnItemOptionsListener.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.data.JobInfoItem
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager
import tw.com.ralderio.onehr1.view.job_manage.convert104job.DraftListFragment.JobStateType

class JobInfoAdapter(
    private var jobInfos: JobInfoItem?,
) : RecyclerView.Adapter<JobInfoAdapter.MyViewHolder>(), Filterable {

    /**
     * Neither updateData nor setSelectedAllCheckBox changes this, so the ALL filter and deleteItem
     * keep working on the constructor's list.
     */
    private var originalJobInfos: JobInfoItem? = jobInfos
    private var newJobInfos: JobInfoItem? = null
    private var jobFilter: JobStateFilter? = null
    private var itemOptionsListener: ItemOptionsListener? = null

    /**
     * Read on each bind, so a change reaches rows already on screen only after the adapter is
     * notified.
     */
    var selectMode: Boolean = true

    interface ItemOptionsListener {
        fun itemSelected(jobInfos: JobInfoItem)
        fun itemClick(position: Int)
    }

    /**
     * Replaces only the shown list; the list used by the ALL filter and deleteItem stays as it
     * was.
     */
    fun updateData(jobInfos: JobInfoItem?) {
        this.jobInfos = jobInfos
        notifyDataSetChanged()
    }

    /**
     * Has the same effect as updateData but takes a non-null list.
     */
    fun setSelectedAllCheckBox(jobInfos: JobInfoItem) {
        this.jobInfos = jobInfos
        notifyDataSetChanged()
    }

    val currentItems: JobInfoItem? get() {
        return jobInfos
    }

    val currentJobInfosData: JobInfoItem? get() {
        return originalJobInfos
    }

    fun addOnItemOptionsListener(
        itemOptionsListener: ItemOptionsListener
    ) {
        this.itemOptionsListener = itemOptionsListener
    }

    /**
     * Equal entries are matched with contains and remove, and only one match is removed for each
     * item in deleteList. Resetting the shown list to the whole original list drops any state
     * filter in effect.
     */
    fun deleteItem(deleteList: List<JobInfoItem.Data>) {
        deleteList.forEach {
            if (originalJobInfos?.contains(it) == true) {
                originalJobInfos?.remove(it)
            }
        }
        this.jobInfos = originalJobInfos
        notifyDataSetChanged()
    }

    /**
     * Created on the first call, then reused for every later call.
     */
    override fun getFilter(): Filter {
        return jobFilter ?: JobStateFilter().also {
            jobFilter = it
        }
    }

    inner class JobStateFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            // A new list on every call. The 'all' state is filled from originalJobInfos; the
            // others are filled from jobInfos as currently shown.
            newJobInfos = JobInfoItem()

            // A constraint that matches none of the four state texts leaves the result empty, so
            // no rows are shown.
            if (constraint == JobStateType.ALL.text) {
                originalJobInfos?.let { newJobInfos?.addAll(it) }
            } else if (constraint == JobStateType.IMPORT.text) {
                jobInfos?.run {
                    filter { data ->
                        data.isCanConvert
                    }.forEach {
                        newJobInfos?.add(it)
                    }
                }
            } else if (constraint == JobStateType.DATA_INCOMPLETE.text) {
                jobInfos?.let { list ->
                    list.filter {
                        it.isIncomplete
                    }.forEach {
                        newJobInfos?.add(it)
                    }
                }
            } else if (constraint == JobStateType.NAME_REPEAT.text) {
                jobInfos?.let { list ->
                    list.filter {
                        it.isJobNameRepeat
                    }.forEach {
                        newJobInfos?.add(it)
                    }
                }
            }

            // Example: three shown entries, of which two have isIncomplete, with the
            // DATA_INCOMPLETE text give a count of 2.
            results.count = newJobInfos?.size ?: 0
            results.values = newJobInfos
            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // A result that is null or not a JobInfoItem makes jobInfos null, and getItemCount
            // then returns 0.
            jobInfos = results?.values as? JobInfoItem
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_104_job, parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list shows no rows.
        return jobInfos?.size ?: 0
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind()
    }

    inner class MyViewHolder(private val view: View) : RecyclerView.ViewHolder(view.rootView) {
        fun bind() {
            // A holder whose row is being removed has no position, so nothing is bound.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            val checkBox = view.findViewById<CheckBox>(R.id.check_box)
            val tvJobStatus = view.findViewById<TextView>(R.id.tv_job_status)
            val tvJobName = view.findViewById<TextView>(R.id.tv_job_name)
            val tvJobLocation = view.findViewById<TextView>(R.id.tv_job_location)

            tvJobName.text = jobInfos?.get(adapterPosition)?.saveEmpData?.position0

            val stringBuilder = StringBuilder()
            jobInfos?.run {
                // Each known role code appends a fixed label. Any other code, or a null role,
                // appends nothing, so the location text then begins with "/".
                when (get(adapterPosition)?.saveEmpData?.role) {
                    1 -> {
                        stringBuilder.append("全職")
                    }

                    2 -> {
                        stringBuilder.append("兼職")
                    }

                    4 -> {
                        stringBuilder.append("工讀")
                    }

                    16 -> {
                        stringBuilder.append("中高階")
                    }
                }
            }
            // Append the city and district names matching the job's work city code
            SharedPreferencesManager.getTCodeCityEntityAll(view.context)
                .categoryTCodeOutput.firstCategoryOutputList.let { firstCategoryOutputList ->
                    val firstData = firstCategoryOutputList
                    // Walks a three-level city table loaded from SharedPreferencesManager. A
                    // district whose no is not numeric makes toInt throw NumberFormatException.
                    for (i in firstData) {
                        val secondOutputList = i.secondCategoryOutputList
                        for (j in secondOutputList) {
                            val thirdData = j.thirdCategoryOutputList
                            for (z in thirdData) {
                                val workcity = jobInfos?.get(adapterPosition)?.saveEmpData?.workcity
                                if (workcity != null && workcity == z.no.toInt()) {
                                    stringBuilder.append("/").append(j.description)
                                        .append(z.description)
                                    // Leaves only the district loop of this city group; the other
                                    // groups are still scanned.
                                    break
                                }
                            }
                        }
                    }
                }

            tvJobLocation.text = stringBuilder.toString()

            if (selectMode) {
                checkBox.visibility = View.VISIBLE
                tvJobStatus.visibility = View.VISIBLE
            } else {
                checkBox.visibility = View.GONE
                tvJobStatus.visibility = View.GONE
                // An empty listener replaces the itemClick listener a recycled holder may carry.
                // The return then skips the status badges and the checkbox wiring.
                itemView.setOnClickListener {
                }
                return
            }

            // Badges are applied in order: incomplete first, then name-repeat, then convertible.
            // An entry flagged both incomplete and repeated ends up showing the repeat badge. An
            // entry that can be converted hides the badge whatever was set before.
            jobInfos?.run {
                if (get(adapterPosition)?.isIncomplete == true) {
                    tvJobStatus.visibility = View.VISIBLE
                    tvJobStatus.background = ContextCompat.getDrawable(
                        view.context,
                        R.drawable.shape_layer_light_white
                    )
                    tvJobStatus.text = "資料不完整"
                    tvJobStatus.setTextColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.data_failed
                        )
                    )
                }
            }

            jobInfos?.run {
                if (get(adapterPosition)?.isJobNameRepeat == true) {
                    tvJobStatus.visibility = View.VISIBLE
                    tvJobStatus.background = ContextCompat.getDrawable(
                        view.context,
                        R.drawable.shape_layer_light_red
                    )
                    tvJobStatus.text = "職缺重複"
                    tvJobStatus.setTextColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.error_red
                        )
                    )
                }
            }

            jobInfos?.run {
                if (get(adapterPosition)?.isCanConvert == true) {
                    tvJobStatus.visibility = View.GONE
                }
            }

            // A null entry or null isSelect shows as unchecked.
            val isCheck = jobInfos?.get(adapterPosition)?.isSelect ?: false
            checkBox.isChecked = isCheck

            itemView.setOnClickListener {
                itemOptionsListener?.itemClick(adapterPosition)
            }

            // The position is read when the box is toggled, not when the row is bound. The flag is
            // written into the shown entry, which is also the original list's entry when both
            // lists hold the same object.
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                jobInfos?.get(adapterPosition)?.isSelect = isChecked
                jobInfos?.let {
                    itemOptionsListener?.itemSelected(it)
                }
            }
        }
    }
}
