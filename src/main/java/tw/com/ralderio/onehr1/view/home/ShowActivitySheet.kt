package tw.com.ralderio.onehr1.view.home

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.lifecycleScope

import com.android.data.enumeration.activity.JobActivityViewKey
import com.android.data.memoryDataSource.models.ActivityModel
import com.android.presentation.dialog.activitySheet.ActivitySheetDialogFragment

import kotlinx.coroutines.launch

import tw.com.ralderio.onehr1.utils.SharedPreferencesManager

/**
 * The home's activity sheet, shown when the home's view key has an item not yet viewed and its
 * sheet was not shown today (ActivityRepository.hasActivityByViewKey, on the fetched cache); the
 * right button keeps the item as viewed and opens its link.
 */
internal fun HomeActivity.showActivitySheet() {
    val viewKey = JobActivityViewKey.TAB_HOME_FULL_TIME
    lifecycleScope.launch {
        if (!activityRepository.hasCached()) activityRepository.fetchAndSaveToCache()
        if (!activityRepository.hasActivityByViewKey(viewKey)) return@launch
        ActivitySheetDialogFragment.newInstance(viewKey, SharedPreferencesManager.getContactPersonName(this@showActivitySheet))
            .setCallback(object : ActivitySheetDialogFragment.Callback {
                override fun onRightButtonClick(activity: ActivityModel.ActivityItem) {
                    lifecycleScope.launch { markSurveyCakeViewed(activity) }
                    activity.url?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
                }
            })
            .show(supportFragmentManager, "ActivitySheetDialogFragment")
    }
}
