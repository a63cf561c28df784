/*
 * Tracks a review status string for each profile item as observable LiveData, with every item
 * starting at APPROVED. Callers change entries through updateStatus or updateStatuses, and each of
 * these copies the current map and republishes it so observers receive a new value. The
 * work-environment item is not set directly: updateWorkEnvFileStatuses stores the per-photo list
 * and folds it into one WORK_ENV status. hasPendingUpload, both as LiveData and as a one-off call,
 * reports whether any item outside excludedKeys is PENDING_UPLOAD.
 */
package tw.com.ralderio.onehr1.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

/**
 * ViewModel for the company profile page.
 * Manages tag/status data shared across dialogs and fragments.
 */
class CompanyProfileViewModel : ViewModel() {

    enum class ItemKey {
        LOGO, BASIC_DATA, BRIEF_PRODUCTS, BENEFIT, INTERVIEW_DOC, WORK_ENV
    }

    // 審核狀態優先順序：排在前面的代表越重要
    // 合併多個檔案狀態時取最高優先，確保顯示最需要關注的狀態
    // 例：[REVIEWING, PENDING_UPLOAD] → REVIEWING（最高）
    //    [PENDING_UPLOAD, REVIEW_FAILED] → REVIEW_FAILED（最高）
    private fun resolveWorkEnvStatus(statuses: List<String>): String {
        // An empty photo list yields APPROVED, the same value that reset gives every item.
        if (statuses.isEmpty()) return "APPROVED"
        val priority = listOf(
            "REVIEW_FAILED",
            "REVIEWING",
            "APPROVED"
        )
        // A list holding only statuses outside this priority list, e.g. [PENDING_UPLOAD], falls
        // back to PENDING_UPLOAD; APPROVED is listed, so [PENDING_UPLOAD, APPROVED] gives
        // APPROVED.
        return priority.firstOrNull { it in statuses } ?: "PENDING_UPLOAD"
    }

    private val _tagStatusMap = MutableLiveData<Map<ItemKey, String>>(
        ItemKey.entries.associateWith { "APPROVED" }
    )
    val tagStatusMap: LiveData<Map<ItemKey, String>> = _tagStatusMap

    // 以下三項目（LOGO、面試資料、上班環境）的未送審狀態
    // 個別管理，不影響 Save 按鈕
    val excludedKeys = setOf(ItemKey.LOGO, ItemKey.INTERVIEW_DOC, ItemKey.WORK_ENV)
    val hasPendingUpload: LiveData<Boolean> = tagStatusMap.map { map ->
        // 排除獨立管理的項目，避免其草稿狀態影響主 Save 按鈕
        map.filterKeys { it !in excludedKeys }
            .values.any { it == "PENDING_UPLOAD" }
    }

    // 上班環境個別照片狀態
    // 每張照片狀態：PENDING_UPLOAD / REVIEWING / APPROVED / REVIEW_FAILED
    // WORK_ENV tag 由此列表自動推算最高優先狀態
    private val _workEnvFileStatuses = MutableLiveData<List<String>>(emptyList())
    val workEnvFileStatuses: LiveData<List<String>> = _workEnvFileStatuses

    /**
     * A null map or an absent key reads as PENDING_UPLOAD, not the APPROVED that reset sets.
     */
    fun getStatus(key: ItemKey): String =
        _tagStatusMap.value?.get(key) ?: "PENDING_UPLOAD"

    fun reset() {
        _tagStatusMap.value = ItemKey.entries.associateWith { "APPROVED" }
        _workEnvFileStatuses.value = emptyList()
    }

    fun updateStatus(key: ItemKey, status: String) {
        // Edits a copy and assigns it back so observers receive a new map; a null value starts
        // from an empty map, and updateStatuses follows the same pattern.
        val current = _tagStatusMap.value?.toMutableMap() ?: mutableMapOf()
        current[key] = status
        _tagStatusMap.value = current
    }

    fun updateStatuses(updates: Map<ItemKey, String>) {
        val current = _tagStatusMap.value?.toMutableMap() ?: mutableMapOf()
        current.putAll(updates)
        _tagStatusMap.value = current
    }

    /**
     * Applies the same rule as the hasPendingUpload LiveData but reads the value synchronously,
     * returning false when the map is null.
     */
    fun hasPendingUpload(): Boolean =
        _tagStatusMap.value
            ?.filterKeys { it !in excludedKeys }
            ?.values?.any { it == "PENDING_UPLOAD" } ?: false

    /**
     * 更新上班環境個別照片狀態列表，並自動推算 WORK_ENV tag 的顯示狀態
     * @param statuses 所有照片的審核狀態清單，依序對應每張照片
     */
    fun updateWorkEnvFileStatuses(statuses: List<String>) {
        _workEnvFileStatuses.value = statuses
        // WORK_ENV is derived here from the photo list; e.g. [APPROVED, REVIEWING] sets it to
        // REVIEWING.
        updateStatus(ItemKey.WORK_ENV, resolveWorkEnvStatus(statuses))
    }

}
