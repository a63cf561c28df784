/*
 * Suspending read and transform-based update of a persisted AnnouncementSheetRecord; read may
 * return null.
 */
package shared.announcement_sheet

/** 公告紀錄的持久化讀寫介面。 */
interface AnnouncementSheetRecordStore {
    suspend fun read(): AnnouncementSheetRecord?

    suspend fun update(transform: (AnnouncementSheetRecord) -> AnnouncementSheetRecord)
}
