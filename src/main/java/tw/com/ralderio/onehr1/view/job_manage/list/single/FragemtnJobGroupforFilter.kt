/*
 * Group picker for filtering, built on the single-choice filter list. Its options come from the
 * account group list stored in DataManager, and its preselected group numbers come from the
 * activity-scoped JobGroupViewModel. onActivityCreated copies the view model's list into
 * selectList, and setSelectList later appends those numbers to selectNowList after the base
 * entries.
 */
package tw.com.ralderio.onehr1.view.job_manage.list.single

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.TalentData.search.BaseEntity
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput
import com.lorderel.api.data.TalentPost.GroupListItem
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.viewmodel.JobGroupViewModel

class FragemtnJobGroupforFilter(
) : FragmentJobSingleForFilter() {

    var selectList: ArrayList<Int> = ArrayList()


    override fun setSelectList() {
        super.setSelectList()

        var tempList: MutableList<Int> = java.util.ArrayList<Int>()
        for (cate in selectList){
            tempList.add(cate)
        }

        selectNowList.addAll(tempList)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        titleText = "選擇群組"
        listItemCanMove = false
        recommedMode=2
        // This is read from the shared view model before super.onActivityCreated, so selectList is
        // already filled by the time the base setup runs.
        selectList = jobGroupViewModel.selectList
        super.onActivityCreated(savedInstanceState)

    }

    override fun saveDataInsaveEmpdata() {

        // This only resets the SINGLELIST_SELECTED entry to an empty string, and the current picks
        // are not stored anywhere here.
        DataManager.getInstance(context)
            .setData(DataManagerKey.SINGLELIST_SELECTED, "")

    }
    override fun setOptionList() {
        super.setOptionList()
        // When no group list is stored, the options stay as the base left them.
        if (DataManager.getInstance(context)
                .getData(DataManagerKey.ACCOUNT_GROUPLIST) == null
        ) return
        val data =
            DataManager.getInstance(context)
                .getData(DataManagerKey.ACCOUNT_GROUPLIST)

        for (item in (data as ArrayList<GroupListItem>)) {
            val entity = ThirdCategoryOutput()
            entity.description = item.groupName
            entity.no = item.groupNo.toString()

            defaultOptionList!!.add(entity)
        }
    }
    private val jobGroupViewModel by activityViewModels<JobGroupViewModel>()
}
