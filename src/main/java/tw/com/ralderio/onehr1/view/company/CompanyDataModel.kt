/*
 * Defines the immutable data shapes for a company media editing page: photo, video and
 * product-service items, each tagged with a MediaStatus review state and grouped into MediaSection
 * blocks that together form CompanyMediaUiState. YoutubeUtil turns a pasted YouTube link into an
 * 11-character video ID, builds thumbnail and watch URLs from that ID, and fetches the title over
 * oEmbed. Because every type is a data class with val fields, edits are made by copying.
 */
package tw.com.ralderio.onehr1.view.company

import android.net.Uri
import tw.com.ralderio.onehr1.http.YoutubeOembedService

/**
 * The outer class holds no state and only namespaces the nested types, which are referenced as
 * CompanyDataModel.MediaItem and so on.
 */
class CompanyDataModel {
    /**
     * 單一媒體（圖片）項目
     *
     * 用於工作環境展示與一般照片型區塊
     */
    data class MediaItem(
        /** 編輯模式下的圖片編號 */
        val aNo: Int = 0,
        val imageUrl: String? = null, // 網路圖片 URL
        val originalImageName: String? = null, // 原圖檔名
        val thumbnailImageName: String? = null, // 縮圖檔名
        val pendingImageUri: Uri? = null, //相簿選取後, 待送出檔案
        val title: String = "", // 標題（主標）
        val content: String = "", // 說明內容（副標）
        val status: MediaStatus = MediaStatus.NONE
    )

    data class VideoEditItem(
        val id: String,
        val aNo: Int = 0,
        val youtubeUrl: String = "",
        val title: String = "",
        val status: MediaStatus = MediaStatus.NONE
    )

    /**
     * Unlike MediaItem, imageUrl, title, content, isCopyrightConfirmed and status have no
     * defaults, so every construction must pass them.
     */
    data class ImageEditItem(
        val id: String,
        val aNo: Int = 0,
        val imageUrl: String?,
        val originalImageName: String? = null,
        val thumbnailImageName: String? = null,
        val title: String,
        val content: String,
        val isCopyrightConfirmed: Boolean,
        val status: MediaStatus
    )

    data class ProductServiceItem(
        val id: String,
        val aNo: Int = 0,
        val imageUrl: String? = null, // 網路圖片
        val originalImageName: String? = null, // 原圖檔名
        val thumbnailImageName: String? = null, // 縮圖檔名
        val pendingImageUri: Uri? = null, // 本機選取圖片
        val sourceUrl: String? = null,
        val title: String? = null,
        val content: String? = null,
        val status: MediaStatus = MediaStatus.NONE
    ) {
        /**
         * Only imageUrl, title and content are checked, so an item holding just a pendingImageUri
         * or sourceUrl still counts as empty, while an empty-string title does not.
         */
        val isEmpty: Boolean
            get() = imageUrl == null && title == null && content == null
    }

    // 影片網址驗證狀態
    enum class UrlValidationState {
        EMPTY,
        VALID,
        INVALID
    }

    /**
     * 各種媒體的狀態
     *
     * NONE                 初始狀態, 尚無資料
     * PENDING_UPLOAD       已選圖片，尚未送出
     * REVIEWING            審核中 ｜已送出，等待審核
     * REVIEW_FAILED        審核失敗
     * APPROVED             ▶ 核准上架
     * DELISTED             ▶ 已下架
     */
    enum class MediaStatus {
        NONE, // 空狀態（可新增）
        PENDING_UPLOAD, // 已選圖片（尚未送出）
        REVIEWING, // 審核中 / 已送出
        REVIEW_FAILED, // 審核失敗
        APPROVED, // 核准上架
        DELISTED // 已下架
    }

    /**
     * 媒體列表類型
     */
    enum class MediaListType {
        WORK_ENV, // 工作環境照
        VIDEO, // 影片
        PRODUCT// 產品服務
    }

    /**
     * 單一媒體區塊 Section
     *
     * id ：區塊 ID
     * title : 區塊標題
     * maxCount : 最多可以上傳幾個
     */
    data class MediaSection(
        val id: String,
        val title: String,
        val maxCount: Int,
        val items: List<MediaItem> = emptyList(), //已存在
        val pendingDeletedIds: List<Int> = emptyList(), //待刪除 aNo
        val emptyHint: String? = null,
        val isVideoSection: Boolean = false
    )

    /**
     * 公司媒體頁所需的完整狀態
     */
    data class CompanyMediaUiState(
        val workEnvSection: MediaSection,
        val videoSection: MediaSection,
        val productSection: MediaSection,
        val productIntro: String = ""
    )

    /**
     * YouTube 網址解析、縮圖與標題查詢工具
     */
    object YoutubeUtil {
        // 支援 watch、youtu.be、embed、shorts、live 等網址格式
        fun extractVideoId(url: String): String? {
            val patterns = listOf(
                Regex("(?:youtube\\.com/watch\\?v=)([\\w-]{11})"),
                Regex("(?:youtu\\.be/)([\\w-]{11})"),
                Regex("(?:youtube\\.com/embed/)([\\w-]{11})"),
                Regex("(?:youtube\\.com/shorts/)([\\w-]{11})"),
                Regex("(?:youtube\\.com/live/)([\\w-]{11})")
            )
            for (regex in patterns) {
                // find searches anywhere in the string, so a scheme or an "m." host prefix does
                // not matter. A watch URL whose v parameter is not first, such as
                // "watch?list=x&v=...", matches no pattern and ends in null.
                regex.find(url)?.groupValues?.get(1)?.let { return it }
            }
            return null
        }

        // 透過 oEmbed 取得影片標題，失敗或空白時回傳 null
        suspend fun fetchVideoTitle(videoUrl: String): String? {
            // Any exception from the oEmbed call and any blank or missing title both give null, so
            // callers cannot tell a failure from an untitled video.
            return try {
                val response = YoutubeOembedService.api.getVideoInfo(videoUrl)
                val title = response.title
                if (title != null && title.isNotBlank()) title else null
            } catch (e: Exception) {
                null
            }
        }

        /**
         * quality is inserted as the file name without any check.
         */
        fun getThumbnailUrl(videoId: String, quality: String = "hqdefault"): String {
            return "https://img.youtube.com/vi/$videoId/$quality.jpg"
        }

        fun getWatchUrl(videoId: String): String {
            return "https://www.youtube.com/watch?v=$videoId"
        }

        /**
         * A blank url would also give null from extractVideoId, so this early return only skips
         * the regex work.
         */
        fun isValidYoutubeUrl(url: String): Boolean {
            if (url.isBlank()) {
                return false
            }
            return extractVideoId(url) != null
        }
    }
}
