/*
 * Keeps, per category, which announcement sheet items were seen, dismissed or closed as a batch,
 * and hides those items from later lists. Every write goes through store.update and builds a new
 * record with copy, while reads fall back to an empty record when nothing is stored. Remote
 * activity data is fetched through an optional MasaApiService. The secondary constructor wires a
 * DataStore-backed store and a ViewedActivityDataSource from the application context.
 */
package shared.announcement_sheet

import android.content.Context
import com.android.data.enumeration.AppType
import com.android.data.localDataSource.preference.ViewedActivityDataSource
import com.android.data.remoteDataSource.MasaApiService
import com.android.data.remoteDataSource.models.GetActivityPayload
import com.android.data.remoteDataSource.models.GetActivityResponse
import com.android.data.utils.configs.EnvironmentConfig
import java.util.Date

class AnnouncementSheetRepository(
    private val store: AnnouncementSheetRecordStore,
    private val apiService: MasaApiService? = null,
    private val viewedActivityDataSource: ViewedActivityDataSource? = null
) {

    constructor(
        context: Context,
        apiService: MasaApiService,
        clock: () -> Date = { Date() }
    ) : this(
        store = DataStoreAnnouncementSheetRecordStore(context.applicationContext, clock),
        apiService = apiService,
        viewedActivityDataSource = ViewedActivityDataSource(context.applicationContext)
    )

    /**
     * Replaces the category's closed set with exactly these item ids rather than merging, so
     * closed {1, 2} followed by items [3] leaves {3}.
     */
    suspend fun closeCategoryForCurrentBatch(categoryId: Long, items: List<AnnouncementSheetData>) {
        val itemIds = items.map { it.itemId }.toSet()
        store.update { record ->
            record.copy(
                closedBatches = record.closedBatches + (categoryId to itemIds)
            )
        }
    }

    suspend fun fetchActivityData(appType: AppType): Result<GetActivityResponse> {
        // The requested name is the opposite side of the app type: JOB asks for "talent" and
        // TALENT asks for "org". The when has no else branch, so a new AppType value needs a
        // branch here.
        val orgName = when (appType) {
            AppType.JOB -> "talent"
            AppType.TALENT -> "org"
        }
        // Throws IllegalArgumentException before any request when the repository was built without
        // a service.
        val service = requireNotNull(apiService) { "MasaApiService is required to fetch activity data" }
        val payload = GetActivityPayload(EnvironmentConfig.masaApiSecurityKey, orgName)
        return service.getActivity(payload)
    }

    suspend fun filterVisibleItems(
        categoryId: Long,
        items: List<AnnouncementSheetData>
    ): List<AnnouncementSheetData> {
        // With no stored record, only viewed activity ids can hide items.
        val record = store.read() ?: AnnouncementSheetRecord()

        // 從 ViewedActivityDataSource 讀取問卷活動已觀看的 activity IDs（SurveyCake 問卷）
        val viewedActivityIds = viewedActivityDataSource?.getSurveyCakeViewedActivities()
            ?.map { it.toLong() }
            ?: emptyList()

        // Items that were only seen are not hidden here. For example, dismissed {4}, closed {5}
        // and viewed [6] remove items 4, 5 and 6.
        val viewedCurrentBatchIds =
            record.dismissed[categoryId].orEmpty() +
                record.closedBatches[categoryId].orEmpty() +
                viewedActivityIds

        return items.filter { item -> item.itemId !in viewedCurrentBatchIds }
    }

    suspend fun markDismissed(categoryId: Long, itemId: Long) {
        // Adds to the category's existing dismissed ids, unlike closeCategoryForCurrentBatch,
        // which overwrites.
        addItem(categoryId, itemId) { record, ids ->
            record.copy(
                dismissed = record.dismissed + (categoryId to record.dismissed[categoryId].orEmpty() + ids)
            )
        }
    }

    suspend fun markSeen(categoryId: Long, itemId: Long) {
        addItem(categoryId, itemId) { record, ids ->
            record.copy(
                seen = record.seen + (categoryId to record.seen[categoryId].orEmpty() + ids)
            )
        }
    }

    /**
     * Returns true only when the id was not yet in the category's seen set, and returns false
     * without changing the record otherwise.
     */
    suspend fun markSeenIfNeeded(categoryId: Long, itemId: Long): Boolean {
        var changed = false
        store.update { record ->
            val seenIds = record.seen[categoryId].orEmpty()
            if (itemId in seenIds) {
                record
            } else {
                changed = true
                record.copy(
                    seen = record.seen + (categoryId to seenIds + itemId)
                )
            }
        }
        return changed
    }

    /**
     * Wraps the single id in a set so the caller's lambda can union it into any category map.
     */
    private suspend fun addItem(
        categoryId: Long,
        itemId: Long,
        update: (AnnouncementSheetRecord, Set<Long>) -> AnnouncementSheetRecord
    ) {
        store.update { update(it, setOf(itemId)) }
    }

}
