/*
 * Backs a paged notice-mail list, plus single-mail detail, deletion and an account user list,
 * publishing every result, message and loading state through LiveData. Callers set the guid and
 * filter with setListParams, then load pages with loadDataIfNeeded, loadFirstPage and
 * loadNextPage. Page numbers are derived from localList.size plus deletedCount, the rows already
 * taken from the server. Deletes remove rows locally first, then either refill the gap from the
 * server or restore the rows through rollback. Each request kind has its own busy flag; fetchList
 * and refreshLoadedPages share isFetchingList, and a refresh asked for while a list call runs is
 * queued until it finishes.
 */
package tw.com.ralderio.onehr1.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lorderel.api.data.TalentData.MailListObj
import com.lorderel.api.data.TalentPost.BaseOutput
import com.lorderel.api.data.TalentPost.MailDetailInfo
import com.lorderel.api.data.TalentPost.NoticeMailFrom
import com.lorderel.api.data.TalentPost.NoticeMailListOutput
import com.lorderel.function.connect.ResultHttpData

import kotlinx.coroutines.launch

import tw.com.torrovik.IMAndroidSdk.LogInfo
import tw.com.ralderio.onehr1.apiRepository.NeedLogoutException
import tw.com.ralderio.onehr1.apiRepository.NoticeMailRepository
import tw.com.ralderio.onehr1.http.FunSwitchDataHolder

class NoticeMailViewModel(application: Application) : BaseViewModel(application) {

    private val repository = NoticeMailRepository()
    /**
     * Becomes true only through setListParams and cannot be reset from outside.
     */
    var isParamsSet = false
        private set

    /**
     * Filter and paging request for list calls; fetchList overwrites its page field before each
     * call, and setListParams and updatePostAndRefresh replace it whole.
     */
    private var post = NoticeMailFrom()

    private val pageSize = 20
    /**
     * Rows currently shown, in server order; every change is published as a fresh ArrayList copy.
     */
    private val localList = mutableListOf<MailListObj>()
    /**
     * Server total from the last successful list response, lowered by confirmed deletes.
     */
    private var totalCount = 0
    /**
     * Counts rows removed locally whose delete is not yet confirmed, so localList.size +
     * deletedCount stays equal to the number of server rows already consumed.
     */
    private var deletedCount = 0

    private val _mailList = MutableLiveData<ArrayList<MailListObj>>()
    val mailList: LiveData<ArrayList<MailListObj>> = _mailList

    private val _isListLoading = MutableLiveData<Boolean>()
    val isListLoading: LiveData<Boolean> = _isListLoading

    private val _listMsg = MutableLiveData<String>()
    val listMsg: LiveData<String> = _listMsg

    private val _islistEnd = MutableLiveData<Boolean>()
    val isListEnd: LiveData<Boolean> = _islistEnd

    // Refresh control
    private var lastFetchTime = 0L
    /**
     * Shared by fetchList and refreshLoadedPages so that only one list request runs at a time.
     */
    private var isFetchingList = false
    /**
     * Set when refreshLoadedPages is called during a list fetch; runPendingLoadedPagesRefresh then
     * runs it once that fetch ends.
     */
    private var refreshLoadedPagesPending = false
    private var isFetchingDelete = false
    private var isFetchingDetail = false
    private var isFetchingAccountList = false
    private val REFRESH_INTERVAL = 60 * 1000L
    /**
     * Set only after a successful list load, so a failed first load is retried by the next
     * loadDataIfNeeded.
     */
    private var isDataLoaded = false
    private var refreshPending = false

    // Detail return state
    var detailReturnScrollPosition = -1
        private set
    var detailReturnScrollOffset = 0
        private set

    // Delete result
    private val _deleteResult = MutableLiveData<Boolean>()
    val deleteResult: LiveData<Boolean> = _deleteResult

    private val _isDeleteLoading = MutableLiveData<Boolean>()
    val isDeleteLoading: LiveData<Boolean> = _isDeleteLoading

    private val _deleteMsg = MutableLiveData<String>()
    val deleteMsg: LiveData<String> = _deleteMsg

    // Detail result
    private val _detailData = SingleLiveEvent<MailDetailInfo>()
    val detailData: LiveData<MailDetailInfo> = _detailData

    private val _isDetailLoading = MutableLiveData<Boolean>()
    val isDetailLoading: LiveData<Boolean> = _isDetailLoading

