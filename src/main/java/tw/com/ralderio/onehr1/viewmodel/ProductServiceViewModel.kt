/*
 * Turns one section of a CompanyMediaUiState into the list the media editor shows. setType must
 * run before loadItemsFrom. loadItemsFrom picks the section for the type, takes its maxCount and
 * maps each item to a ProductServiceItem. Video items get a thumbnail and a watch URL from
 * YoutubeUtil, while the other sections prefer a pending local Uri. A blank slot is appended while
 * there is room, and the finished list is posted to items.
 */
package tw.com.ralderio.onehr1.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import tw.com.ralderio.onehr1.view.company.CompanyDataModel.CompanyMediaUiState
import tw.com.ralderio.onehr1.view.company.CompanyDataModel.MediaListType
import tw.com.ralderio.onehr1.view.company.CompanyDataModel.MediaSection
import tw.com.ralderio.onehr1.view.company.CompanyDataModel.ProductServiceItem
import tw.com.ralderio.onehr1.view.company.CompanyDataModel.YoutubeUtil

/** 維護產品服務/工作環境/影音集的清單資料與上限，由 CompanyMediaUiState 初始化 */
class ProductServiceViewModel : ViewModel() {

    /**
     * Being lateinit, reading it before setType throws UninitializedPropertyAccessException.
     */
    private lateinit var currentType: MediaListType

    fun setType(type: MediaListType) {
        currentType = type
    }

    private val _items = MutableLiveData<List<ProductServiceItem>>()
    val items: LiveData<List<ProductServiceItem>> = _items

    /**
     * The 10 holds only until the first loadItemsFrom, which replaces it with the section's own
     * limit.
     */
    var maxCount: Int = 10
        private set

    /** 從 CompanyMediaUiState 初始化，未達上限時附加一個空白項目 */
    fun loadItemsFrom(uiState: CompanyMediaUiState) {
        // Each MediaListType branch maps to one section of the ui state; adding a type needs a
        // branch here.
        val section: MediaSection = when (currentType) {
            MediaListType.WORK_ENV -> uiState.workEnvSection
            MediaListType.VIDEO -> uiState.videoSection
            MediaListType.PRODUCT -> uiState.productSection
        }

        maxCount = section.maxCount
        var items = section.items.map { imageItem ->
            if (section.isVideoSection) {
                // The id joins section id, aNo and the item's hashCode, so items sharing an aNo
                // still get different keys unless their hashCodes match.
                ProductServiceItem(
                    id = "${section.id}_${imageItem.aNo}_${imageItem.hashCode()}",
                    aNo = imageItem.aNo,
                    imageUrl = imageItem.imageUrl?.let { YoutubeUtil.getThumbnailUrl(it) },
                    originalImageName = imageItem.originalImageName,
                    thumbnailImageName = imageItem.thumbnailImageName,
                    pendingImageUri = imageItem.pendingImageUri,
                    sourceUrl = imageItem.imageUrl?.let { YoutubeUtil.getWatchUrl(it) },
                    title = imageItem.title,
                    content = imageItem.content,
                    status = imageItem.status
                )
            } else {
                // A picked image that has not been uploaded yet is previewed from its local Uri,
                // and the stored URL is used only when there is none; sourceUrl is left null for
                // these sections.
                ProductServiceItem(
                    id = "${section.id}_${imageItem.aNo}_${imageItem.hashCode()}",
                    aNo = imageItem.aNo,
                    imageUrl = imageItem.pendingImageUri?.toString() ?: imageItem.imageUrl,
                    originalImageName = imageItem.originalImageName,
                    thumbnailImageName = imageItem.thumbnailImageName,
                    pendingImageUri = imageItem.pendingImageUri,
                    sourceUrl = null,
                    title = imageItem.title,
                    content = imageItem.content,
                    status = imageItem.status
                )
            }
        }

        // With maxCount 10 and 3 items, the list gets a fourth entry with id "empty_3"; with 10 or
        // more items no blank slot is added.
        if (items.size < maxCount) {
            items = items + ProductServiceItem(id = "empty_${items.size}")
        }

        _items.value = items
    }
}
