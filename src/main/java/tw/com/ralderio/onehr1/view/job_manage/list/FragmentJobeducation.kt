/*
 * Sets up the major selection screen. The choice limit comes from majorCount of the cached
 * EmpLayoutOutput, or 3 when nothing is cached. Options come from the major code entity kept in
 * SharedPreferencesManager rather than from the cache. The selection round-trips through
 * saveEmpData.majorList: it is padded to six slots with zeros on save and stripped of zeros on
 * load. The two Firebase methods pick event names from which button opened the screen and whether
 * IS_OPENED is true.
 */
package tw.com.ralderio.onehr1.view.job_manage.list

import android.os.Bundle

import androidx.compose.runtime.internal.StabilityInferred

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput
import com.lorderel.api.data.TalentData.search.CategoryOutput

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.utils.SharedPreferencesManager

@StabilityInferred(parameters = 0)
class FragmentJobeducation : FragmentJobBaseSelectList() {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        titleText = baseActivity.getString(R.string.search_advanced_condition_major)
        if (DataManager.getInstance(context).getData(DataManagerKey.EMP_LAYOUT) != null) {
            empLayoutlist = DataManager.getInstance(context)
                .getData(DataManagerKey.EMP_LAYOUT) as EmpLayoutOutput
            // majorCount is used as read. Setting it before the super call means the base setup
            // already sees the limit.
            mMaxCount = empLayoutlist.majorCount
        }else{
            mMaxCount = 3
        }
        listItemCanMove = false
        onlySecondandThird = true
        noMatter = true
        super.onActivityCreated(savedInstanceState)
    }

    override fun saveDataInsaveEmpdata() {
        // Pads the list with 0 up to six entries, so two choices [a, b] become [a, b, 0, 0, 0, 0].
        // With six or more entries, cycle is zero or negative and nothing is added.
        val cycle: Int = 6 - selectNowList.size
        var count: Int = 0
        while (count < cycle) {
            selectNowList.add(0)
            count++
        }
        saveEmpData.majorList = selectNowList
    }

    override fun setSelectList() {
        super.setSelectList()
        val saveList = saveEmpData.majorList
        val realId: ArrayList<Int> = arrayListOf()
        for (temp in saveList) {
            // Zeros are the padding written on save, so they are dropped here to recover the real
            // choices.
            if (temp == 0) continue
            realId.add(temp)
        }
        selectNowList.addAll(realId)
    }

    override fun setOptionList() {
        super.setOptionList()
        // Options are read from SharedPreferencesManager even when the DataManager cache is empty.
        val data: CategoryOutput = SharedPreferencesManager.getCodeMajorEntity(context)
        firstCategoryOutputArrayList.addAll(data.categoryTCodeOutput.firstCategoryOutputList)
    }

    override fun sendFireBaseEventForthisPage(){
        // Both FROM_FRAGMENT and IS_OPENED must be present, or mFireBaseEvent is left unchanged.
        // The edit and copy buttons each choose between two names by IS_OPENED, and any other
        // source gets the add event whatever the flag is.
        if(DataManager.getInstance(context).getData(DataManagerKey.FROM_FRAGMENT) != null &&DataManager.getInstance(context).getData(DataManagerKey.IS_OPENED) != null ){
            val isNew: Boolean = DataManager.getInstance(context).getData(DataManagerKey.IS_OPENED) as Boolean
            when (DataManager.getInstance(context)
                .getData(DataManagerKey.FROM_FRAGMENT) as Int) {
                R.id.jobManageRecyclerAdapter_btnedit -> {
                    if (isNew) {
                        mFireBaseEvent = baseActivity.getString(R.string.event_jobmanage_editeducation)
                    } else {
                        mFireBaseEvent = baseActivity.getString(R.string.event_jobmanage_editeducation_close)
                    }
                }
                R.id.jobManageRecyclerAdapter_btncopy -> {
                    if (isNew) {
                        mFireBaseEvent = baseActivity.getString(R.string.event_jobmanage_copyeducation)
                    } else {
                        mFireBaseEvent = baseActivity.getString(R.string.event_jobmanage_copyeducation_close)
                    }
                }
                else -> {
                    mFireBaseEvent = baseActivity.getString(R.string.event_jobmanage_addeducation)
                }
            }
        }
    }

    override fun sendFireBaseEventForReSelect(){
        // Uses the same branching as sendFireBaseEventForthisPage, but sends the matching choose
        // event at once with action "click" instead of storing a name. Nothing is sent if either
        // key is missing.
        if(DataManager.getInstance(context).getData(DataManagerKey.FROM_FRAGMENT) != null &&DataManager.getInstance(context).getData(DataManagerKey.IS_OPENED) != null ){
            val isNew: Boolean = DataManager.getInstance(context).getData(DataManagerKey.IS_OPENED) as Boolean
            when (DataManager.getInstance(context)
                .getData(DataManagerKey.FROM_FRAGMENT) as Int) {
                R.id.jobManageRecyclerAdapter_btnedit -> {
                    if (isNew) {
                        sendEvent(baseActivity.getString(R.string.event_jobmanage_editeducation_choose), "click")
                    } else {
                        sendEvent(baseActivity.getString(R.string.event_jobmanage_editeducation_choose_close), "click")
                    }
                }
                R.id.jobManageRecyclerAdapter_btncopy -> {
                    if (isNew) {
                        sendEvent(baseActivity.getString(R.string.event_jobmanage_copyeducation_choose), "click")
                    } else {
                        sendEvent(baseActivity.getString(R.string.event_jobmanage_copyeducation_choose_close), "click")
                    }
                }
                else -> {
                    sendEvent(baseActivity.getString(R.string.event_jobmanage_addeducation_choose), "click")
                }
            }
        }
    }

}
