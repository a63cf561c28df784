/*
 * Wires the home announcement sheet to the activity: a fragment result listener is registered
 * first, then the sheet is shown unless one is already in the fragment manager. Each result
 * carries the item acted on and the whole batch. Display events log a view and stop; button
 * results branch on the button's name.
 */
package tw.com.ralderio.onehr1.view.home

import android.content.Intent
import android.net.Uri

import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope

import com.android.data.enumeration.AppType
import com.android.data.enumeration.activity.JobActivityViewKey
import com.android.data.remoteDataSource.MasaApiService
import com.lorderel.newapi.core.event.CatchLogName

import kotlinx.coroutines.launch

import shared.announcement_sheet.AnnouncementSheetData
import shared.announcement_sheet.AnnouncementSheetFragment
import shared.announcement_sheet.AnnouncementSheetFragmentFactory
import shared.announcement_sheet.ClickButton

import tw.com.ralderio.onehr1.R
import tw.com.ralderio.onehr1.view.voicePhone.AnnouncementCloseDialog

/**
 * The home's announcement sheet: a shown item is logged as a view; the primary button logs a
 * click, keeps the item as viewed and opens its link; the close button asks first
 * (AnnouncementCloseCallback closes the batch and logs the close).
 */
internal fun HomeActivity.showAnnouncementSheet() {
    // The factory gets the talent app type and a service built for this activity, and is used only
    // to create a new sheet below.
    val factory = AnnouncementSheetFragmentFactory(AppAnnouncementSheetTheme, AppType.TALENT,
        MasaApiServiceFactory<MasaApiService>(this).invoke())
    // Registered with the activity as lifecycle owner, so results are delivered only while it is
    // started; a result without an item is dropped.
    supportFragmentManager.setFragmentResultListener(AnnouncementSheetFragment.RESULT_KEY, this) { _, bundle ->
        val item = BundleCompat.getParcelable(bundle, AnnouncementSheetFragment.RESULT_ITEM, AnnouncementSheetData::class.java)
            ?: return@setFragmentResultListener
        // A missing list becomes empty rather than null for the logging and close calls.
        val allItems = BundleCompat.getParcelableArrayList(bundle, AnnouncementSheetFragment.RESULT_ALL_ITEMS,
            AnnouncementSheetData::class.java).orEmpty()
        if (bundle.getString(AnnouncementSheetFragment.RESULT_EVENT) == AnnouncementSheetFragment.EVENT_ITEM_DISPLAYED) {
            sendAnnouncementCatchLog(CatchLogName.ANNOUNCEMENT_VIEW, item, null, allItems)
            return@setFragmentResultListener
        }
        when (bundle.getString(AnnouncementSheetFragment.RESULT_BUTTON)) {
            ClickButton.CLOSE.name -> AnnouncementCloseDialog.newInstance(getString(R.string.tip_message),
                getString(R.string.announcement_close_ask), getString(R.string.cancel), getString(R.string.home_close))
                .setCallback(AnnouncementCloseCallback(this, allItems, item))
                .show(supportFragmentManager, "AnnouncementCloseDialog")
            // The click is logged before the item is saved as viewed. The save runs in
            // lifecycleScope, so the link opens without waiting for it, and an item without a link
            // is only logged and saved.
            ClickButton.POSITIVE.name -> {
                sendAnnouncementCatchLog(CatchLogName.ANNOUNCEMENT_CLICK, item, null, allItems)
                lifecycleScope.launch { saveAnnouncementViewed(item) }
                item.link?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            }
        }
    }
    // After a re-creation the fragment manager has already put the shown sheet back.
    if (supportFragmentManager.findFragmentByTag(AnnouncementSheetFragment.TAG) == null) {
        factory.newInstance(JobActivityViewKey.TAB_HOME_FULL_TIME).show(supportFragmentManager)
    }
}
