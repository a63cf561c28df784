/*
 * Fetches activity data from the remote API, turns it into cache models, drops items whose ids are
 * in the stored viewed set, and keeps the rest in a memory cache. Reads go through that cache by
 * view key, either once or as a Flow. Viewed state lives in the viewed-activity data source, which
 * holds both item ids and per-view-key marks. Cache reads only see data after fetchAndSaveToCache
 * or saveToCache has stored it.
 */
package com.android.data.repository

import com.android.data.enumeration.AppType
import com.android.data.enumeration.activity.ActivityViewKey
import com.android.data.localDataSource.preference.ViewedActivityDataSource
import com.android.data.memoryDataSource.ActivityCacheDataSource
import com.android.data.memoryDataSource.models.ActivityModel
import com.android.data.remoteDataSource.MasaApiService
import com.android.data.remoteDataSource.models.GetActivityPayload
import com.android.data.remoteDataSource.models.GetActivityResponse
import com.android.data.remoteDataSource.models.toCacheModel
import com.android.data.utils.configs.EnvironmentConfig
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow

/**
 * 活動資料存取層 (Repository)
 *
 * 負責：
 *   1. 組裝 Payload（API 密鑰 + appType）
 *   2. 透過 MasaApiService 取得活動資料
 *   3. 回傳 Result<GetActivityResponse>（成功或失敗）
 */
class ActivityRepository(
    private val apiService: MasaApiService,
    private val cacheDataSource: ActivityCacheDataSource,
    private val viewedActivityDataSource: ViewedActivityDataSource,
) {
    /**
     * 發送活動列表請求
     *
     * 使用 [com.android.data.utils.configs.EnvironmentConfig] 中的密鑰與 appType 組合 Payload。
     *
     * @return [Result.success] 含伺服器回應，或 [Result.failure] 含例外
     */
    suspend fun fetchActivityData(): Result<GetActivityResponse> {
        // The payload pairs the configured security key with a role string. Any appType other than
        // JOB or TALENT throws before a request is made, and that exception is not wrapped in a
        // Result.
        val payload = GetActivityPayload(
            EnvironmentConfig.masaApiSecurityKey,
            when (EnvironmentConfig.appType) {
                AppType.JOB -> "talent"
                AppType.TALENT -> "org"
                else -> throw IllegalArgumentException("Unknown app type")
            },
        )
        return apiService.getActivity(payload)
    }

    /**
     * 發送 API 請求並寫入快取，同時過濾已讀資料。
     *
     * @return 過濾後的 cache 資料，或失敗
     */
    suspend fun fetchAndSaveToCache(): Result<List<ActivityModel>> {
        // A failed fetch returns its failure at once, so the cache keeps its previous contents.
        val response = fetchActivityData().getOrElse { return Result.failure(it) }

        val gson = Gson()
        gson.toJson(response)
        // Items whose conversion returns null are dropped. Example: a model with item ids 1 and 2
        // and viewed ids {2} keeps only item 1; if both ids were viewed, the whole model is
        // removed.
        val allItems = response.list.mapNotNull { it.toCacheModel(EnvironmentConfig.appType) }
        val viewedIds = viewedActivityDataSource.getSurveyCakeViewedActivities()

        // 過濾掉已被使用者查看過的活動
        val filtered = allItems.map { model ->
            model.copy(items = model.items.filter { it.id !in viewedIds })
        }.filter { it.items.isNotEmpty() }

        // The cache receives only the filtered list, so this path never stores viewed items.
        saveToCache(filtered)
        return Result.success(filtered)
    }

    /**
     * 將過濾後的活動資料存入記憶體快取
     */
    suspend fun saveToCache(activityModels: List<ActivityModel>) {
        cacheDataSource.saveActivities(activityModels)
    }

    suspend fun clearCache() {
        cacheDataSource.clear()
    }

    suspend fun clearViewed() {
        viewedActivityDataSource.clear()
    }

    suspend fun saveSurveyCakeViewed(id: Int) {
        val current = viewedActivityDataSource.getSurveyCakeViewedActivities().toMutableSet()
        // add returns false for an id that is already present, which skips the write.
        if (current.add(id)) {
            viewedActivityDataSource.saveSurveyCakeViewedActivities(current.toList())
        }
    }

    fun getByViewKey(viewKey: ActivityViewKey): List<ActivityModel> =
        cacheDataSource.getByViewKey(viewKey)

    fun hasCached(): Boolean = !cacheDataSource.isEmpty()

    fun observeByViewKey(viewKey: ActivityViewKey): Flow<List<ActivityModel>> =
        cacheDataSource.observeByViewKey(viewKey)

    suspend fun markActivityAsViewed(viewKey: ActivityViewKey) {
        viewedActivityDataSource.addViewedActivity(viewKey)
    }

    /**
     * 判斷指定視圖的 popup 是否需要顯示。
     *
     * 只有當該 view key 今天尚未被使用者查看過（[ViewedActivityDataSource.checkTodayViewedActivity]
     * 回傳 false），且快取中對應的 items 在排除已查看的項目後仍有資料時，才回傳 true。
     */
    suspend fun hasActivityByViewKey(viewKey: ActivityViewKey): Boolean {
        // Cleanup runs first, before today's mark is read.
        viewedActivityDataSource.cleanupOldData()
        val viewedToday = viewedActivityDataSource.checkTodayViewedActivity(viewKey)
        val viewedIds = viewedActivityDataSource.getSurveyCakeViewedActivities()
        Gson().toJson(viewedIds)
        // 快取內有資料 且 至少有一則尚未被使用者查看 → 就有可以顯示的 popup
        val filteredItems = getByViewKey(viewKey).firstOrNull()
            ?.items?.filter { it.id !in viewedIds }
        // Only the first cached model for the key is checked. A null today-check result or an
        // empty cache both yield false.
        return viewedToday == false && filteredItems?.isNotEmpty() == true
    }
}
