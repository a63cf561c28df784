/*
 * Computer-skill picker on FragmentJobBaseSelectList. Its options come from the layout's
 * computer-skill code table, and the selection is stored in saveEmpData as a comma-separated id
 * string that setSelectList parses back.
 */
package tw.com.ralderio.onehr1.view.job_manage.list

import android.os.Bundle
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.data.DataManagerKey

class FragmentJobComputer : FragmentJobBaseSelectList() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        titleText = baseActivity.getString(R.string.computer_skill)
        // Allows up to 100 picks, and all four flags are set before super.onActivityCreated runs.
        mMaxCount = 100
        listItemCanMove = false
        onlySecondandThird = true
        recommedMode = 2
        super.onActivityCreated(savedInstanceState)
    }

    override fun saveDataInsaveEmpdata() {
        // Joins ids with commas and no spaces: [3, 17] gives "3,17", and an empty selection gives
        // an empty string.
        val stringBuilder = StringBuilder()
        for (integer in selectNowList!!) {
            if (stringBuilder.length > 0) stringBuilder.append(",")
            stringBuilder.append(integer)
        }
        saveEmpData!!.seteSkill(stringBuilder.toString())
    }

    override fun setOptionList() {
        super.setOptionList()
        // Options are appended after super.setOptionList without clearing. Nothing is added when
        // no layout or no skill table is stored.
        if (DataManager.getInstance(context).getData(DataManagerKey.EMP_LAYOUT) != null) {
            empLayoutlist = DataManager.getInstance(context).getData(DataManagerKey.EMP_LAYOUT) as EmpLayoutOutput
            if (empLayoutlist.gettCodeCompSkill() != null)
                firstCategoryOutputArrayList!!.addAll(empLayoutlist!!.gettCodeCompSkill()!!.firstCategoryOutputList)
        }
    }

    override fun setSelectList() {
        super.setSelectList()
        val nonZerosaveEmpData = ArrayList<Int>()
        // Empty parts are skipped, so an empty stored string, which splits into one empty part,
        // adds nothing, while "3,17" adds 3 and 17.
        for (s in saveEmpData!!.geteSkill().split(",")) {
            if (s.length > 0) nonZerosaveEmpData.add(s!!.toInt())
        }
        selectNowList!!.addAll(nonZerosaveEmpData)
    }
}
