/*
 * Group picker for the single-choice list that edits saveEmpData.groupList. Options are built from
 * the account group list in DataManager, setSelectList seeds the current picks from groupList, and
 * saveDataInsaveEmpdata writes selectNowList back into it.
 */
package tw.com.ralderio.onehr1.view.job_manage.list.single

import android.os.Bundle
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.TalentData.search.BaseEntity
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput
import com.lorderel.api.data.TalentPost.GroupListItem
import tw.com.ralderio.onehr1.data.DataManagerKey

class FragmentJobGroup : FragmentJobSingleList(){


    override fun onActivityCreated(savedInstanceState: Bundle?) {

        titleText = "選擇群組"
        listItemCanMove = false
        recommedMode=2

        super.onActivityCreated(savedInstanceState)

    }

    override fun saveDataInsaveEmpdata() {

        // The list is cleared first so that groups deselected in the list are dropped and kept
        // groups are not added twice.
        saveEmpData.groupList.clear()
        saveEmpData.groupList.addAll(selectNowList)

    }
    override fun setOptionList() {
        super.setOptionList()
        if (DataManager.getInstance(context)
                .getData(DataManagerKey.ACCOUNT_GROUPLIST) == null
        ) return
        val data =
            DataManager.getInstance(context)
                .getData(DataManagerKey.ACCOUNT_GROUPLIST)

        for (item in (data as ArrayList<GroupListItem>)) {
            val entity = ThirdCategoryOutput()
            entity.description = item.groupName
            // Each group number becomes the string option key, so groupNo 12 gives no "12", while
            // groupName becomes the shown text.
            entity.no = item.groupNo.toString()

            defaultOptionList!!.add(entity)
        }
    }

    override fun setSelectList() {
        super.setSelectList()

        var tempList: MutableList<Int> = java.util.ArrayList<Int>()
        for (cate in saveEmpData.groupList){
            tempList.add(cate)
        }

        selectNowList.addAll(tempList)
    }
}