    private val _detailMsg = MutableLiveData<String>()
    val detailMsg: LiveData<String> = _detailMsg

    // Account list
    private val _accountListData = MutableLiveData<ResultHttpData>()
    val accountListData: LiveData<ResultHttpData> = _accountListData

    private val _isAccountListLoading = MutableLiveData<Boolean>()
    val isAccountListLoading: LiveData<Boolean> = _isAccountListLoading

    private val _accountListMsg = MutableLiveData<String>()
    val accountListMsg: LiveData<String> = _accountListMsg

    // Sets the list parameters
    fun setListParams(guid: String, post: NoticeMailFrom) {
        setGuid(guid)
        this.post = post
        isParamsSet = true
    }

    // Load first page only when data has not been loaded yet
    fun loadDataIfNeeded() {
        LogInfo.e("sssss","loadDataIfNeeded:" + isDataLoaded)
        // Returns early after any successful load until forceRefresh clears the flag.
        if (isDataLoaded) return
        loadFirstPage()
    }

    fun loadFirstPage() {
        // A call made while a list request runs is dropped, not queued.
        if (isFetchingList) return
        LogInfo.e("sssss","loadfirstpage")
        fetchList(true)
    }

    fun loadNextPage() {
        // With nothing left on the server, this emits the end flag instead of fetching.
        if (isFetchingList || !hasMore) {
            if (!hasMore) _islistEnd.value = true
            return
        }
        post.page += 1
        fetchList()
    }

    /**
     * Checks run in order: TTL switch off, then a pending request, then never fetched, then age.
     * Example: a list fetched 61 000 ms ago exceeds the 60 000 ms interval and returns true.
     */
    fun shouldRefresh(): Boolean {
        // TTL disabled — always refresh
        if (!FunSwitchDataHolder.isContactListTtlEnabled(getApplication())) return true
        // Pending refresh requested
        if (refreshPending) return true
        // No data fetched yet
        if (lastFetchTime == 0L) return true
        // Timer expired (60 seconds)
        return System.currentTimeMillis() - lastFetchTime > REFRESH_INTERVAL
    }

    /**
     * Makes shouldRefresh return true until the next successful list load clears the flag.
     */
    fun markRefreshPending() {
        refreshPending = true
    }

    /**
     * A zero fetch time makes shouldRefresh treat the list as never loaded.
     */
    fun resetTimer() {
        lastFetchTime = 0L
    }

    fun saveDetailReturnScrollPosition(position: Int, offset: Int) {
        detailReturnScrollPosition = position
        detailReturnScrollOffset = offset
    }

    fun clearDetailReturnScrollPosition() {
        detailReturnScrollPosition = -1
        detailReturnScrollOffset = 0
    }

    fun updatePostAndRefresh(newPost: NoticeMailFrom) {
        post = newPost
        forceRefresh()
    }

    /**
     * Clears isDataLoaded so a later loadDataIfNeeded will not skip while this reload is still
     * pending or has failed.
     */
    fun forceRefresh() {
        isDataLoaded = false
        loadFirstPage()
    }

    private fun fetchList(replaceExisting: Boolean = false) {
        viewModelScope.launch {
            isFetchingList = true
            _isListLoading.value = true
            try {
                // Example: 45 rows consumed gives page 3 (45 / 20 + 1) and offset 5, so the first
                // 5 rows of page 3, already held, are dropped.
                val currentDisplay = if (replaceExisting) 0 else localList.size + deletedCount
                val apiPage = if (replaceExisting) 1 else (currentDisplay / pageSize) + 1
                val offsetInPage = if (replaceExisting) 0 else (currentDisplay % pageSize)

                post.page = apiPage
                repository.getNoticeList(post, getGuid())
                    .onSuccess { result ->
                        val data = result.rtnData as? NoticeMailListOutput ?: return@onSuccess
                        // When handleApiStatus returns true, the response is not applied.
                        if (handleApiStatus(data)) return@onSuccess
                        _listMsg.value = data.msg
                        if (data.isSuccess == 1) {
                            totalCount = data.total
                            val newItems = data.mailLists.drop(offsetInPage)
                            if (replaceExisting) {
                                localList.clear()
                                // A replace rebuilds from page 1, so unconfirmed deletes no longer
                                // shift the page math.
                                deletedCount = 0
                            }
                            localList.addAll(newItems)
                            _mailList.value = ArrayList(localList)
                            lastFetchTime = System.currentTimeMillis()
                            refreshPending = false
                            isDataLoaded = true
                            // Only a first-page load clears the end flag; loadNextPage and
                            // refreshLoadedPages set it.
                            if (apiPage == 1) _islistEnd.value = false
                        }
                    }
                    .onFailure {
                        if (it is NeedLogoutException) _needLogout.value = it.msg
                        else _error.value = it.message
                    }
            } finally {
                isFetchingList = false
                _isListLoading.value = false
                // Sits in finally so that a queued refresh also runs after a failed or ignored
                // fetch.
                runPendingLoadedPagesRefresh()
            }
        }
    }

