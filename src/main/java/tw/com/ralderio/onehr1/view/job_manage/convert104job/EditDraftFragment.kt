/*
 * Shows the edit menu for a draft job, where each of the first four rows opens its own edit page.
 * On creation, the draft held by the activity-scoped DraftListViewModel is copied into the shared
 * DataManager under EMP_DATA_POST, unless a copy is already there. Flags saying whether the first
 * two sections are complete are stored alongside it, and they tick the matching rows. Edit pages
 * work on the DataManager copy. Confirming writes that copy back to the view model only if it
 * passes the completeness check, while the back icon discards it.
 */
package tw.com.ralderio.onehr1.view.job_manage.convert104job

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ListView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.TalentData.job.SaveEmpData

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.view.job_manage.JobManageEditListAdapter
import tw.com.ralderio.onehr1.view.job_manage.jobdata.EditListData
import tw.com.ralderio.onehr1.viewmodel.DraftListViewModel

class EditDraftFragment : DraftBaseFragment() {
    /**
     * Scoped to the activity, so the draft list and this page read and write the same saveEmpData.
     */
    private val draftListViewModel by activityViewModels<DraftListViewModel>()
    private var itemList: ArrayList<EditListData> = arrayListOf()
    private lateinit var tvTip: TextView
    private lateinit var listView: ListView
    private var adapter: JobManageEditListAdapter? = null
    private val dataManager = DataManager.getInstance(baseActivity)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(
            R.layout.fragment_104_job_manage_list,
            container,
            false,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        val editData = draftListViewModel.saveEmpData
        // The null check on EMP_DATA_POST keeps edits already made on sub-pages when coming back
        // here, so only a fresh visit seeds it from the view model. The second area counts as done
        // once allowCV holds any value other than -1.
        if (editData != null && dataManager.getData(DataManagerKey.EMP_DATA_POST) == null) {
            dataManager.setData(DataManagerKey.EMP_DATA_POST, editData)
            dataManager.setData(DataManagerKey.AREA1_CHECK, !isIncompleteCheck(editData))
            dataManager.setData(DataManagerKey.AREA2_CHECK, (editData.allowCV != -1))
        }
        baseActivity.apply {
            cleanMenu()
            setTitleText(baseActivity.getString(R.string.title_job_draft_edit))
            setActionBarIcon(R.drawable.icon_back) {
                // Dropping the working copy makes the next visit reseed from the view model, so
                // unconfirmed edits are lost.
                dataManager.removeData(DataManagerKey.EMP_DATA_POST)
                gotoBack()
            }
        }
        setupItemListAreaCheck()
    }

    private fun editResult() {
        if (dataManager.getData(DataManagerKey.EMP_DATA_POST) != null) {
            // An incomplete draft is not written back, so the view model keeps its earlier version
            // while the working copy stays in DataManager.
            val emps = dataManager.getData(DataManagerKey.EMP_DATA_POST) as SaveEmpData
            // check result
            if (!isIncompleteCheck(emps)) {
                // not imcomplete
                // 編輯的值如果有更動，用 DraftListViewModel 傳遞
                draftListViewModel.saveEmpData = emps
            }
        }
    }

    private fun getEditListData(): ArrayList<EditListData> {
        val array = baseActivity.resources.getStringArray(R.array.array_jobedit_item)
        itemList.clear()
        for (i in array.indices) {
            // Rows 2 and 3 get false as their second flag, unlike all the others; for example, a
            // five-item array yields true, true, false, false, true.
            if (i == 2 || i == 3) {
                itemList.add(EditListData(array[i], false, false))
            } else {
                itemList.add(EditListData(array[i], true, false))
            }
        }
        return itemList
    }

    private fun initView(view: View) {
        tvTip = view.findViewById(R.id.tv_tip)
        listView = view.findViewById(R.id.job_edit_list)
        // The tip is parsed as HTML after introductionTip has replaced its colour value.
        tvTip.text = Html.fromHtml(introductionTip())
        adapter = JobManageEditListAdapter(context, 0, getEditListData())
        listView.apply {
            this.adapter = this@EditDraftFragment.adapter
            onItemClickListener = onItemClickListener()
        }
        val ll: View = view.findViewById(R.id.ll_confirmcondition)
        ll.setOnClickListener {
            editResult()
            gotoBack()
        }
    }

    private fun introductionTip(): String {
        val colorString = getString(R.string.job_home_recruit_method_tip)
            .replace(
                "#863333",
                ContextCompat.getColor(baseActivity, R.color.red).toString(),
            )
        return colorString
    }

    private fun onItemClickListener() = AdapterView.OnItemClickListener { _, _, position, _ ->
        dataManager.setData(DataManagerKey.FIRST_ENTERJOBMANAGE, false)
        when (position) {
            0 -> {
                gotoNextPage(R.id.editJobContentFragment)
            }
            1 -> {
                gotoNextPage(R.id.editJobApplicationReceiveMethodFragment)
            }
            2 -> {
                gotoNextPage(R.id.editSeekingConditionFragment)
            }
            3 -> {
                gotoNextPage(R.id.editJobMoreFragment)
            }
        }
    }

    private fun setupItemListAreaCheck() {
        // initView must run first because it fills itemList. The flags are compared to true, so a
        // missing entry leaves its row unticked, and rows are only ever ticked here, never
        // unticked.
        if (dataManager.getData(DataManagerKey.AREA1_CHECK) == true) {
            itemList[0].checkok = true
            adapter?.notifyDataSetChanged()
        }
        if (dataManager.getData(DataManagerKey.AREA2_CHECK) == true) {
            itemList[1].checkok = true
            adapter?.notifyDataSetChanged()
        }
    }
}
