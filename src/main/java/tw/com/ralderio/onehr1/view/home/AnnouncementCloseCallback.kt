/*
 * Handles the confirm action of the announcement close dialog. It tells the announcement sheet to
 * close using the full item list, then sends a close log for the item with close type ALL.
 */
package tw.com.ralderio.onehr1.view.home

import com.lorderel.newapi.core.event.CatchLogName

import shared.announcement_sheet.AnnouncementSheetData
import shared.announcement_sheet.AnnouncementSheetFragment

import tw.com.ralderio.onehr1.view.voicePhone.AnnouncementCloseDialog

class AnnouncementCloseCallback(
    private val activity: HomeActivity,
    private val allItems: List<AnnouncementSheetData>,
    private val item: AnnouncementSheetData
) : AnnouncementCloseDialog.Callback {

    override fun onConfirm() {
        // The as? cast gives null when no fragment has this tag or it has another type; then
        // nothing is closed but the log is still sent.
        val fragment = activity.supportFragmentManager
            .findFragmentByTag("AnnouncementSheetFragment") as? AnnouncementSheetFragment
        fragment?.confirmClose(allItems)

        activity.sendAnnouncementCatchLog(
            CatchLogName.ANNOUNCEMENT_CLOSE,
            item,
            CloseType.ALL,
            allItems
        )
    }
}
