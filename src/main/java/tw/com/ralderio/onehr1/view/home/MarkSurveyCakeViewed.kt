/*
 * Records through the activity's repository, keyed by the item's id, that the given activity
 * item's survey was viewed.
 */
package tw.com.ralderio.onehr1.view.home

import com.android.data.memoryDataSource.models.ActivityModel

internal suspend fun HomeActivity.markSurveyCakeViewed(activityItem: ActivityModel.ActivityItem) {
    activityRepository.saveSurveyCakeViewed(activityItem.id)
}
