/*
 * License picker on FragmentJobBaseSelectList. Its options come from the layout's certificate code
 * table, and the selection round-trips through saveEmpData's certify value as a comma-separated id
 * string.
 */
package tw.com.ralderio.onehr1.view.job_manage.list

import android.os.Bundle
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.data.DataManagerKey

class FragmentJobLicense : FragmentJobBaseSelectList() {
    override fun onActivityCreated(savedInstanceState: Bundle?) {

        titleText = baseActivity.getString(R.string.detail_text_view_11)
        // Up to 100 picks with fixed item order and recommedMode 2. Unlike the computer-skill
        // picker, onlySecondandThird is not set here.
        mMaxCount = 100
        listItemCanMove = false
        recommedMode = 2
        super.onActivityCreated(savedInstanceState)
    }

    override fun saveDataInsaveEmpdata() {
        // Joins ids with commas: [5, 9] gives "5,9", and no selection gives an empty string.
        val stringBuilder = StringBuilder()
        for (integer in selectNowList!!) {
            if (stringBuilder.length > 0) stringBuilder.append(",")
            stringBuilder.append(integer)
        }
        saveEmpData!!.seteCertify(stringBuilder.toString())
    }

    override
    fun setOptionList() {
        super.setOptionList()
        if (DataManager.getInstance(context).getData(DataManagerKey.EMP_LAYOUT) != null) {
            empLayoutlist = DataManager.getInstance(context).getData(DataManagerKey.EMP_LAYOUT) as EmpLayoutOutput
            if (empLayoutlist.gettCodeCertify() != null)
                firstCategoryOutputArrayList!!.addAll(empLayoutlist!!.gettCodeCertify()!!.firstCategoryOutputList)
        }
    }

    override
    fun setSelectList() {
        super.setSelectList()
        val nonZerosaveEmpData = ArrayList<Int>()
        // Skips empty parts, so an empty stored value loads no selection. Every other part is
        // parsed with toInt.
        for (s in saveEmpData!!.geteCertify().split(",")) {
            if (s.length > 0) nonZerosaveEmpData.add(s!!.toInt())
        }
        selectNowList!!.addAll(nonZerosaveEmpData)
    }
}
