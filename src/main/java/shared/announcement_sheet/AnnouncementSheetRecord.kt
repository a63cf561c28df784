package shared.announcement_sheet

import kotlin.collections.emptyMap

/** 公告的 seen / dismissed / closedBatches 紀錄。 */
data class AnnouncementSheetRecord(
    val seen: Map<Long, Set<Long>> = emptyMap(),
    val dismissed: Map<Long, Set<Long>> = emptyMap(),
    val closedBatches: Map<Long, Set<Long>> = emptyMap(),
)
