/*
 * Holds the company media editing screen's state for three sections: work-environment photos,
 * YouTube videos and product photos. loadData fetches two sources in parallel and maps them into
 * one CompanyMediaUiState, which later edits replace with updated copies. Local edits (update,
 * remove, reorder) change only that LiveData state. Removals queue non-zero aNo values in
 * pendingDeletedIds. The submit methods turn the current sections into upload lists, while the
 * single-item submit and delete methods build one payload directly and ignore local state. Every
 * save and delete runs in the shared currentJob slot and reports through isLoading, saveSuccess
 * and errorMessage.
 */
package tw.com.ralderio.onehr1.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorderel.api.ApiManagerKotlin
import com.lorderel.api.data.recruitWeb.ImgFile
import com.lorderel.api.data.recruitWeb.MediaData
import com.lorderel.api.data.recruitWeb.ProductImageUpload
import com.lorderel.api.data.recruitWeb.ProductIntroData
import com.lorderel.api.data.recruitWeb.YoutubeUpload
import com.lorderel.function.utils.UrlUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import tw.com.ralderio.onehr1.http.CompanyMediaRepository
import tw.com.ralderio.onehr1.view.company.CompanyDataModel

class CompanyMediaViewModel(
    application: Application,
    private val repository: CompanyMediaRepository
) : AndroidViewModel(application) {

    companion object {
        /**
         * Joined directly to each thumbnailImageName with no separator inserted, so any slash
         * between host and path has to come from the stored name itself.
         */
        private const val IMAGE_BASE_URL = "https://recruit.example"
    }

    /**
     * One slot shared by every save and delete method: each cancels whatever job is here before
     * storing its own, so at most one tracked request runs at a time. loadData's coroutine is not
     * stored here and is not cancelled by it.
     */
    private var currentJob: Job? = null

    private val _uiState = MutableLiveData<CompanyDataModel.CompanyMediaUiState>()
    val uiState: LiveData<CompanyDataModel.CompanyMediaUiState> = _uiState

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * Set only by loadData; saves and deletes use _isLoading instead, so a screen can tell a
     * refresh apart from a submit.
     */
    private val _isRefreshing = MutableLiveData(false)
    val isRefreshing: LiveData<Boolean> = _isRefreshing

    private val _errorMessage = MutableLiveData<String?>()
    val errorMessage: LiveData<String?> = _errorMessage

    /**
     * Every submit and delete sets this to false before starting and to true only on a successful
     * result, so observers see a fresh true for each success.
     */
    private val _saveSuccess = MutableLiveData<Boolean>()
    val saveSuccess: LiveData<Boolean> = _saveSuccess

    fun resetSaveSuccess() {
        _saveSuccess.value = false
    }

    fun resetErrorMessage() {
        _errorMessage.value = null
    }

    /**
     * Raises isRefreshing and clears the previous error before the two fetches start.
     */
    fun loadData(token: String) {
        viewModelScope.launch {
            _isRefreshing.value = true
            _errorMessage.value = null
            try {
                val bearer = "Bearer $token"
                // Both fetches are started before either is awaited, so they run at the same time;
                // the total wait is about the slower of the two rather than their sum.
                val mediaDeferred  = async { repository.fetchWorkAndVideo(bearer) }
                val productDeferred = async { repository.fetchProduct(bearer) }
                val mediaData   = mediaDeferred.await()
                val productData = productDeferred.await()
                // An error is shown only when both sources came back null. If just one is null,
                // its sections map to empty lists and the other source still fills the screen.
                if (mediaData == null && productData == null) {
                    _errorMessage.value = "載入失敗，請稍後再試"
                } else {
                    // A whole new state is built here, so local edits, reorders and queued
                    // deletions held in the previous state are replaced.
                    _uiState.value = CompanyDataModel.CompanyMediaUiState(
                        workEnvSection  = mapWorkEnvSection(mediaData),
                        videoSection    = mapVideoSection(mediaData),
                        productSection  = mapProductSection(productData)
                    )
                }
            } finally {
                // Runs on normal completion, on an exception and on cancellation, so the refresh
                // indicator cannot stay on after this coroutine ends.
                _isRefreshing.value = false
            }
        }
    }

    // ─── API 資料 → UI Model mapping ───────────────────────────────────────

    private fun sortedImgFiles(imgFiles: List<ImgFile>): List<ImgFile> {
        // sortedBy is stable, so files with equal sort values keep the order the server sent.
        return imgFiles.sortedBy { it.sort }
    }

    /**
     * A null mediaData or a null imgFiles list gives an empty item list rather than an error. Each
     * item's display URL is the base prefix plus the thumbnail name, passed through
     * UrlUtils.toServer. The stored file names are kept so a later upload can refer to the
     * existing file.
     */
    private fun mapWorkEnvSection(mediaData: MediaData?): CompanyDataModel.MediaSection {
        val items = mediaData?.imgFiles
            ?.let { sortedImgFiles(it) }
            ?.map { image ->
                CompanyDataModel.MediaItem(
                    aNo                  = image.aNo,
                    imageUrl             = UrlUtils.toServer("$IMAGE_BASE_URL${image.thumbnailImageName}"),
                    originalImageName    = image.originalImageName,
                    thumbnailImageName   = image.thumbnailImageName,
                    title                = image.title,
                    content              = image.info,
                    status               = mapConfirmedStatus(image.confirmed)
                )
            } ?: emptyList()
        // Allows at most 10 items, the same limit as the product section.
        return CompanyDataModel.MediaSection(
            id    = "work_env",
            title = "工作環境照",
            maxCount = 10,
            items = items
        )
    }

    /**
     * For videos, imageUrl carries the YouTube id rather than a web address.
     * mapVideoSectionToUploadList and submitSingleVideoItem send that field as the video
     * reference.
     */
    private fun mapVideoSection(mediaData: MediaData?): CompanyDataModel.MediaSection {
        val items = mediaData?.youTubes
            ?.sortedBy { it.sort }
            ?.map { youtube ->
                CompanyDataModel.MediaItem(
                    aNo    = youtube.aNo,
                    imageUrl = youtube.youTubeId,
                    title  = youtube.title,
                    status = mapConfirmedStatus(youtube.confirmed)
                )
            } ?: emptyList()
        // Allows at most 5 videos. isVideoSection and the hint text set this section apart from
        // the two photo sections.
        return CompanyDataModel.MediaSection(
            id            = "video",
            title         = "公司影音",
            maxCount         = 5,
            items         = items,
            emptyHint = "透過 Youtube 影片內容，讓人才更了解您的公司，僅限新增與您的企業有關之影片。",
            isVideoSection = true
        )
    }

    /**
     * Mirrors mapWorkEnvSection but reads from the product response. A null productData gives an
     * empty section.
     */
    private fun mapProductSection(productData: ProductIntroData?): CompanyDataModel.MediaSection {
        val items = productData?.imgFiles
            ?.let { sortedImgFiles(it) }
            ?.map { product ->
                CompanyDataModel.MediaItem(
                    aNo                = product.aNo,
                    imageUrl           = UrlUtils.toServer("$IMAGE_BASE_URL${product.thumbnailImageName}"),
                    originalImageName  = product.originalImageName,
                    thumbnailImageName = product.thumbnailImageName,
                    title              = product.title,
                    content            = product.info,
                    status             = mapConfirmedStatus(product.confirmed)
                )
            } ?: emptyList()
        return CompanyDataModel.MediaSection(
            id    = "product",
            title = "產品服務照",
            maxCount = 10,
            items = items
        )
    }

    /**
     * Maps the server's confirmed code to a status. For example 3 gives REVIEWING, and any code
     * other than 1, 2, 3 or 9 (such as 0) gives NONE.
     */
    fun mapConfirmedStatus(confirmed: Int): CompanyDataModel.MediaStatus {
        return when (confirmed) {
            1 -> CompanyDataModel.MediaStatus.APPROVED
            2 -> CompanyDataModel.MediaStatus.REVIEW_FAILED
            3 -> CompanyDataModel.MediaStatus.REVIEWING
            9 -> CompanyDataModel.MediaStatus.DELISTED
            else -> CompanyDataModel.MediaStatus.NONE
        }
    }

    // ─── Workplace 提交 ──────────────────────────────────────────────────────

    fun updateWorkEnvItem(position: Int, editItem: CompanyDataModel.ImageEditItem) {
        // Does nothing until loadData has produced a state.
        val state = _uiState.value ?: return
        val section = state.workEnvSection
        val newItems = section.items.toMutableList()
        val imageUrl = editItem.imageUrl
        val isLocal = imageUrl?.startsWith("content://") == true
        // For a local pick, the shown imageUrl stays the old server thumbnail and the picked
        // address goes into pendingImageUri. The stored file names are cleared so the upload
        // carries only the new file. Otherwise the file names and any earlier pending URI are
        // carried over from the item at this position.
        val newItem = CompanyDataModel.MediaItem(
            aNo              = editItem.aNo,
            imageUrl         = if (isLocal) newItems.getOrNull(position)?.imageUrl else editItem.imageUrl,
            originalImageName  = if (!isLocal) newItems.getOrNull(position)?.originalImageName  else null,
            thumbnailImageName = if (!isLocal) newItems.getOrNull(position)?.thumbnailImageName else null,
            pendingImageUri  = if (isLocal) editItem.imageUrl?.let { Uri.parse(it) } else newItems.getOrNull(position)?.pendingImageUri,
            title            = editItem.title,
            content          = editItem.content,
            status           = editItem.status
        )
        // An index past the end appends rather than inserting at that index. For example, position
        // 5 on a 2-item list adds the item at index 2.
        if (position < newItems.size) newItems[position] = newItem
        else newItems.add(newItem)

        _uiState.value = state.copy(
            workEnvSection = section.copy(items = newItems)
        )
    }

    fun updateVideoItem(position: Int, videoId: String, title: String, aNo: Int) {
        val state = _uiState.value ?: return
        val section = state.videoSection
        val newItems = section.items.toMutableList()
        // Keeps the review status of the video being replaced; a newly added video starts as NONE.
        val existingStatus = newItems.getOrNull(position)?.status ?: CompanyDataModel.MediaStatus.NONE
        val newItem = CompanyDataModel.MediaItem(
            aNo              = aNo,
            imageUrl         = videoId,
            title            = title,
            status           = existingStatus
        )
        if (position < newItems.size) newItems[position] = newItem
        else newItems.add(newItem)
        _uiState.value = state.copy(videoSection = section.copy(items = newItems))
    }


    /**
     * Clears the result flags even when there is no state yet and the method returns early.
     */
    fun submitWorkplace(token: String) {
        _saveSuccess.value      = false
        _errorMessage.value     = null

        val uiState = _uiState.value ?: return
        // Both lists are built from the state as it is now, before the coroutine starts, so edits
        // made while the request runs are not sent.
        val workplaceUploads = mapSectionToUploadList(uiState.workEnvSection)
        val videoUploads     = mapVideoSectionToUploadList(uiState.videoSection)

        currentJob?.cancel()
        currentJob = viewModelScope.launch {
            _isLoading.value = true
            val result = ApiManagerKotlin.saveWorkplace(
                getApplication<Application>().applicationContext,
                token,
                workplaceUploads,
                videoUploads
            )

            // A result may set success, an error message or neither. A failure with no message
            // falls back to the generic save-failed text.
            if (result.isSuccess) _saveSuccess.value = true
            result.exceptionOrNull()?.let {
               _errorMessage.value = it.message ?: "儲存失敗，請稍後再試"
            }

            _isLoading.value = false
        }
    }

    /**
     * Clears isLoading at once instead of waiting for the cancelled job to reach its own reset.
     */
    fun cancelCurrentRequest() {
        currentJob?.cancel()
        _isLoading.value = false
    }
    // MediaItem → ProductImageUpload（對齊 API 欄位）
    private fun mapSectionToUploadList(
        section: CompanyDataModel.MediaSection
    ): List<ProductImageUpload> {
        // Sort values come from list position starting at 1. For example, items [aNo 5, aNo 0]
        // send sort 1 and sort 2, so reordering in the UI changes what the server stores. The last
        // flag is always false for these entries.
        val active = section.items.mapIndexed { index, item ->
            ProductImageUpload(
                item.aNo,
                item.title,
                item.content,
                item.pendingImageUri,
                item.originalImageName,
                item.thumbnailImageName,
                index + 1,
                false,
                false
            )
        }
        // Each queued deletion is sent with sort 0, empty text, no files and the first trailing
        // flag set to true. For example, pendingDeletedIds [7] adds one entry for aNo 7 after the
        // active ones.
        val deleted = section.pendingDeletedIds.map { aNo ->
            ProductImageUpload(
                aNo,
                "",
                "",
                null,
                null,
                null,
                0,
                true,
                false
            )
        }
        return active + deleted
    }

    private fun mapVideoSectionToUploadList(
        section: CompanyDataModel.MediaSection
    ): List<YoutubeUpload> {
        // A null video id is sent as an empty string. The positional sort works the same way as
        // for images.
        val active = section.items.mapIndexed { index, item ->
            YoutubeUpload(
                item.aNo,
                item.title,
                item.imageUrl ?: "",
                index + 1,
                false,
                false
            )
        }
        // For videos, deletion sets the second trailing flag instead of the first, the reverse of
        // the image payload.
        val deleted = section.pendingDeletedIds.map { aNo ->
            YoutubeUpload(aNo, "", "", 0, false, true)
        }
        return active + deleted
    }

    fun submitProductSection(token: String) {
        val uiState = _uiState.value ?: return
        // Only the product photo list is sent; the product intro read below does not go into the
        // call.
        val uploadList  = mapSectionToUploadList(uiState.productSection)  // 含刪除清單
        val productIntro = uiState.productIntro                            // 可為 null

        _saveSuccess.value = false
        _errorMessage.value = null
        currentJob?.cancel()
        currentJob = viewModelScope.launch {
            _isLoading.value = true
            val result = ApiManagerKotlin.saveProduct(
                getApplication<Application>().applicationContext,
                token,
                uploadList
            )
            if (result.isSuccess) _saveSuccess.value = true
            result.exceptionOrNull()?.let {
                _errorMessage.value = it.message ?: "儲存失敗，請稍後再試"
            }
            _isLoading.value = false
        }
    }


    //檢查所有工作環境圖片、公司影音與產品服務照的狀態
    fun getOverallMediaStatus(): String {
        // Returns "PENDING_UPLOAD" before any data has loaded.
        val state = _uiState.value ?: return "PENDING_UPLOAD"

        // 收集工作環境圖片 + 工作影片 + 產品服務照的 status
        val realItems = state.workEnvSection.items +
                state.videoSection.items +
                state.productSection.items

        // Checks run in order of priority, so the first match wins. For example, items [APPROVED,
        // REVIEWING] give "REVIEWING", and a list holding only NONE or DELISTED items, or no
        // items, gives "PENDING_UPLOAD".
        return when {
            // 🔴 有任何一件「不通過」，整體就是「不通過」
            realItems.any { it.status == CompanyDataModel.MediaStatus.REVIEW_FAILED } -> "REVIEW_FAILED"

            // 🟡 有執行中的，整體就是「審核中」
            realItems.any { it.status == CompanyDataModel.MediaStatus.REVIEWING } -> "REVIEWING"

            // 🟢 有任一件審核過(已使用)，整體就是「已使用」
            realItems.any { it.status == CompanyDataModel.MediaStatus.APPROVED } -> "APPROVED"

            // ⚪ 其餘情況，回傳「待上傳」
            else -> "PENDING_UPLOAD"
        }
    }


    // 更新或新增產品項目
    fun updateProductItem(position: Int, editItem: CompanyDataModel.ImageEditItem) {
        val state   = _uiState.value ?: return
        val section = state.productSection

        // 使用 toMutableList() 確保可更改長度
        val newItems = section.items.toMutableList()

        // 取得現有項目
        val existingItem = newItems.getOrNull(position)

        // isLocalUri can only be true when imageUrl is non-null, so the Uri.parse below always
        // receives a string.
        val isLocalUri = editItem.imageUrl?.startsWith("content://") == true

        // 建構新的 item
        val newItem = CompanyDataModel.MediaItem(
            aNo = editItem.aNo,
            imageUrl = if (isLocalUri) existingItem?.imageUrl else editItem.imageUrl,
            originalImageName  = if (!isLocalUri) existingItem?.originalImageName  else null,
            thumbnailImageName = if (!isLocalUri) existingItem?.thumbnailImageName else null,
            pendingImageUri = if (isLocalUri) Uri.parse(editItem.imageUrl) else existingItem?.pendingImageUri,
            title = editItem.title,
            content = editItem.content,
            status = editItem.status
        )

        // 如果索引在範圍內，則取代；如果索引 >= 大小 (新增項目)，則加入
        if (position < newItems.size) {
            // Replaces in place. The else branch appends to the end whatever the requested index
            // was.
            newItems[position] = newItem
        } else {
            // 對於空白佔位符或新建立項目，將其加入清單。
            newItems.add(newItem)
        }

        // 重要的：使用更新後的 'newItems' 清單來更新狀態
        _uiState.value = state.copy(productSection = section.copy(items = newItems))
    }

    /**
     * Sends one deletion straight to the server without touching uiState, so the local list still
     * shows the item until the state is changed or reloaded.
     */
    fun deleteSingleWorkplaceImage(token: String, aNo: Int) {
        _saveSuccess.value  = false
        _errorMessage.value = null

        currentJob?.cancel()
        currentJob = viewModelScope.launch {
            _isLoading.value = true
            try {
                // Same fields as a queued deletion in mapSectionToUploadList: empty text, no
                // files, sort 0 and the first trailing flag true.
                val deletePayload = ProductImageUpload(
                    aNo,
                    "",
                    "",
                    null,
                    null,
                    null,
                    0,
                    true,
                    false
                )
                // The image list carries the deletion and the video list is empty.
                val result = ApiManagerKotlin.saveWorkplace(
                    getApplication<Application>().applicationContext,
                    token,
                    listOf(deletePayload),
                    emptyList()
                )
                if (result.isSuccess) _saveSuccess.value = true
                result.exceptionOrNull()?.let {
                    _errorMessage.value = it.message ?: "刪除失敗，請稍後再試"
                }
            } finally {
                _isLoading.value = false  // ← 保證 loading 一定會被重置
            }
        }
    }

    /**
     * Deletes one video through the same workplace call; the payload goes in the second list, with
     * its second flag set, as in mapVideoSectionToUploadList.
     */
    fun deleteSingleVideoItem(token: String, aNo: Int) {
        _saveSuccess.value  = false
        _errorMessage.value = null

        currentJob?.cancel()
        currentJob = viewModelScope.launch {
            _isLoading.value = true
            try {
                val deletePayload = YoutubeUpload(
                    aNo,
                    "",
                    "",
                    0,
                    false,
                    true
                )
                val result = ApiManagerKotlin.saveWorkplace(
                    getApplication<Application>().applicationContext,
                    token,
                    emptyList(),
                    listOf(deletePayload)
                )
                if (result.isSuccess) _saveSuccess.value = true
                result.exceptionOrNull()?.let {
                    _errorMessage.value = it.message ?: "刪除失敗，請稍後再試"
                }
            } finally {
                _isLoading.value = false
            }
        }
    }

// 產品服務照單筆刪除
fun deleteSingleProductItem(token: String, aNo: Int) {
    // Like the other single-item calls, it clears old results first and replaces any job already
    // running.
    _saveSuccess.value  = false
    _errorMessage.value = null

    currentJob?.cancel()
    currentJob = viewModelScope.launch {
        _isLoading.value = true
        try {
            val deletePayload = ProductImageUpload(
                aNo,
                "",
                "",
                null,
                null,
                null,
                0,
                true,
                false
            )
            // Uses the product endpoint, so a product deletion never touches workplace images or
            // videos.
            val result = ApiManagerKotlin.saveProduct(
                getApplication<Application>().applicationContext,
                token,
                listOf(deletePayload)
            )
            if (result.isSuccess) _saveSuccess.value = true
            result.exceptionOrNull()?.let {
                _errorMessage.value = it.message ?: "刪除失敗，請稍後再試"
            }
        } finally {
            _isLoading.value = false
        }
    }
}

    // 產品服務照單筆上傳（審核不通過的項目會標記為重新送審）
    fun submitSingleProductItem(token: String, item: CompanyDataModel.MediaItem, sort: Int) {
        // Unlike the section submit, the caller supplies the sort value, and the item is sent
        // alone.
        _saveSuccess.value  = false
        _errorMessage.value = null

        currentJob?.cancel()
        currentJob = viewModelScope.launch {
            _isLoading.value = true
            try {
                // The last flag is true only when the item's status is REVIEW_FAILED. Every other
                // status sends false, as the section-wide submit always does.
                val upload = ProductImageUpload(
                    item.aNo,
                    item.title,
                    item.content,
                    item.pendingImageUri,
                    item.originalImageName,
                    item.thumbnailImageName,
                    sort,
                    false,
                    item.status == CompanyDataModel.MediaStatus.REVIEW_FAILED
                )
                val result = ApiManagerKotlin.saveProduct(
                    getApplication<Application>().applicationContext,
                    token,
                    listOf(upload)
                )
                if (result.isSuccess) _saveSuccess.value = true
                result.exceptionOrNull()?.let {
                    _errorMessage.value = it.message ?: "儲存失敗，請稍後再試"
                }
            } finally {
                _isLoading.value = false
            }
        }
    }


    // 工作環境照單筆上傳
    fun submitSingleWorkplaceImage(token: String, item: CompanyDataModel.MediaItem, sort: Int) {
        // Same as the product single upload but sent to the workplace call, with no resubmit flag
        // set.
        _saveSuccess.value  = false
        _errorMessage.value = null

        currentJob?.cancel()
        currentJob = viewModelScope.launch {
            _isLoading.value = true
            try {
                val upload = ProductImageUpload(
                    item.aNo,
                    item.title,
                    item.content,
                    item.pendingImageUri,
                    item.originalImageName,
                    item.thumbnailImageName,
                    sort,
                    false,
                    false
                )
                val result = ApiManagerKotlin.saveWorkplace(
                    getApplication<Application>().applicationContext,
                    token,
                    listOf(upload),
                    emptyList()
                )
                if (result.isSuccess) _saveSuccess.value = true
                result.exceptionOrNull()?.let {
                    _errorMessage.value = it.message ?: "儲存失敗，請稍後再試"
                }
            } finally {
                _isLoading.value = false
            }
        }
    }

    // 公司影音單筆上傳
    fun submitSingleVideoItem(
        token: String,
        videoId: String,
        title: String,
        aNo: Int,
        sort: Int
    ) {
        // Builds the payload from the arguments rather than from a state item, so the caller must
        // pass the current aNo and video id.
        _saveSuccess.value  = false
        _errorMessage.value = null

        currentJob?.cancel()
        currentJob = viewModelScope.launch {
            _isLoading.value = true
            try {
                val upload = YoutubeUpload(
                    aNo,
                    title,
                    videoId,
                    sort,
                    false,
                    false
                )
                // The video goes in the second list and the image list stays empty.
                val result = ApiManagerKotlin.saveWorkplace(
                    getApplication<Application>().applicationContext,
                    token,
                    emptyList(),
                    listOf(upload)
                )
                if (result.isSuccess) _saveSuccess.value = true
                result.exceptionOrNull()?.let {
                    _errorMessage.value = it.message ?: "儲存失敗，請稍後再試"
                }
            } finally {
                _isLoading.value = false
            }
        }
    }


    /**
     * A position outside the list returns without change.
     */
    fun removeWorkEnvItem(position: Int) {
        val state   = _uiState.value ?: return
        val section = state.workEnvSection
        val newItems = section.items.toMutableList()

        val item = newItems.getOrNull(position) ?: return
        newItems.removeAt(position)

        // Only items with a non-zero aNo are queued for deletion; an item with aNo 0 is simply
        // dropped. For example, removing [aNo 3] queues 3, while removing an item with aNo 0
        // leaves pendingDeletedIds as it was.
        val newDeletedIds = if (item.aNo != 0)
            section.pendingDeletedIds + item.aNo
        else
            section.pendingDeletedIds

        _uiState.value = state.copy(
            workEnvSection = section.copy(
                items             = newItems,
                pendingDeletedIds = newDeletedIds
            )
        )
    }

    /**
     * Same removal rules as removeWorkEnvItem, applied to the product section; the queued ids go
     * out with the next submitProductSection.
     */
    fun removeProductItem(position: Int) {
        val state   = _uiState.value ?: return
        val section = state.productSection
        val newItems = section.items.toMutableList()

        val item = newItems.getOrNull(position) ?: return
        newItems.removeAt(position)

        val newDeletedIds = if (item.aNo != 0)
            section.pendingDeletedIds + item.aNo
        else
            section.pendingDeletedIds

        _uiState.value = state.copy(
            productSection = section.copy(
                items             = newItems,
                pendingDeletedIds = newDeletedIds
            )
        )
    }

    /**
     * Same removal rules for videos; the queued ids become delete entries in
     * mapVideoSectionToUploadList.
     */
    fun removeVideoItem(position: Int) {
        val state   = _uiState.value ?: return
        val section = state.videoSection
        val newItems = section.items.toMutableList()

        val item = newItems.getOrNull(position) ?: return
        newItems.removeAt(position)

        val newDeletedIds = if (item.aNo != 0)
            section.pendingDeletedIds + item.aNo
        else
            section.pendingDeletedIds

        _uiState.value = state.copy(
            videoSection = section.copy(
                items             = newItems,
                pendingDeletedIds = newDeletedIds
            )
        )
    }

    /**
     * Replaces the whole item list with the given order, so the list passed in must hold every
     * item that should remain.
     */
    fun reorderWorkEnvItems(orderedItems: List<CompanyDataModel.ProductServiceItem>) {
        val state = _uiState.value ?: return
        val section = state.workEnvSection
        // Items are rebuilt from the reordered list, with stored file names taken from the matching
        // current item. pendingDeletedIds is kept as is through section.copy.
        val mediaItems = orderedItems.map { item ->
            val existing = section.items.firstOrNull { it.aNo != 0 && it.aNo == item.aNo }
            // Items with no match, including every item with aNo 0, get null file names. Null
            // title and content become empty strings.
            CompanyDataModel.MediaItem(
                aNo              = item.aNo,
                imageUrl         = item.imageUrl,
                originalImageName  = existing?.originalImageName,
                thumbnailImageName = existing?.thumbnailImageName,
                pendingImageUri  = item.pendingImageUri,
                title            = item.title ?: "",
                content          = item.content ?: "",
                status           = item.status
            )
        }
        _uiState.value = state.copy(workEnvSection = section.copy(items = mediaItems))
    }

    /**
     * Same rebuild as reorderWorkEnvItems. Matching skips aNo 0, so two new items cannot pick up
     * each other's stored file names.
     */
    fun reorderProductItems(orderedItems: List<CompanyDataModel.ProductServiceItem>) {
        val state = _uiState.value ?: return
        val section = state.productSection
        val mediaItems = orderedItems.map { item ->
            val existing = section.items.firstOrNull { it.aNo != 0 && it.aNo == item.aNo }
            CompanyDataModel.MediaItem(
                aNo              = item.aNo,
                imageUrl         = item.imageUrl,
                originalImageName  = existing?.originalImageName,
                thumbnailImageName = existing?.thumbnailImageName,
                pendingImageUri  = item.pendingImageUri,
                title            = item.title ?: "",
                content          = item.content ?: "",
                status           = item.status
            )
        }
        // section.copy keeps the queued deletions, so a reorder does not drop pending removals.
        _uiState.value = state.copy(productSection = section.copy(items = mediaItems))
    }

    /**
     * Video items carry no file names, so nothing is looked up from the current list.
     */
    fun reorderVideoItems(orderedItems: List<CompanyDataModel.ProductServiceItem>) {
        val state = _uiState.value ?: return
        val section = state.videoSection
        // When no video id can be taken from sourceUrl, including a null sourceUrl treated as an
        // empty string, the item's existing imageUrl is used as the id.
        val mediaItems = orderedItems.map { item ->
            CompanyDataModel.MediaItem(
                aNo              = item.aNo,
                imageUrl         = CompanyDataModel.YoutubeUtil.extractVideoId(item.sourceUrl ?: "") ?: item.imageUrl,
                title            = item.title ?: "",
                status           = item.status
            )
        }
        // As in the photo sections, pendingDeletedIds survives because only the items field is
        // replaced.
        _uiState.value = state.copy(videoSection = section.copy(items = mediaItems))
    }


}
