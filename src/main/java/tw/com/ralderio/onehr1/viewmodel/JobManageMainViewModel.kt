/*
 * Tracks which job-management tabs await a reload or a progress indicator, and loads per-status
 * job counts into LiveData. Tab flags sit in two synchronized sets that mark methods fill and
 * consume methods drain, each consume returning true once per mark. A request version number lets
 * only the newest count request, or a local count change, publish results.
 */
package tw.com.ralderio.onehr1.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorderel.api.data.TalentPost.EmpRoleCountOutput
import com.lorderel.api.data.TalentPost.EmpRoleCountPost
import kotlinx.coroutines.launch
import tw.com.ralderio.onehr1.apiRepository.JobMainRepository
import tw.com.ralderio.onehr1.apiRepository.NeedLogoutException

/**
 * ğŸ“± èŒç¼ºç®¡ç†ä¸»é é¢çš„ ViewModel
 */
class JobManageMainViewModel(application: Application) : BaseViewModel(application) {

    private val repository = JobMainRepository()

    /**
     * Positions awaiting reload; as a set, repeated marks need only one consume.
     */
    private val pendingRefreshTabs = linkedSetOf<Int>()

    private val pendingProgressTabs = linkedSetOf<Int>()

    private var currentTabPosition: Int = 0

    @Synchronized
    fun markTabPendingRefresh(position: Int) {
        pendingRefreshTabs.add(position)
    }

    @Synchronized
    fun isTabPendingRefresh(position: Int): Boolean {
        return pendingRefreshTabs.contains(position)
    }

    @Synchronized
    fun consumeTabPendingRefresh(position: Int): Boolean {
        return pendingRefreshTabs.remove(position)
    }

    @Synchronized
    fun markAllTabsPendingRefresh(tabCount: Int) {
        pendingRefreshTabs.clear()
        // Clearing progress flags too means tabs marked here reload without progress, even if an
        // earlier call asked for it.
        pendingProgressTabs.clear()
        for (index in 0 until tabCount) {
            pendingRefreshTabs.add(index)
        }
    }

    @Synchronized
    fun markAllTabsPendingRefreshWithProgress(tabCount: Int) {
        pendingRefreshTabs.clear()
        pendingProgressTabs.clear()
        for (index in 0 until tabCount) {
            pendingRefreshTabs.add(index)
            pendingProgressTabs.add(index)
        }
    }

    /**
     * å–å¾—ç•¶å‰æ¨™ç±¤é ä½ç½®
     */
    fun getCurrentTabPosition(): Int = currentTabPosition

    /**
     * è¨­ç½®æ¨™ç±¤é ä½ç½®
     */
    fun setCurrentTabPosition(position: Int) {
        currentTabPosition = position
    }

    @Synchronized
    fun consumeTabPendingProgress(position: Int): Boolean {
        return pendingProgressTabs.remove(position)
    }

    /**
     * ğŸ“Š è·ç¼ºç¸½æ•¸é‡ï¼ˆLiveDataï¼‰
     * ç”¨æ–¼é¡¯ç¤ºå„ç‹€æ…‹è·ç¼ºæ•¸é‡
     */
    private val _jobListCount = MutableLiveData<EmpRoleCountOutput>()
    val jobListCount: MutableLiveData<EmpRoleCountOutput>
        get() = _jobListCount

    /**
     * â³ è·ç¼ºæ•¸é‡è¼‰å…¥ç‹€æ…‹
     */
    private val _isCountLoading = MutableLiveData<Boolean>()
    val isCountLoading: LiveData<Boolean>
        get() = _isCountLoading

    /**
     * ğŸ“ è·ç¼ºæ•¸é‡è¨Šæ¯
     */
    private val _countMsg = MutableLiveData<String>()
    val countMsg: LiveData<String>
        get() = _countMsg

    /**
     * ğŸ”§ API åƒæ•¸
     */
    private var post: EmpRoleCountPost = EmpRoleCountPost()

    /**
     * Bumped by each fetch and local count change; after two fetches, versions 1 and 2 exist and
     * only the response for 2 is used.
     */
    private var jobCountRequestVersion: Int = 0

    /**
     * âš¡ å‘¼å«è·ç¼ºæ•¸é‡ API
     */
    fun fetchJobCount() {
        // Capture post and guid now so a later setJobCountAPIData call cannot alter this in-flight
        // request.
        val requestVersion = ++jobCountRequestVersion
        val requestPost = post
        val requestGuid = guid
        viewModelScope.launch {
            _isCountLoading.value = true
            try {
                val result = repository.getJobTotalCount(requestPost, requestGuid)
                result.onSuccess { successData ->
                    if (requestVersion != jobCountRequestVersion) return@onSuccess
                    val output = successData.rtnData as? EmpRoleCountOutput ?: return@onSuccess
                    // The message is published only when handleApiStatus returns false, and the
                    // counts only when isSuccess is also 1.
                    if (!handleApiStatus(output)) {
                        _countMsg.value = output.msg
                        if (output.isSuccess == 1) {
                            _jobListCount.value = output
                        }
                    }
                }
                result.onFailure { error ->
                    if (requestVersion != jobCountRequestVersion) return@onFailure
                    when (error) {
                        is NeedLogoutException -> _needLogout.value = error.msg
                        else -> _error.value = error.message
                    }
                }
            } finally {
                // An outdated request leaves the loading flag to the newer request or to
                // updateJobCountForStatusChange.
                if (requestVersion == jobCountRequestVersion) {
                    _isCountLoading.value = false
                }
            }
        }
    }

    /**
     * ğŸ“ è¨­ç½®è·ç¼ºæ•¸é‡ API åƒæ•¸
     */
    fun setJobCountAPIData(post: EmpRoleCountPost, guid: String) {
        this.post = post
        this.guid = guid
    }

    /**
     * ğŸ“Š åŒæ­¥æ›´æ–°è·ç¼ºè¨ˆæ•¸ï¼ˆç‹€æ…‹è®Šæ›´å¾Œé¿å…ç­‰å¾… APIï¼‰
     */
    fun updateJobCountForStatusChange(beforeTabPosition: Int, afterTabPosition: Int) {
        // Only the first three tabs carry counts; other positions or a move within one tab change
        // nothing.
        if (beforeTabPosition !in 0..2 || afterTabPosition !in 0..2) return
        if (beforeTabPosition == afterTabPosition) return

        val currentData = _jobListCount.value ?: return
        // Copied and padded so that counts such as [5] become [5, 0, 0] before indexing.
        val updatedCounts = ArrayList(currentData.counts)
        // ç¢ºä¿é™£åˆ—æœ‰è¶³å¤ å…ƒç´ ï¼ˆè‡³å°‘ index 0~2ï¼‰
        while (updatedCounts.size < 3) {
            updatedCounts.add(0)
        }
        // For counts [5, 2, 1] moving from 0 to 2 gives [4, 2, 2]; a source of 0 stays 0.
        updatedCounts[beforeTabPosition] = (updatedCounts[beforeTabPosition] - 1).coerceAtLeast(0)
        updatedCounts[afterTabPosition] += 1

        // Makes any in-flight fetch stale so it cannot overwrite this change; its finally then
        // skips clearing loading, so that happens here.
        jobCountRequestVersion++
        if (_isCountLoading.value == true) _isCountLoading.value = false
        currentData.counts = updatedCounts
        _jobListCount.value = currentData
    }
}
