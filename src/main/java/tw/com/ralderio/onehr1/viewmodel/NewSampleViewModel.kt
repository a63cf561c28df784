/*
 * Holds the state of the mail sample add/edit screen. Every form change lands in one
 * EditMailSamplePost, and LiveData carries the layout lists, the prefill data, the save result and
 * the back-navigation event to the UI. onLayoutLoaded fills the tag and type lists.
 * loadFromMailSampleData prefills the post, and setters called after it overwrite those fields.
 * The two loaded flags only ever turn true, so a recreated screen can check them and skip loading
 * again.
 */
package tw.com.ralderio.onehr1.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lorderel.api.data.TalentData.MailSampleData
import com.lorderel.api.data.TalentData.MailTypeData
import com.lorderel.api.data.TalentPost.EditMailSamplePost
import com.lorderel.api.data.TalentPost.MailSampleLayoutOutput
import com.lorderel.function.connect.ResultHttpData

/**
 * 新增/編輯頁面的 ViewModel
 *
 * 管理表單資料、layout 資料、API 狀態。
 */
class NewSampleViewModel : ViewModel() {


    /**
     * This is a val, so the same post object lives as long as the ViewModel and each setter
     * changes its fields in place; observers get no notice of these edits.
     */
    val editPost = EditMailSamplePost()

    private val _mailTypeList = MutableLiveData<List<MailTypeData>>()
    val mailTypeList: LiveData<List<MailTypeData>> = _mailTypeList

    private val _insertTagList = MutableLiveData<List<String>>()
    val insertTagList: LiveData<List<String>> = _insertTagList

    private val _mailSampleData = MutableLiveData<MailSampleData>()
    val mailSampleData: LiveData<MailSampleData> = _mailSampleData


    /** layout 資料是否已載入 */
    var isLayoutLoaded = false
        /**
         * markLayoutLoaded is the only writer, and nothing here sets it back to false.
         */
        private set

    /** API 呼叫結果（儲存成功/失敗） */
    private val _apiResult = MutableLiveData<ResultHttpData>()
    val apiResult: LiveData<ResultHttpData> = _apiResult

    /** 表單驗證錯誤訊息 */
    private val _errorMsg = MutableLiveData<String>()
    val errorMsg: LiveData<String> = _errorMsg

    /** 返回列表頁的事件 */
    private val _navigateBack = MutableLiveData<Boolean>()
    val navigateBack: LiveData<Boolean> = _navigateBack

    var isDataLoaded: Boolean = false
        private set

    /**
     * As with isLayoutLoaded, the flag can only go from false to true.
     */
    fun markDataLoaded() {
        isDataLoaded = true
    }

    fun markLayoutLoaded() {
        isLayoutLoaded = true
    }

    /**
     * Layout 資料載入成功，儲存 insertTagList 和 mailTypeList
     */
    fun onLayoutLoaded(output: MailSampleLayoutOutput) {
        // Assigning .value must run on the main thread; observers receive the tag list before the
        // type list.
        _insertTagList.value = output.insertTag
        _mailTypeList.value = output.mailTypeDatas
    }

    /**
     * 從列表頁帶入編輯資料，預填表單欄位
     */
    fun loadFromMailSampleData(data: MailSampleData) {
        // Copies each field the post needs from the list-page record, then publishes the record so
        // the UI can fill its inputs.
        editPost.setsNo(data.getsNo())
        editPost.mailType = data.mailType
        editPost.content = data.content
        editPost.name = data.name
        editPost.subject = data.subject
        _mailSampleData.value = data
    }

    /** 更新樣本名稱 */
    fun setSampleName(name: String) {
        editPost.name = name
    }

    /** 更新郵件類型與主旨 */
    fun setMailType(mailType: Int, subject: String) {
        // Type and subject are set together, so picking a type always replaces any subject typed
        // earlier.
        editPost.mailType = mailType
        editPost.subject = subject
    }

    /** 更新信件內容 */
    fun setContent(content: String) {
        editPost.content = content
    }

    /** 返回列表 */
    fun onNavigateBack() {
        // The value stays true until onNavigateBackHandled runs, so an observer that subscribes
        // again, for example after rotation, would receive true and navigate a second time.
        _navigateBack.value = true
    }

    /** 返回列表事件已處理，避免重複觸發 */
    fun onNavigateBackHandled() {
        // Observers also receive this false value, so they must act only on true.
        _navigateBack.value = false
    }

    /** API 儲存結果回傳，更新儲存狀態 */
    fun onApiResult(data: ResultHttpData) {
        _apiResult.value = data
    }
}