    /**
     * Example: 38 rows held, 2 pending deletes and a total of 40 means no more pages.
     */
    private val hasMore: Boolean
        get() = (localList.size + deletedCount) < totalCount

    /**
     * Runs inside the delete coroutine after a confirmed delete to pull in the rows that moved up
     * into the loaded range. Example: 38 rows held, deletedCount back to 0, gives page 2, offset
     * 18, and take(2) adds the new rows 39 and 40.
     */
    private suspend fun fetchMissingItems(missingCount: Int) {
        val currentDisplay = localList.size + deletedCount
        val apiPage = (currentDisplay / pageSize) + 1
        val offsetInPage = (currentDisplay % pageSize)

        post.page = apiPage
        repository.getNoticeList(post, getGuid())
            .onSuccess { result ->
                val data = result.rtnData as? NoticeMailListOutput ?: return@onSuccess
                if (handleApiStatus(data)) return@onSuccess
                if (data.isSuccess == 1) {
                    totalCount = data.total
                    val items = data.mailLists.drop(offsetInPage).take(missingCount)
                    localList.addAll(items)
                    _mailList.value = ArrayList(localList)
                }
            }
    }

    fun deleteItems(ids: ArrayList<Int>) {
        if (isFetchingDelete) return

        // Only ids present locally are captured for rollback, while deletedCount grows by every id
        // passed.
        val deletedItems = localList.filter { ids.contains(it.mailNo) }
        // Save original index for each item before removal
        val deletedIndexMap = deletedItems.associate { item ->
            item.mailNo to localList.indexOfFirst { it.mailNo == item.mailNo }
        }
        // Optimistic removal: the view updates before the server answers.
        localList.removeAll { ids.contains(it.mailNo) }
        // Keeps the page math pointing at the same server rows while the delete is in flight.
        deletedCount += ids.size
        _mailList.value = ArrayList(localList)

        viewModelScope.launch {
            isFetchingDelete = true
            _isDeleteLoading.value = true
            try {
                repository.deleteNoticeItem(ids, getGuid())
                    .onSuccess { result ->
                        val data = result.rtnData as BaseOutput
                        if (handleApiStatus(data)) {
                            rollback(deletedItems, deletedIndexMap, ids.size)
                            return@onSuccess
                        }
                        _deleteMsg.value = data.msg
                        if (data.isSuccess == 1) {
                            _deleteResult.value = true
                            // The server no longer holds these rows, so they leave both counts.
                            deletedCount -= ids.size
                            // Lowering the total first lets hasMore decide against the shrunken
                            // server list whether to refill.
                            totalCount -= ids.size
                            if (hasMore) fetchMissingItems(ids.size)
                        } else {
                            rollback(deletedItems, deletedIndexMap, ids.size)
                        }
                    }
                    .onFailure {
                        rollback(deletedItems, deletedIndexMap, ids.size)
                        if (it is NeedLogoutException) _needLogout.value = it.msg
                        else _error.value = it.message
                    }
            } finally {
                isFetchingDelete = false
                _isDeleteLoading.value = false
            }
        }
    }

    fun getDetail(mailNo: Int) {
        if (isFetchingDetail) return
        viewModelScope.launch {
            isFetchingDetail = true
            _isDetailLoading.value = true
            try {
                repository.getNoticeDetail(mailNo, getGuid())
                    .onSuccess { result ->
                        val data = result.rtnData as MailDetailInfo
                        if (handleApiStatus(data)) return@onSuccess
                        _detailMsg.value = data.msg
                        if (data.isSuccess == 1) _detailData.value = data
                    }
                    .onFailure {
                        if (it is NeedLogoutException) _needLogout.value = it.msg
                        else _error.value = it.message
                    }
            } finally {
                isFetchingDetail = false
                _isDetailLoading.value = false
            }
        }
    }

