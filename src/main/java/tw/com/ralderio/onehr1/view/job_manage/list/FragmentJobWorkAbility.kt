/*
 * Sets up the work skill picker with a limit of 100 choices and no item reordering. Options come
 * from the work ability codes of the cached EmpLayoutOutput, and saved workSkillList ids seed the
 * selection. On save, the selection list replaces workSkillList.
 */
package tw.com.ralderio.onehr1.view.job_manage.list

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.data.DataManagerKey

@StabilityInferred(parameters = 0)
class FragmentJobWorkAbility : FragmentJobBaseSelectList() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        titleText = baseActivity.getString(R.string.job_skill)
        mMaxCount = 100
        listItemCanMove = false
        recommedMode = 2
        super.onActivityCreated(savedInstanceState)
    }

    override fun saveDataInsaveEmpdata() {
        if (selectNowList.size > 0) {
            val id: Int = selectNowList[0]
        }
        // The whole selection is stored as is, with no zero padding, unlike the education picker.
        saveEmpData.workSkillList = selectNowList
    }


    override fun setSelectList() {
        super.setSelectList()
        // Saved ids are added without filtering out zeros, unlike the school and education
        // pickers.
        selectNowList.addAll(saveEmpData.workSkillList)
    }

    override fun setOptionList() {
        super.setOptionList()
        if (DataManager.getInstance(context).getData(DataManagerKey.EMP_LAYOUT) != null) {
            empLayoutlist = DataManager.getInstance(context)
                .getData(DataManagerKey.EMP_LAYOUT) as EmpLayoutOutput
            // If the layout is not cached or has no work ability codes, no options are added here.
            if (empLayoutlist.gettCodeWorkAbility() != null) {

                firstCategoryOutputArrayList.addAll(empLayoutlist.gettCodeWorkAbility().firstCategoryOutputList)
            }
        }
    }

}
