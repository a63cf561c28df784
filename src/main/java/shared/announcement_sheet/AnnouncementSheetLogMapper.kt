/*
 * Turns an AnnouncementSheetData into key-value maps for log extras. toAnnouncementLogExtraMap
 * builds the general announcement fields, toViewLogExtraMap copies them and adds the position
 * index, and toRecruitExtraMap chooses its fields by log name. Nullable link, image URL and button
 * texts are stored as empty strings rather than null.
 */
package shared.announcement_sheet

import kotlin.collections.emptyList
import kotlin.collections.emptyMap

/** 公告的 log extra map。 */
fun AnnouncementSheetData.toAnnouncementLogExtraMap(): Map<String, Any?> = buildMap {
    put("type", typeId)
    put("id", itemId)
    put("title", title)
    put("content", message)
    // Only a ComposeImage.Url yields a URL; any other image kind, or null, logs as an empty
    // string.
    put("imageUrl", (image as? ComposeImage.Url)?.url ?: "")
    put("action_url", link ?: "")
    put("rightButtonText", primaryText ?: "")
    put("leftButtonText", secondaryText ?: "")
}

/** 招募公告的 log extra map，欄位依 logName 而定，未知的 logName 回傳空 map。 */
fun AnnouncementSheetData.toRecruitExtraMap(
    logName: String,
    trackId: String,
    bannerIds: List<AnnouncementSheetData> = emptyList(),
): Map<String, Any?> {
    val imageUrl = (image as? ComposeImage.Url)?.url ?: ""
    return when (logName) {
        // View and click share one field set, while close logs the count and every banner id
        // instead of one banner's details.
        RECRUIT_ANNOUNCEMENT_VIEW,
        RECRUIT_ANNOUNCEMENT_CLICK -> buildMap {
            put("bannerId", itemId)
            put("bannerCount", total)
            put("title", title ?: "")
            put("imageUrl", imageUrl)
            put("linkUrl", link ?: "")
            put("positionName", HOME_POSITION_NAME)
            put("trackId", trackId)
        }
        RECRUIT_ANNOUNCEMENT_CLOSE -> buildMap {
            put("bannerCount", total)
            put("positionName", HOME_POSITION_NAME)
            put("trackId", trackId)
            // With the default empty bannerIds this logs an empty list.
            put("bannerIds", bannerIds.map { it.itemId })
        }
        else -> emptyMap()
    }
}

/** 公告曝光 log 的 extra map，附帶位置索引。 */
fun AnnouncementSheetData.toViewLogExtraMap(): Map<String, Any?> =
    buildMap {
        putAll(toAnnouncementLogExtraMap())
        // Put after putAll, so positionIndex is the one key added to the base map.
        put("positionIndex", index)
    }

private const val RECRUIT_ANNOUNCEMENT_CLICK = "recruit_announcement_click"
private const val RECRUIT_ANNOUNCEMENT_CLOSE = "recruit_announcement_close"
private const val RECRUIT_ANNOUNCEMENT_VIEW = "recruit_announcement_view"
private const val HOME_POSITION_NAME = "首頁"
