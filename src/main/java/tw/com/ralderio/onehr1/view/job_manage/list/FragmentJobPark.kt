/*
 * Configures the single-choice park selection screen on top of FragmentJobBaseSelectList. Setup
 * fields are fixed before the base setup runs. setOptionList turns the three garden string lists
 * of the cached EmpLayoutOutput into one category tree. setSelectList seeds the current choice
 * from saveEmpData.garden, and saveDataInsaveEmpdata writes it back. checkSelectOptiontoBack
 * counts, for each shown row, how many selected ids fall under it. The stored garden value uses 0
 * for no choice, and each method here skips or writes 0 for that case.
 */
package tw.com.ralderio.onehr1.view.job_manage.list

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput
import com.lorderel.api.data.TalentData.search.FirstCategoryOutput
import com.lorderel.api.data.TalentData.search.SecondCategoryOutput
import com.lorderel.api.data.TalentData.search.ThirdCategoryOutput

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.data.DataManagerKey

@StabilityInferred(parameters = 0)
class FragmentJobPark : FragmentJobBaseSelectList() {

    /**
     * Each option string must hold exactly one underscore between number and description, so
     * "12_North" gives no "12" and description "North". Strings with no underscore or with more
     * than one split into a different number of parts and are silently dropped.
     */
    private fun transOptionList(optionList: List<String>): ArrayList<ThirdCategoryOutput> {
        val thirdCategoryOutputArrayList: ArrayList<ThirdCategoryOutput> = arrayListOf()
        for (str: String in optionList) {
            val parts = str.split("_")
            if (parts.size == 2) {
                val tCategoryOutput = ThirdCategoryOutput()
                tCategoryOutput.no = parts[0]
                tCategoryOutput.description = parts[1]
                thirdCategoryOutputArrayList.add(tCategoryOutput)
            }
        }
        return thirdCategoryOutputArrayList
    }

    override fun checkSelectOptiontoBack(integerList: ArrayList<Int>) {
        // An empty list, or a first entry of 0, means nothing is selected, so no row count
        // changes.
        if (integerList.size == 0) {
            return
        }
        val judgeNull = integerList[0]

        if (judgeNull == 0) {
            return
        }
        // Each nonzero id raises categoryselected once, then the rows in listShowData are scanned
        // for the one it belongs to. Ids are compared as strings, so id 57 matches no "57".
        outer@ for (i in 0 until integerList.size) {
            val selectId: Int = integerList[i]
            if (selectId == 0) {
                continue
            }
            categoryselected++
            for (j in 0 until listShowData.size) {
                val targetData = listShowData[j]
                try {
                    // At targetOption 1 each row is read as a SecondCategoryOutput and the id is
                    // looked up among its third-level entries. The first hit raises that row's
                    // selectCount and jumps to the next selected id; a miss moves on to the next
                    // row.
                    if (optionListAdapter.targetOption == 1) {
                        val thiNo: List<ThirdCategoryOutput> =
                            (targetData.optionOutput as SecondCategoryOutput).thirdCategoryOutputList
                        for (k in thiNo.indices) {
                            if (thiNo[k].no == "" + selectId) {
                                targetData.selectCount = targetData.selectCount + 1
                                continue@outer
                            }
                        }
                        continue
                    }
                    // Only targetOption 2 compares the row's own id; for any other value every row
                    // is skipped and no count changes.
                    if (optionListAdapter.targetOption != 2) {
                        continue
                    }
                    if (targetData.id == "" + selectId) {
                        targetData.selectCount = targetData.selectCount + 1
                        break
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // These fields are assigned before the super call, so they are already set when the base
        // setup runs. mMaxCount 1 pairs with saveDataInsaveEmpdata keeping only the first choice.
        titleText = baseActivity.getString(R.string.location_park)
        mMaxCount = 1
        listItemCanMove = false
        onlySecondandThird = true
        super.onActivityCreated(savedInstanceState)
    }

    override fun setSelectList() {
        super.setSelectList()
        // A garden of 0 stands for no saved choice and is not added.
        if (saveEmpData.garden != 0) {
            selectNowList.add(saveEmpData.garden)
        }
    }

    override fun setOptionList() {
        super.setOptionList()
        if (DataManager.getInstance(context).getData(DataManagerKey.EMP_LAYOUT) != null) {
            empLayoutlist = DataManager.getInstance(context)
                .getData(DataManagerKey.EMP_LAYOUT) as EmpLayoutOutput
            // The tree has one first-level entry with the fixed number "1" and three second-level
            // entries numbered "1001", "1002" and "1003". These are filled from garden1, garden2
            // and garden3 through transOptionList, which leaves out any string in the wrong
            // format.
            if (empLayoutlist != null) {
                val secondCategoryOutputList: ArrayList<SecondCategoryOutput> = arrayListOf()
                val stouput = SecondCategoryOutput()
                stouput.no = "1001"
                stouput.description = baseActivity.getString(R.string.science_technical_park)
                stouput.thirdCategoryOutputList =
                    transOptionList(empLayoutlist.garden1)

                secondCategoryOutputList.add(stouput)

                val stouput2 = SecondCategoryOutput()
                stouput2.no = "1002"
                stouput2.description = baseActivity.getString(R.string.industrial_area)
                stouput2.thirdCategoryOutputList =
                    transOptionList(empLayoutlist.garden2)

                secondCategoryOutputList.add(stouput2)

                val stouput3 = SecondCategoryOutput()
                stouput3.no = "1003"
                stouput3.description = baseActivity.getString(R.string.processing_export_zone)
                stouput3.thirdCategoryOutputList =
                    transOptionList(empLayoutlist.garden3)

                secondCategoryOutputList.add(stouput3)

                val ftouput = FirstCategoryOutput()
                ftouput.no = "1"
                ftouput.description = baseActivity.getString(R.string.objectcategories)
                ftouput.secondCategoryOutputList = secondCategoryOutputList
                firstCategoryOutputArrayList.add(ftouput)
            }
        }
    }

    override fun saveDataInsaveEmpdata() {
        // With no selection 0 is stored; otherwise only the first id is kept, which matches
        // mMaxCount 1.
        var home: Int = 0
        if (selectNowList.size > 0) {
            home = selectNowList[0]
        }
        saveEmpData.garden = home
    }
}
