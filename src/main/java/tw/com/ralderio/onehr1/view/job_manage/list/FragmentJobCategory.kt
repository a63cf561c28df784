/*
 * Job-category picker built on FragmentJobBaseSelectList. It sets the title and maximum count, and
 * fills the options from the category entity for the saved role. It loads the saved duty list into
 * the current selection without its zero entries, and writes the selection back padded with zeros.
 * The two Firebase methods read the source button id and the IS_OPENED flag from DataManager to
 * choose an event name.
 */
package tw.com.ralderio.onehr1.view.job_manage.list

import android.os.Bundle
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.TalentData.job.EmpLayoutOutput
import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.data.DataManagerKey
import tw.com.ralderio.onehr1.view.job_manage.EditJobHandler

class FragmentJobCategory : FragmentJobBaseSelectList() {


    override
    fun onActivityCreated(savedInstanceState: Bundle?) {
        titleText = baseActivity.getString(R.string.jobcontent_jobkind)
        //職務項
        if (DataManager.getInstance(context).getData(DataManagerKey.EMP_LAYOUT) != null) {
            empLayoutlist = DataManager.getInstance(context).getData(DataManagerKey.EMP_LAYOUT) as EmpLayoutOutput
            mMaxCount = empLayoutlist.dutyCount
        } else {
            mMaxCount = 3
        }
        super.onActivityCreated(savedInstanceState)
    }

    override
    fun saveDataInsaveEmpdata() {
        //不足五個時補 0
        while (selectNowList!!.size < 5) {
            selectNowList!!.add(0)
        }
        saveEmpData!!.dutyList = selectNowList
    }


    override
    fun sendFireBaseEventForReSelect() {
        // Nothing is sent unless both FROM_FRAGMENT and IS_OPENED are stored. The edit and copy
        // buttons choose between an open event name and a closed one by the IS_OPENED flag. Any
        // other source id sends the add event whatever the flag is.
        if (DataManager.getInstance(context)
                        .getData(DataManagerKey.FROM_FRAGMENT) != null && DataManager.getInstance(context)
                        .getData(DataManagerKey.IS_OPENED) != null) {
            val jobopened = DataManager.getInstance(context).getData(DataManagerKey.IS_OPENED) as Boolean
            val fromFragmnet = DataManager.getInstance(context).getData(DataManagerKey.FROM_FRAGMENT) as Int
            when (fromFragmnet) {
                R.id.jobManageRecyclerAdapter_btnedit -> if (jobopened)
                    sendEvent(baseActivity.getString(R.string.event_jobmanage_editjobcategory_choose), "click") else
                    sendEvent(baseActivity.getString(R.string.event_jobmanage_editjobcategory_choose_close), "click")
                R.id.jobManageRecyclerAdapter_btncopy -> if (jobopened)
                    sendEvent(baseActivity.getString(R.string.event_jobmanage_copyjobcategory_choose), "click") else
                    sendEvent(baseActivity.getString(R.string.event_jobmanage_copyjobcategory_choose_close), "click")
                else -> sendEvent(baseActivity.getString(R.string.event_jobmanage_addjobcategory_choose), "click")
            }
        }
    }

    override
    fun sendFireBaseEventForthisPage() {
        if (DataManager.getInstance(context)
                        .getData(DataManagerKey.FROM_FRAGMENT) != null && DataManager.getInstance(context)
                        .getData(DataManagerKey.IS_OPENED) != null) {
            val jobopened = DataManager.getInstance(context).getData(DataManagerKey.IS_OPENED) as Boolean
            val fromFragmnet = DataManager.getInstance(context).getData(DataManagerKey.FROM_FRAGMENT) as Int
            when (fromFragmnet) {
                // Unlike the re-select method, this only stores the chosen name in mFireBaseEvent
                // and does not send it. The branching is the same, and the field is left unchanged
                // when either key is missing.
                R.id.jobManageRecyclerAdapter_btnedit -> mFireBaseEvent = if (jobopened)
                    baseActivity.getString(R.string.event_jobmanage_editjobcategory) else
                    baseActivity.getString(R.string.event_jobmanage_editjobcategory_close)

                R.id.jobManageRecyclerAdapter_btncopy -> mFireBaseEvent = if (jobopened)
                    baseActivity.getString(R.string.event_jobmanage_copyjobcategory) else
                    baseActivity.getString(R.string.event_jobmanage_copyjobcategory_close)

                else -> mFireBaseEvent = baseActivity.getString(R.string.event_jobmanage_addjobcategory)
            }
        }
    }


    //設置選項
    override
    fun setOptionList() {
        super.setOptionList()
        val entity = EditJobHandler.getCategoryEntity(context, saveEmpData!!.role)
        // The list is cleared after super.setOptionList, so only the role's categories remain. If
        // the entity or any nested list is null, the options stay empty.
        firstCategoryOutputArrayList!!.clear()
        if (entity != null && entity.categoryTCodeOutput != null &&
                entity.categoryTCodeOutput.firstCategoryOutputList != null) {
            firstCategoryOutputArrayList!!.addAll(entity.categoryTCodeOutput.firstCategoryOutputList)
        }
    }

    override
    fun setSelectList() {
        super.setSelectList()

        // Drops the zero padding written by saveDataInsaveEmpdata, so [12, 40, 0, 0, 0] loads back
        // as [12, 40]. Null entries pass this test and are kept.
        val nonZerosaveEmpData = ArrayList<Int?>()
        if (saveEmpData!!.dutyList!!.size > 0) {
            for (duty in saveEmpData!!.dutyList!!) {
                if (duty == null || duty != 0) {
                    nonZerosaveEmpData.add(duty)
                }
            }
        }

        // The kept ids are appended to whatever selectNowList already holds after
        // super.setSelectList.
        selectNowList!!.addAll(nonZerosaveEmpData as ArrayList<Int>)
    }

}
