/*
 * A list of SaveEmpData entries, each wrapped with mutable flags for selection and for the result
 * of converting or importing that job.
 */
package tw.com.ralderio.onehr1.data

import com.lorderel.api.data.TalentData.job.SaveEmpData

class JobInfoItem : ArrayList<JobInfoItem.Data>() {
    /**
     * Every flag defaults to false, so a new entry starts unselected and unconverted.
     */
    data class Data(
        var saveEmpData: SaveEmpData,
        var isSelect: Boolean = false,
        var isCanConvert: Boolean = false,
        var isIncomplete: Boolean = false,//工作内容有缺少東西，沒轉換
        var isJobNameRepeat: Boolean = false,//工作顯示名稱有重複
        var isApiImportSuccess: Boolean = false,//有打API，而且已轉換完成
        var isApiImportNameRepeat: Boolean = false,//有打API，但是顯示名稱重複，沒有轉換
    )
}
