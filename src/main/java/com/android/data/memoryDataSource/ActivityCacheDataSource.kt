/*
 * Keeps ActivityModel entries in memory keyed by categoryId and lets callers read, observe or drop
 * them by view key.
 */
package com.android.data.memoryDataSource

import com.android.data.enumeration.activity.ActivityViewKey
import com.android.data.memoryDataSource.base.MemoryCache
import com.android.data.memoryDataSource.models.ActivityModel
import kotlinx.coroutines.flow.Flow

/**
 * In-memory cache for ActivityModel, keyed by category id.
 */
class ActivityCacheDataSource : MemoryCache<Int, ActivityModel>() {

    fun getByViewKey(viewKey: ActivityViewKey): List<ActivityModel> =
        getBy { it.viewKey == viewKey }

    fun observeByViewKey(viewKey: ActivityViewKey): Flow<List<ActivityModel>> =
        observeBy { it.viewKey == viewKey }

    suspend fun clearByViewKey(viewKey: ActivityViewKey) {
        // Rebuilds the map from every cached entry except those with this view key and hands it to
        // replaceAll.
        replaceAll(getAll().filterNot { it.viewKey == viewKey }.associateBy { it.categoryId })
    }

    suspend fun saveActivities(activities: List<ActivityModel>){
        // associateBy keeps only the last activity when a categoryId repeats in the list.
        replaceAll(activities.associateBy { it.categoryId }) // update cache
    }
}
