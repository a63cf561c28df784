/*
 * Holds a chat log list that is loaded in pages, plus delete and detail loading state, as LiveData
 * that survives Activity rebuilds. setListParams supplies the guid and ChatLogPost that each list
 * request sends. loadFirstPage and loadNextPage go through fetchList, which works out the server
 * page from how many rows localList holds. deleteItems removes rows locally, rolls them back if
 * the server rejects the delete, and tops the list up through fetchMissingItems.
 * refreshLoadedPages reloads every loaded row in one request. localList, totalCount and
 * deletedCount together drive hasMore, and the isFetching flags stop overlapping requests of the
 * same kind.
 */
package tw.com.ralderio.onehr1.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorderel.api.data.TalentData.ChatLogData
import com.lorderel.api.data.TalentData.ChatLogOutput
import com.lorderel.api.data.TalentPost.BaseOutput
import com.lorderel.api.data.TalentPost.ChatLogPost
import com.lorderel.api.data.TalentPost.DeleteeChatPost
import com.lorderel.function.connect.ResultHttpData
import kotlinx.coroutines.launch
import tw.com.ralderio.onehr1.apiRepository.ChatlogRepository
import tw.com.ralderio.onehr1.apiRepository.NeedLogoutException
import tw.com.ralderio.onehr1.http.FunSwitchDataHolder

/**
 * 聊天紀錄列表 ViewModel
 *
 * ★ 關鍵設計：
 * - 資料和狀態在 ViewModel 層級保存
 * - 避免重建 Activity 導致的重複加載
 */
