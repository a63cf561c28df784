/*
 * Edits one image item against a baseline copy. loadItem sets both the observable item and the
 * baseline, and every later edit replaces the LiveData value with a modified copy. Image, title
 * and content edits rerun syncPendingUploadStatus, which sets the status to PENDING_UPLOAD while
 * any of those fields differs from the baseline and returns it to the baseline status once all of
 * them match again. submit marks the item REVIEWING and makes it the new baseline. loadItem must
 * run first, because each edit copies the current value and leaves it null otherwise.
 */
package tw.com.ralderio.onehr1.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import tw.com.ralderio.onehr1.view.company.CompanyDataModel

class ImageEditViewModel : ViewModel() {

    private val _item = MutableLiveData<CompanyDataModel.ImageEditItem>()
    val item: LiveData<CompanyDataModel.ImageEditItem> = _item

    /**
     * Baseline for change checks and for restoring the status; while it is null, hasUnsavedChanges
     * returns false and syncPendingUploadStatus returns early.
     */
    private var originalItem: CompanyDataModel.ImageEditItem? = null

    /**
     * 從外部帶入資料，並記錄原始狀態供後續比對使用
     */
    fun loadItem(initialItem: CompanyDataModel.ImageEditItem) {
        // imageUrl 有值 = 已選過圖片，預設打勾保留授權資訊
        val resolvedItem = if (!initialItem.imageUrl.isNullOrBlank()) {
            initialItem.copy(isCopyrightConfirmed = true)
        } else {
            initialItem
        }
        // The baseline and the current value start identical, so hasUnsavedChanges is false right
        // after loading.
        originalItem = resolvedItem
        _item.value = resolvedItem
    }

    /**
     * 使用者選取新圖片（從相簿或預覽確認）
     * 若選取的是原始照片，保留授權資料；若換成不同的照片，清空授權資料
     */
    fun onImageSelected(uri: String) {
        // Example: with baseline URL a and confirmation true, picking b clears both image names
        // and the check; picking a again takes the check from the baseline.
        val isOriginal = uri == originalItem?.imageUrl
        val isConfirmed = isOriginal && originalItem?.isCopyrightConfirmed == true
        // 換照片時一並清空該照片的授權資料，重新選回原始照片時保留
        _item.value = _item.value?.copy(
            imageUrl = uri,
            originalImageName = if (isOriginal) _item.value?.originalImageName else null,
            thumbnailImageName = if (isOriginal) _item.value?.thumbnailImageName else null,
            isCopyrightConfirmed = isConfirmed
        )
        // 不直接更新 status，改由 syncPendingUploadStatus() 統一判斷
        syncPendingUploadStatus()
    }

    /**
     * 更新標題，同步判斷送審按鈕與狀態
     */
    fun onTitleChanged(title: String) {
        _item.value = _item.value?.copy(title = title)
        syncPendingUploadStatus()
    }

    /**
     * 更新內容，同步判斷送審按鈕與狀態
     */
    fun onContentChanged(content: String) {
        _item.value = _item.value?.copy(content = content)
        syncPendingUploadStatus()
    }

    /**
     * 著作授權勾選狀態切換
     */
    fun onCopyrightToggled(isChecked: Boolean) {
        // No syncPendingUploadStatus call follows, and hasUnsavedChanges ignores this flag, so
        // toggling it alone leaves the status unchanged.
        _item.value = _item.value?.copy(isCopyrightConfirmed = isChecked)
    }

    /**
     * 進行送審，成功後狀態改為 REVIEWING，原始狀態同步更新
     */
    fun submit() {
        val currentItem = _item.value ?: return
        // Repeats the button rule, so a call with incomplete or unchanged data does nothing.
        if (!canSubmit()) return
        val reviewingItem = currentItem.copy(status = CompanyDataModel.MediaStatus.REVIEWING)
        // Once the baseline equals this item, hasUnsavedChanges turns false, and canSubmit stays
        // false for REVIEWING until another field edit.
        _item.value = reviewingItem
        // 送審成功後更新基準，讓原始狀態同步為 REVIEWING
        originalItem = reviewingItem
    }

