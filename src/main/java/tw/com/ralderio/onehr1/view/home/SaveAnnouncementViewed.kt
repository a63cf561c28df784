/*
 * Records an announcement sheet item as viewed through the activity's repository.
 */
package tw.com.ralderio.onehr1.view.home

import shared.announcement_sheet.AnnouncementSheetData

internal suspend fun HomeActivity.saveAnnouncementViewed(item: AnnouncementSheetData) {
    activityRepository.saveSurveyCakeViewed(item.itemId.toInt())
}
