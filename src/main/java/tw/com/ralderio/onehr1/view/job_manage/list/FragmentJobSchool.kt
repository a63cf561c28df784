/*
 * Sets up the internship school picker, which allows up to five choices. Options come from the
 * trainingSchool categories of the cached EmpLayoutOutput, saved trainingSchool ids seed the
 * selection, and the selection list is written back on save.
 */
package tw.com.ralderio.onehr1.view.job_manage.list

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.data.DataManagerKey

@StabilityInferred(parameters = 0)
class FragmentJobSchool : FragmentJobBaseSelectList() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        titleText = baseActivity.getString(R.string.internship_school)
        mMaxCount = 5
        super.onActivityCreated(savedInstanceState)
    }

    override fun saveDataInsaveEmpdata() {
        saveEmpData.trainingSchool = selectNowList
    }

    override fun setOptionList() {
        super.setOptionList()
        if (DataManager.getInstance(context).getData(DataManagerKey.EMP_LAYOUT) != null) {
            empLayoutlist = DataManager.getInstance(context)
                .getData(DataManagerKey.EMP_LAYOUT) as EmpLayoutOutput
            // Nothing is added when no layout is cached or it has no trainingSchool data, so the
            // options stay as the base call left them.
            if (empLayoutlist.trainingSchool != null) {

                firstCategoryOutputArrayList.addAll(empLayoutlist.trainingSchool.firstCategoryOutputList)
            }
        }
    }

    override fun setSelectList() {
        super.setSelectList()
        val saveList = saveEmpData.trainingSchool
        val realId: ArrayList<Int> = arrayListOf()
        for (temp in saveList) {
            // Zero entries are skipped, so only real ids are preselected.
            if (temp == 0) continue
            realId.add(temp)
        }
        selectNowList.addAll(realId)
    }
}
