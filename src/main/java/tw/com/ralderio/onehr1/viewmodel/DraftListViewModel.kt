/*
 * Keeps the draft being edited: its item, its list position and its SaveEmpData, plus a new-job
 * flag and a count. An edit counts as active only when both saveEmpData and empDataPosition are
 * set. clearEditEmpData resets those two fields and leaves jobInfoItems untouched.
 */
package tw.com.ralderio.onehr1.viewmodel

import androidx.lifecycle.ViewModel

import com.lorderel.api.data.TalentData.job.SaveEmpData

import tw.com.ralderio.onehr1.data.JobInfoItem

class DraftListViewModel : ViewModel() {

    // 編輯草稿資料
    var jobInfoItems: JobInfoItem? = null
    // 編輯草稿 Position
    var empDataPosition: Int? = null
    // 接口 SaveEmpData
    var saveEmpData: SaveEmpData? = null

    var isLoadNewJob = false

    var newJobSize = 0

    // 編輯草稿資料，判斷 SaveEmpData 與 empDataPosition 是否與初始 Null 有差異
    fun checkEditEmpdataHasValue(): Boolean {
        return saveEmpData != null && empDataPosition != null
    }

    // 清除編輯草稿資料
    fun clearEditEmpData() {
        empDataPosition = null
        saveEmpData = null                    }


}
