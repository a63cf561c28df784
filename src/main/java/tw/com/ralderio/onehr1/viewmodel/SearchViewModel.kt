/*
 * Keeps search criteria in LiveData and base layout data in plain fields. The search post starts
 * unset. getOrCreateSearchPost stores an empty one on first use, resetSearchPost replaces it with
 * an empty one, and updateSearchPost swaps in the caller's object for observers. The layout output
 * and the city flag notify no one when they change.
 */
package tw.com.ralderio.onehr1.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorderel.api.data.TalentPost.SearchAdvLayoutOutput
import com.lorderel.api.data.TalentPost.SearchAdvResumePost
import com.lorderel.api.data.TalentPost.SearchNoInfo

class SearchViewModel(application: Application) : BaseViewModel(application) {

    // ========== 搜尋條件狀態管理 ==========

    /** 搜尋條件 POST 資料實作 */
    private val _searchAdvResumePost = MutableLiveData<SearchAdvResumePost?>()
    val searchAdvResumePost: LiveData<SearchAdvResumePost?> = _searchAdvResumePost

    /** 儲存搜尋字串 */
    private val _searchNoRecordString = MutableLiveData<String?>()
    val searchNoRecordString: LiveData<String?> = _searchNoRecordString

    /** 搜尋條件儲存實作 */
    private val _postSearchNoInfo = MutableLiveData<SearchNoInfo?>()
    val postSearchNoInfo: LiveData<SearchNoInfo?> = _postSearchNoInfo

    /**
     * The two values are set one after the other, and setValue notifies active observers right
     * away, so an observer of postSearchNoInfo that reads searchNoRecordString still sees the old
     * keyword.
     */
    fun updatePostSearchNoInfo(searchNoInfo: SearchNoInfo?, keyword: String){
        _postSearchNoInfo.value = searchNoInfo
        _searchNoRecordString.value = keyword
    }

    fun updateSearchPost(post: SearchAdvResumePost){
        _searchAdvResumePost.value = post
    }

    fun resetSearchPost(){
        _searchAdvResumePost.value = SearchAdvResumePost()
    }

    /**
     * Later calls return the same stored object; changing its fields updates what the LiveData
     * holds without notifying observers, so call updateSearchPost to push the change.
     */
    fun getOrCreateSearchPost(): SearchAdvResumePost {
        return _searchAdvResumePost.value ?: SearchAdvResumePost().also {
            _searchAdvResumePost.value = it
        }
    }

    // ========== 基礎資料狀態管理 ==========

    /** 城市資料是否已載入 */
    var isCityDataAlive: Boolean = false

    /** 高級搜尋佈局資料 */
    var searchAdvLayout: SearchAdvLayoutOutput? = null
        private set

    fun setSearchAdvLayout(output: SearchAdvLayoutOutput){
        this.searchAdvLayout = output
    }

    fun setCityListForVerifyCompany(dataAlive: Boolean){
        this.isCityDataAlive = dataAlive
    }
}