    /**
     * 內容是否可編輯
     * 狀態不在可編輯清單內時鎖定，僅能查看
     */
    fun isContentReadOnly(): Boolean {
        val editableStatuses = setOf(
            CompanyDataModel.MediaStatus.NONE,
            CompanyDataModel.MediaStatus.PENDING_UPLOAD,
            CompanyDataModel.MediaStatus.APPROVED,
            CompanyDataModel.MediaStatus.REVIEWING,
            CompanyDataModel.MediaStatus.REVIEW_FAILED,
            CompanyDataModel.MediaStatus.DELISTED
        )
        // A null item has a null status, which is outside the set, so the content reads as locked.
        return _item.value?.status !in editableStatuses
    }

    /**
     * 照片是否已變更（與原始基準比對）
     */
    val hasImageChanged: Boolean
        get() {
            val current = _item.value ?: return false
            // A null baseline counts as changed whenever the current URL is set.
            return current.imageUrl != originalItem?.imageUrl
        }

    /**
     * 欄位是否有未儲存的異動（與原始基準比對）
     */
    fun hasUnsavedChanges(): Boolean {
        val current = _item.value ?: return false
        val original = originalItem ?: return false
        return current.imageUrl != original.imageUrl ||
            current.title != original.title ||
            current.content != original.content
    }

    /**
     * 著作授權勾選框是否鎖定
     * 照片未變更時鎖定，無法取消授權
     */
    fun isCopyrightReadOnly(): Boolean {
        // A null item leaves the checkbox unlocked.
        val current = _item.value ?: return false
        // 未選過照片（imageUrl null）時不鎖定，讓使用者可勾選
        if (current.imageUrl.isNullOrBlank()) return false
        // 已選過照片，比對是否換了照片，沒換才鎖定
        return current.imageUrl == originalItem?.imageUrl
    }

    /**
     * 點選圖片是否可替換
     * 狀態不在可替換清單內時鎖定
     */
    fun isImageReadOnly(): Boolean {
        val replaceableStatuses = setOf(
            CompanyDataModel.MediaStatus.NONE,
            CompanyDataModel.MediaStatus.APPROVED,
            CompanyDataModel.MediaStatus.PENDING_UPLOAD,
            CompanyDataModel.MediaStatus.REVIEWING,
            CompanyDataModel.MediaStatus.REVIEW_FAILED,
            CompanyDataModel.MediaStatus.DELISTED
        )
        // As in isContentReadOnly, a null item gives a null status and therefore a locked image.
        val isReplaceable = _item.value?.status in replaceableStatuses
        return !isReplaceable
    }

    /**
     * 送審按鈕是否可點擊
     */
    fun canSubmit(): Boolean {
        val current = _item.value ?: return false
        // 以下三項為最低必填門檻，缺一不可
        val hasBaseData = !current.imageUrl.isNullOrBlank()
            && current.title.isNotBlank()
            && current.isCopyrightConfirmed
        // NONE：只要基本資料完整即可送審（包含全空殼）
        // 其他狀態：基本資料完整且有異動才可送審
        return when (current.status) {
            // Example: NONE with an image, a title and confirmation can submit with no edits;
            // APPROVED with the same data also needs an image, title or content change.
            CompanyDataModel.MediaStatus.NONE -> hasBaseData
            else -> hasBaseData && hasUnsavedChanges()
        }
    }

    /**
     * 取得原始狀態
     */
    fun getOriginalStatus(): CompanyDataModel.MediaStatus? {
        return originalItem?.status
    }

    /**
     * 判斷是否需將狀態設為 PENDING_UPLOAD
     * 規則：有異動（hasUnsavedChanges）時升為 PENDING_UPLOAD，
     *       異動恢復原始值時退回原始狀態
     */
    private fun syncPendingUploadStatus() {
        val current = _item.value ?: return
        val original = originalItem ?: return
        // Example: APPROVED with title A edited to B becomes PENDING_UPLOAD; editing the title
        // back to A restores APPROVED.
        if (hasUnsavedChanges()) {
            // 有異動，升為 PENDING_UPLOAD（已是 PENDING_UPLOAD 則不做改變）
            if (current.status != CompanyDataModel.MediaStatus.PENDING_UPLOAD) {
                _item.value = current.copy(status = CompanyDataModel.MediaStatus.PENDING_UPLOAD)
            }
        } else {
            // 異動已恢復原始值，退回原始狀態（APPROVED / REVIEW_FAILED 等）
            if (current.status != original.status) {
                _item.value = current.copy(status = original.status)
            }
        }
    }

}