    /**
     * Reinserts rows in ascending original index, so each index is valid when used. Example:
     * removing c and f from a..g leaves [a,b,d,e,g]; c goes back at 2, then f at 5, rebuilding
     * a..g. Indexes beyond the current size are clamped, which appends.
     */
    private fun rollback(deletedItems: List<MailListObj>, deletedIndexMap: Map<Int, Int>, count: Int) {
        deletedItems.forEach { item ->
            val index = deletedIndexMap[item.mailNo] ?: localList.size
            localList.add(index.coerceAtMost(localList.size), item)
        }
        // Undoes the bump made in deleteItems, since the server still holds these rows.
        deletedCount -= count
        _mailList.value = ArrayList(localList)
    }

    // Account list
    fun getAccountUserList() {
        if (isFetchingAccountList) return
        viewModelScope.launch {
            isFetchingAccountList = true
            _isAccountListLoading.value = true
            try {
                repository.getAccountUserList(getGuid())
                    .onSuccess { result ->
                        val data = result.rtnData as BaseOutput
                        if (handleApiStatus(data)) return@onSuccess
                        _accountListMsg.value = data.msg
                        if (data.isSuccess == 1) {
                            _accountListData.value = result
                        }
                    }
                    .onFailure {
                        if (it is NeedLogoutException) _needLogout.value = it.msg
                        else _error.value = it.message
                    }
            } finally {
                isFetchingAccountList = false
                _isAccountListLoading.value = false
            }
        }
    }

    fun clearAccountListData() {
        // Emits an empty result so that observers drop the previous list.
        _accountListData.value = ResultHttpData()
    }

    /**
     * Builds a separate request with page 1 and the given page size, copying the filters so post
     * and its paging stay untouched.
     */
    private fun createRefreshPost(refreshSize: Int): NoticeMailFrom = NoticeMailFrom().apply {
        page = 1
        pageSize = refreshSize
        mailType = post.mailType
        interviewKind = post.interviewKind
        uNo = post.uNo
        tName = post.tName
        empNo = post.empNo
        dateStart = post.dateStart
        dateEnd = post.dateEnd
        replyWish = post.replyWish
        replyType = post.replyType
        tReaded = post.tReaded
        oReaded = post.oReaded
    }

    private fun runPendingLoadedPagesRefresh() {
        if (!refreshLoadedPagesPending) return
        // Cleared before the refresh starts, so a call arriving during that refresh can queue
        // again.
        refreshLoadedPagesPending = false
        refreshLoadedPages()
    }

    /**
     * Reloads every loaded row in one request. Example: 45 rows loaded asks for page 1 of size 45;
     * an empty list asks for 20.
     */
    fun refreshLoadedPages() {
        if (isFetchingList) {
            refreshLoadedPagesPending = true
            return
        }
        val refreshSize = localList.size.takeIf { it > 0 } ?: pageSize
        viewModelScope.launch {
            isFetchingList = true
            _isListLoading.value = true
            try {
                val result = repository.getNoticeList(
                    createRefreshPost(refreshSize),
                    getGuid()
                )
                result.onSuccess { resultData ->
                    val data = resultData.rtnData as? NoticeMailListOutput
                    // Re-emits the current list so observers get a value even when the response is
                    // unusable.
                    if (data == null || handleApiStatus(data)) {
                        _mailList.value = ArrayList(localList)
                        return@onSuccess
                    }
                    _listMsg.value = data.msg
                    if (data.isSuccess == 1) {
                        totalCount = data.total
                        localList.clear()
                        // Caps the rows kept at the reported total.
                        localList.addAll(data.mailLists.take(totalCount))
                        // The rebuilt list reflects the server directly, so pending deletes are no
                        // longer counted.
                        deletedCount = 0
                        _mailList.value = ArrayList(localList)
                        // Unlike fetchList, this sets the end flag either way, from the fresh
                        // counts.
                        _islistEnd.value = !hasMore
                        lastFetchTime = System.currentTimeMillis()
                        refreshPending = false
                        isDataLoaded = true
                    } else {
                        _mailList.value = ArrayList(localList)
                    }
                }.onFailure {
                    if (it is NeedLogoutException) _needLogout.value = it.msg
                    else _error.value = it.message
                    _mailList.value = ArrayList(localList)
                }
            } finally {
                isFetchingList = false
                _isListLoading.value = false
                runPendingLoadedPagesRefresh()
            }
        }
    }
}
