/*
 * Tracks the edits to one video entry. loadItem records the entry as both current and original,
 * and each URL or title edit copies the current item before the status is recomputed against the
 * original. A valid URL edit also launches a title fetch in viewModelScope, which overwrites the
 * title when it returns. submit marks the item REVIEWING and makes it the new original, so later
 * comparisons start from the submitted values.
 */
package tw.com.ralderio.onehr1.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import tw.com.torrovik.IMAndroidSdk.LogInfo
import tw.com.ralderio.onehr1.view.company.CompanyDataModel.MediaStatus
import tw.com.ralderio.onehr1.view.company.CompanyDataModel.UrlValidationState
import tw.com.ralderio.onehr1.view.company.CompanyDataModel.VideoEditItem
import tw.com.ralderio.onehr1.view.company.CompanyDataModel.YoutubeUtil

@StabilityInferred(parameters = 0)
class VideoEditViewModel : ViewModel() {

    private val _item = MutableLiveData<VideoEditItem>()
    val item: LiveData<VideoEditItem> = _item

    private val _urlValidation = MutableLiveData(UrlValidationState.EMPTY)
    val urlValidation: LiveData<UrlValidationState> = _urlValidation

    private val _isFetchingTitle = MutableLiveData(false)
    val isFetchingTitle: LiveData<Boolean> = _isFetchingTitle

    private val _fetchTitleError = MutableLiveData(false)
    /** 影片標題取得失敗時為 true */
    val fetchTitleError: LiveData<Boolean> = _fetchTitleError

    private var originalItem: VideoEditItem? = null

    /** 原始媒體狀態 */
    val originalStatus: MediaStatus? get() = originalItem?.status

    /**
     * 判斷使用者是否有未儲存的變更（影片網址或標題與進入頁面時不一致）。
     */
    fun hasUnsavedChanges(): Boolean {
        // Compares only youtubeUrl and title, so a status change made by syncPendingUploadStatus
        // or submit never counts as unsaved. With no item or no original loaded, it reports false.
        val current = _item.value ?: return false
        val original = originalItem ?: return false
        val urlChanged = current.youtubeUrl != original.youtubeUrl
        val titleChanged = current.title != original.title
        LogInfo.d("VideoEditVM", "hasUnsavedChanges: urlChanged=$urlChanged (${current.youtubeUrl} vs ${original.youtubeUrl}), titleChanged=$titleChanged (${current.title} vs ${original.title})")
        return urlChanged || titleChanged
    }

    /**
     * 影片網址是否為唯讀。
     *
     * - NONE / 待上傳（PENDING_UPLOAD）：可編輯
     * - 其他狀態：唯讀
     */
    fun isUrlReadOnly(): Boolean {
        // With no item loaded, the URL counts as read-only.
        val status = _item.value?.status ?: return true
        return status !in setOf(MediaStatus.NONE, MediaStatus.PENDING_UPLOAD)
    }

    fun loadItem(initialItem: VideoEditItem) {
        originalItem = initialItem
        _item.value = initialItem
        LogInfo.d("VideoEditVM", "loadItem: url=${initialItem.youtubeUrl}, title=${initialItem.title}, status=${initialItem.status}")
        // A non-blank loaded URL is marked VALID without being checked by YoutubeUtil, and this
        // state lasts until the next URL edit.
        _urlValidation.value = if (initialItem.youtubeUrl.isBlank()) {
            UrlValidationState.EMPTY
        } else {
            UrlValidationState.VALID
        }
    }

    fun onTitleChanged(title: String) {
        // With no item loaded, the safe call leaves the value null, and syncPendingUploadStatus
        // then returns early.
        _item.value = _item.value?.copy(title = title)
        syncPendingUploadStatus()
    }

    fun onUrlChanged(url: String) {
        val current = _item.value ?: return
        _item.value = current.copy(youtubeUrl = url)
        
        // Validation follows the new text: blank gives EMPTY, a URL that YoutubeUtil accepts gives
        // VALID, and anything else gives INVALID.
        if (url.isBlank()) {
            _urlValidation.value = UrlValidationState.EMPTY
        } else if (YoutubeUtil.isValidYoutubeUrl(url)) {
            _urlValidation.value = UrlValidationState.VALID
            // Each valid URL edit starts its own fetch and cancels the previous one. Only the
            // latest fetch sets the title.
            fetchTitleAutomatically(url)
        } else {
            _urlValidation.value = UrlValidationState.INVALID
        }
        syncPendingUploadStatus()
    }

    private var fetchTitleJob: Job? = null

    private fun fetchTitleAutomatically(url: String) {
        fetchTitleJob?.cancel()
        fetchTitleJob = viewModelScope.launch {
            // The flag is cleared after either outcome, and fetchTitleError always reflects the
            // most recent fetch to finish.
            _isFetchingTitle.value = true
            val title = YoutubeUtil.fetchVideoTitle(url)
            // A null result counts as a failure, and the title the user typed is kept as it is.
            if (title != null) {
                _item.value = _item.value?.copy(title = title)
                _fetchTitleError.value = false
            } else {
                _fetchTitleError.value = true
            }
            _isFetchingTitle.value = false
        }
    }

    /**
     * 有未儲存的變更時轉為待上傳（PENDING_UPLOAD），否則還原為原始狀態。
     */
    private fun syncPendingUploadStatus() {
        val original = originalItem ?: return
        val current = _item.value ?: return
        val hasChanged = hasUnsavedChanges()
        // For example, with an original status of REVIEWING, a URL edit turns the status into
        // PENDING_UPLOAD, and editing the URL and title back restores REVIEWING. The status checks
        // skip writes that would leave the status unchanged.
        when {
            hasChanged && current.status != MediaStatus.PENDING_UPLOAD ->
                _item.value = current.copy(status = MediaStatus.PENDING_UPLOAD)
            !hasChanged && current.status != original.status ->
                _item.value = current.copy(status = original.status)
        }
    }

    fun submit() {
        val current = _item.value ?: return
        // When canSubmit fails, nothing changes; otherwise only the observed item and the stored
        // original are updated.
        if (!canSubmit()) return
        // 以 REVIEWING 送出；原始值同步更新，確保送出後不再觸發 PENDING_UPLOAD
        val submitted = current.copy(status = MediaStatus.REVIEWING)
        _item.value = submitted
        originalItem = submitted
    }

    fun canSubmit(): Boolean {
        val current = _item.value ?: return false
        // Both conditions are needed. URL validity comes from the last loadItem or URL edit, and a
        // blank title blocks submitting even with a valid URL.
        return _urlValidation.value == UrlValidationState.VALID &&
                current.title.isNotBlank()
    }
}