class ChatlogListViewModel(
    application: Application
) : BaseViewModel(application) {

    private val repository = ChatlogRepository()

    /**
     * Every update posts a new ArrayList copied from localList, so observers never hold the list
     * this class keeps changing.
     */
    private val _listData = MutableLiveData<ArrayList<ChatLogData>>()
    val listData: LiveData<ArrayList<ChatLogData>> = _listData
    private val _isListLoading = MutableLiveData<Boolean>()
    val isListLoading: LiveData<Boolean> = _isListLoading

    private val _listMsg = MutableLiveData<String?>()
    val listMsg: LiveData<String?> = _listMsg

    /**
     * Set true by loadNextPage when nothing is left, false when page 1 loads, and recomputed from
     * hasMore after refreshLoadedPages.
     */
    private val _islistEnd = MutableLiveData<Boolean>()
    val isListEnd: LiveData<Boolean> = _islistEnd

    /**
     * Only ever set to true, after the server confirms a delete.
     */
    private val _deleteResult = MutableLiveData<Boolean>()
    val deleteResult: LiveData<Boolean> = _deleteResult

    private val _isDeleteLoading = MutableLiveData<Boolean>()
    val isDeleteLoading: LiveData<Boolean> = _isDeleteLoading
    private val _deleteMsg = MutableLiveData<String?>()
    val deleteMsg: LiveData<String?> = _deleteMsg


    private val _detailData = MutableLiveData<ChatLogOutput>()
    val detailData: LiveData<ChatLogOutput> = _detailData

    private val _isDetailLoading = MutableLiveData<Boolean>()
    val isDetailLoading: LiveData<Boolean> = _isDetailLoading
    private val _detailMsg = MutableLiveData<String?>()
    val detailMsg: LiveData<String?> = _detailMsg

    /**
     * Set only after a successful list load, so a failed first load lets loadDataIfNeeded try
     * again.
     */
    private var isDataLoaded = false
    private var lastFetchTime: Long = 0
    private val REFRESH_INTERVAL = 60 * 1000L // 60秒
    /**
     * These flags are set inside launch, but viewModelScope starts on Dispatchers.Main.immediate,
     * so they are already set before the calling function returns.
     */
    private var isFetchingList = false
    private var isFetchingDelete = false
    private var isFetchingDetail = false

    // === 重新整理 ===
    private var refreshPending = false
    /**
     * Set when refreshLoadedPages is called while a list fetch is running, and cleared by
     * runPendingLoadedPagesRefresh in that fetch's finally block.
     */
    private var refreshLoadedPagesPending = false

    // === 列表滾動位置快取（從明細返回時使用）===
    private var detailReturnScrollPosition: Int = -1
    /**
     * A position of -1 means no position is saved.
     */
    private var detailReturnScrollOffset: Int = 0

    fun getDetailReturnScrollPosition(): Int = detailReturnScrollPosition
    fun getDetailReturnScrollOffset(): Int = detailReturnScrollOffset

    fun saveDetailReturnScrollPosition(position: Int, offset: Int) {
        detailReturnScrollPosition = position
        detailReturnScrollOffset = offset
    }

    fun clearDetailReturnScrollPosition() {
        detailReturnScrollPosition = -1
        detailReturnScrollOffset = 0
    }

    // === 列表狀態 ===
    private val pageSize = 10
    /**
     * Each fetch overwrites page, and setListParams replaces the whole object. The page arithmetic
     * assumes that each server page holds pageSize rows.
     */
    private var post: ChatLogPost = ChatLogPost(1, 0, 1, 10)
    private val localList = mutableListOf<ChatLogData>()
    /**
     * totalCount is the server's chatTotal. deletedCount counts rows deleted since the last
     * successful fetch and is reset by every successful fetch.
     */
    private var totalCount = 0
    private var deletedCount = 0

    // 刪除後從伺服器補回缺少的筆數
    private suspend fun fetchMissingItems(missingCount: Int) {
        // The server has already removed the deleted rows, so the next page is computed from the
        // loaded rows only. Example: 12 loaded gives consumed 12, so page 2 (pageSize 10) is
        // requested and its first 2 rows are skipped.
        val consumed = localList.size
        val nextPage = consumed / pageSize + 1
        val skipInPage = consumed % pageSize
        post.page = nextPage
        // Writes to the shared post, so the next fetchList sets page again from localList.
        val result = repository.getChatLogList(post, guid)
        // A failed request or a non-success status changes nothing, and no message or error is
        // published.
        if (result.isSuccess) {
            val data = (result.getOrNull() as ResultHttpData).rtnData as? ChatLogOutput
            if (data != null && !handleApiStatus(data)) {
                if (data.isSuccess == 1) {
                    totalCount = data.chatTotal
                    // The new chatTotal already leaves out the deleted rows, so the local deletion
                    // count no longer applies.
                    deletedCount = 0
                    data.chatLogList?.let { allItems ->
                        val filtered =
                            allItems.drop(skipInPage)
                                .take(missingCount)
                        localList.addAll(filtered)
                        _listData.value =
                            ArrayList(localList)
                    }
                }
            }
        }
    }

    fun deleteItems(ids: ArrayList<Int>) {
        // A second delete is ignored while one is running.
        if (isFetchingDelete) return
        val removed =
            localList.filter { ids.contains(it.no) }
        // The rows and their current indexes are captured before the request, so rollback can put
        // them back where they were.
        val originalIndex = removed.associate { item ->
            item.no to localList.indexOfFirst { it.no == item.no }.toInt() // 用 id 當 key
        }

        viewModelScope.launch {
            isFetchingDelete = true
            _isDeleteLoading.value =
                true
            try {
                val deletePost = DeleteeChatPost(ids)
                val result = repository.deleteChatLog(
                    deletePost, guid
                )
                if (result.isSuccess) {
                    val resultHttp =
                        result.getOrNull() as ResultHttpData
                    // Rows are removed only once the request itself succeeds; a failed request
                    // leaves localList untouched.
                    localList.removeAll { ids.contains(it.no) }
                    deletedCount = deletedCount + ids.size
                    _listData.value =
                        ArrayList(localList)
                    val data =
                        resultHttp.rtnData as BaseOutput
                    // A true result from handleApiStatus stops processing, and the optimistic
                    // removal is undone.
                    if (handleApiStatus(data)) {
                        rollback(removed, originalIndex, ids.size)
                        return@launch
                    }
                    _deleteMsg.value =
                        data.msg
                    if (data.isSuccess == 1) {
                        _deleteResult.value =
                            true
                        // The top-up runs only while the server still has rows beyond those loaded
                        // plus those deleted.
                        if (hasMore) {
                            fetchMissingItems(ids.size)
                        }
                    } else {
                        rollback(removed, originalIndex, ids.size)
                    }
                } else {
                    result.exceptionOrNull()?.let { e ->
                        if (e is NeedLogoutException) {
                            _needLogout.value =
                                e.msg
                            // The return still runs the finally block, so the delete loading flag
                            // is cleared.
                            return@launch
                        }
                        _error.value =
                            e.message
                    }
                }
            } finally {
                isFetchingDelete = false
                _isDeleteLoading.value =
                    false
            }
        }
    }

    // 讀取明細
    fun getDetail(chatLogPost: ChatLogPost) {
        if (isFetchingDetail) return

        viewModelScope.launch {
            isFetchingDetail = true
            _isDetailLoading.value = true

            isFetchingDetail = false
            _isDetailLoading.value = false
        }
    }

    /**
     * 只在首次使用時加載一次
     */
    fun loadDataIfNeeded() {
        if (isDataLoaded) return
        // Even when the data is already loaded, loadFirstPage is still guarded by isFetchingList.
        loadFirstPage()
    }

    /**
     * 首次載入
     */
    fun loadFirstPage() {
        if (isFetchingList) {
            return
        }
        fetchList(replaceExisting = true)
    }


    fun loadNextPage() {
        if (!isFetchingList && hasMore) {
            post.page+= 1
            fetchList(replaceExisting = false)
        }else if (!hasMore) {
            _islistEnd.value = true
        }
    }

    fun setListParams(guid: String, post: ChatLogPost) {
        // The guid and post set here are what every later list request sends.
        this.guid = guid
        this.post = post
        isParamsSet = true
    }

    var isParamsSet = false
        private set

    /**
     * 判斷是否應該更新資料（定時重整）
     */
    fun shouldRefresh(): Boolean {
        // 如果未開啟「清單 TTL」開關，則每次回到清單都強制執行重新整理（不管 TTL 是否為 0）
        if (!FunSwitchDataHolder.isContactListTtlEnabled(getApplication())) {
            return true
        }
        // markRefreshPending forces the next check to return true until a successful fetch clears
        // the flag.
        if (refreshPending) return true
        if (lastFetchTime == 0L) return true // 第一次強制載入
        // Example: a fetch 61 seconds ago gives 61000 > 60000, so a refresh is due. resetTimer
        // sets lastFetchTime to 0, which also forces a refresh.
        return (System.currentTimeMillis() - lastFetchTime) > REFRESH_INTERVAL
    }

    // === Private 方法 ===

    /**
     * 核心 API 呼叫（同時處理首次、下一頁、刷新）
     * @param replaceExisting true = 首次/刷新（替換列表），false = 下一頁（累加）
     */
    private fun fetchList(replaceExisting: Boolean = false) {
        // replaceExisting true reloads from page 1, and false appends the next rows after those
        // already loaded.
        viewModelScope.launch {
            isFetchingList = true
            _isListLoading.value = true

            try {
                // Same offset rule as fetchMissingItems: 20 loaded gives offset 20, so page 3 is
                // requested with nothing skipped. A replace always starts from page
                // 1.
                val actualOffset = if (replaceExisting) 0 else localList.size
                val pageNumber = if (replaceExisting) 1 else actualOffset / pageSize + 1
                val skipInPage = if (replaceExisting) 0 else actualOffset % pageSize
                post.page = pageNumber

                val result = repository.getChatLogList(post, guid)
                if (result.isSuccess) {
                    val resultHttp = result.getOrNull() as ResultHttpData
                    val data = resultHttp.rtnData as? ChatLogOutput
                    if (data != null && !handleApiStatus(data)) {
                        _listMsg.value = data.msg
                        if (data.isSuccess == 1) {
                            totalCount = data.chatTotal
                            deletedCount = 0
                            // drop skips rows that are already held when localList.size is not a
                            // multiple of pageSize. Example: 12 loaded means page 2 is requested
                            // and its first 2 rows are skipped.
                            val newItems = (data.chatLogList ?: emptyList()).drop(skipInPage)
                            if (replaceExisting) {
                                // The list is cleared only after a successful response, so a
                                // failed refresh keeps the rows already on screen.
                                localList.clear()
                                deletedCount = 0
                            }
                            localList.addAll(newItems)
                            _listData.value = ArrayList(localList)
                            lastFetchTime = System.currentTimeMillis()
                            refreshPending = false
                            isDataLoaded = true
                            // A reload from the first page means there may be more rows again, so
                            // the end flag is reset.
                            if (pageNumber == 1) {
                                _islistEnd.value = false
                            }
                        }
                    }

                } else {
                    result.exceptionOrNull()?.let { e ->
                        if (e is NeedLogoutException) {
                            _needLogout.value =
                                e.msg
                            return@launch
                        }
                        _error.value =
                            e.message
                    }
                }
            } finally {  // ✅ 所有失敗路徑都會執行
                isFetchingList = false
                _isListLoading.value = false
                // Runs after isFetchingList is cleared, so the queued refreshLoadedPages can start
                // instead of queueing itself again.
                runPendingLoadedPagesRefresh()
            }
        }
    }

    // === 輔助方法 ===

    private val hasMore: Boolean
        get() = localList.size + deletedCount < totalCount

    /**
     * Restores the removed rows in their original list order, so each stored index is still
     * correct when it is reinserted. Example: deleting B(1) and D(3) from A,B,C,D leaves A,C. B
     * goes back at 1 to give A,B,C, then D at 3 gives A,B,C,D. deletedSize undoes the increment
     * made in deleteItems.
     */
    private fun rollback(deletedItems: List<ChatLogData>, originalIndex: Map<Int, Int>, deletedSize: Int) {
        deletedItems.forEach { item ->
            val index = originalIndex[item.no] ?: localList.size
            localList.add(index.coerceAtMost(localList.size), item)
        }
        deletedCount -= deletedSize
        _listData.value = ArrayList(localList)
    }

    fun resetTimer() {
        lastFetchTime = 0
    }

    // === 重新整理 ===

    private fun runPendingLoadedPagesRefresh() {
        // The pending flag is cleared before calling, so a queued refresh runs only once.
        if (!refreshLoadedPagesPending) return
        refreshLoadedPagesPending = false
        refreshLoadedPages()
    }

    fun forceRefresh() {
        // Clearing isDataLoaded makes a later loadDataIfNeeded reload even if this call is skipped
        // because a fetch is running.
        isDataLoaded = false
        loadFirstPage()
    }

    fun markRefreshPending() {
        refreshPending = true
    }

    fun refreshLoadedPages() {
        if (isFetchingList) {
            // Deferred rather than dropped: the running fetch calls it again from its finally
            // block.
            refreshLoadedPagesPending = true
            return
        }

        // An empty list still asks for one full page. Example: 23 loaded rows are reloaded in a
        // single request built from 1 and 23.
        val loadedSize = localList.size.takeIf { it > 0 } ?: pageSize

        viewModelScope.launch {
            isFetchingList = true
            _isListLoading.value = true

            try {
                // The !! throws if getList returns null, and the finally block still clears the
                // loading flags.
                val refreshPost = ChatLogPost.Companion.getList(1, loadedSize)!!
                val result = repository.getChatLogList(refreshPost, guid)
                // On failure the current list is posted again unchanged.
                result.exceptionOrNull()?.let { e ->
                    if (e is NeedLogoutException) {
                        _needLogout.value =
                            e.msg
                    } else {
                        _error.value =
                            e.message
                    }
                    _listData.value =
                        ArrayList(localList)
                    return@launch
                }

                val resultHttp =
                    result.getOrNull() as ResultHttpData
                val data =
                    resultHttp.rtnData as? ChatLogOutput
                if (data == null || handleApiStatus(data)) {
                    _listData.value =
                        ArrayList(localList)
                    return@launch
                }

                _listMsg.value =
                    data.msg
                if (data.isSuccess == 1) {
                    totalCount = data.chatTotal
                    localList.clear()
                    // take caps the reloaded rows at the server's chatTotal.
                    localList.addAll(
                        (data.chatLogList ?: emptyList())
                            .take(
                                totalCount
                            )
                    )
                    deletedCount = 0
                    _listData.value =
                        ArrayList(localList)
                    // Worked out after deletedCount is reset, so the flag reflects the fresh
                    // server count.
                    _islistEnd.value =
                        !hasMore
                    lastFetchTime =
                        System.currentTimeMillis()
                    refreshPending = false
                    isDataLoaded = true
                } else {
                    // A non-success status keeps the existing rows and only posts them again.
                    _listData.value =
                        ArrayList(localList)
                }
            } finally {
                isFetchingList = false
                _isListLoading.value = false
                runPendingLoadedPagesRefresh()
            }
        }
    }

}
