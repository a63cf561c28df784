/*
 * Nearest-MRT picker on FragmentJobBaseSelectList that allows a single pick. Its options come from
 * the layout's MRT code table, and the selection is stored as the single number mrtNo, where 0
 * means nothing is picked.
 */
package tw.com.ralderio.onehr1.view.job_manage.list

import android.os.Bundle
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.data.DataManagerKey

class FragmentJobMrt : FragmentJobBaseSelectList() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        titleText = baseActivity.getString(R.string.nearmrt)
        // A maximum count of 1 limits the selection to one entry, and thirdOptionAddSecond is
        // switched on before super runs.
        mMaxCount = 1
        listItemCanMove = false
        thirdOptionAddSecond = true
        super.onActivityCreated(savedInstanceState)
    }

    override
    fun saveDataInsaveEmpdata() {

        // Saves only the first selected id, or 0 when nothing is selected.
        var selectint = 0
        if (selectNowList!!.size > 0) {
            selectint = selectNowList!![0]!!.toInt()
        }
        saveEmpData!!.mrtNo = selectint
    }


    override
    fun setOptionList() {
        super.setOptionList()

        if (DataManager.getInstance(context).getData(DataManagerKey.EMP_LAYOUT) != null) {
            empLayoutlist = DataManager.getInstance(context).getData(DataManagerKey.EMP_LAYOUT) as EmpLayoutOutput
            if (empLayoutlist.gettCodeMRT() != null)
                firstCategoryOutputArrayList!!.addAll(empLayoutlist!!.gettCodeMRT()!!.firstCategoryOutputList)
        }
    }

    override
    fun setSelectList() {
        super.setSelectList()

        val integers = ArrayList<Int>()
        // A stored 0 loads as an empty selection, matching the 0 written when nothing is picked,
        // while mrtNo 42 loads as [42].
        if (saveEmpData!!.mrtNo != 0)
            integers.add(saveEmpData!!.mrtNo)
        selectNowList!!.addAll(integers)
    }

}
