/*
 * Robolectric tests that run ActivityRepository against the local server through a real Retrofit
 * MasaApiService. Each test builds its own repository and drives it on the main dispatcher while
 * idling the looper. The tests check: activities per view key; a viewed survey item dropping out
 * of the next fetch; a view key hidden once marked viewed; and an empty key failing without
 * caching.
 */
package com.android.data

import com.android.data.di.MasaApiEnvironment
import com.android.data.enumeration.AppType
import com.android.data.enumeration.activity.JobActivityViewKey
import com.android.data.localDataSource.preference.ViewedActivityDataSource
import com.android.data.memoryDataSource.ActivityCacheDataSource
import com.android.data.remoteDataSource.MasaApiService
import com.android.data.repository.ActivityRepository
import com.android.data.utils.configs.EnvironmentConfig
import com.skydoves.retrofit.adapters.result.ResultCallAdapterFactory
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

/**
 * The activity repository against the local server's Masa route: activities come back per view
 * key, a viewed item is not offered again, and a shown popup is not shown twice the same day.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityRepositoryServerTest {

    private fun repository(key: String): ActivityRepository {
        localserver.LocalServer.start(0)
        localserver.LocalServer.reset()
        // The environment is initialized before Retrofit is built, because the base URL comes from
        // MasaApiEnvironment.current().
        EnvironmentConfig.initialize(AppType.TALENT, key)
        // ignoreUnknownKeys lets replies carry fields the models lack. ResultCallAdapterFactory
        // lets service calls return Result values instead of throwing.
        val service = Retrofit.Builder()
            .baseUrl(MasaApiEnvironment.current().baseUrl)
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(ResultCallAdapterFactory.create())
            .build()
            .create(MasaApiService::class.java)
        // Each repository gets a fresh memory cache and a viewed-state store on the Robolectric
        // application.
        return ActivityRepository(service, ActivityCacheDataSource(), ViewedActivityDataSource(RuntimeEnvironment.getApplication()))
    }

    /** Runs the steps on the main thread, as the app's view models do, idling it until they are done. */
    private fun onMain(steps: suspend () -> Unit) {
        // Under Robolectric, Dispatchers.Main runs on the main looper, so the coroutine advances
        // only when the loop below idles it.
        val done = CoroutineScope(Dispatchers.Main).async { steps() }
        // After 60 seconds the loop stops, and the assertion below fails the test instead of
        // letting it hang.
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            if (done.isCompleted) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("steps done", done.isCompleted)
        // Rethrows any failure inside the steps, so a failed assertion there fails the test.
        done.getCompletionExceptionOrNull()?.let { throw it }
    }

    @Test
    fun activitiesFetchedAndViewedItemNotShownAgain() = onMain {
        val repo = repository("test-key")
        // Clears viewed marks left by earlier tests, so the first fetch is not filtered.
        repo.clearViewed()

        val first = repo.fetchAndSaveToCache().getOrThrow()
        val home = first.single { it.viewKey == JobActivityViewKey.TAB_HOME_FULL_TIME }
        assertEquals(listOf(101, 102, 103), home.items.map { it.id })
        assertEquals("New hiring season", home.items[0].title)
        assertTrue(repo.hasActivityByViewKey(JobActivityViewKey.TAB_HOME_FULL_TIME))

        // Marking item 101 viewed removes it from the next fetch, leaving 102 and 103.
        repo.saveSurveyCakeViewed(101)
        val second = repo.fetchAndSaveToCache().getOrThrow()
        assertEquals(listOf(102, 103), second.single { it.viewKey == JobActivityViewKey.TAB_HOME_FULL_TIME }.items.map { it.id })

        // Marking a view key viewed hides only that key; the message tab still has its activity.
        repo.markActivityAsViewed(JobActivityViewKey.TAB_HOME_FULL_TIME)
        assertFalse(repo.hasActivityByViewKey(JobActivityViewKey.TAB_HOME_FULL_TIME))
        assertTrue(repo.hasActivityByViewKey(JobActivityViewKey.TAB_MESSAGE))
    }

    @Test
    fun emptySecurityKeyIsAFailureAndKeepsTheCacheEmpty() = onMain {
        val repo = repository("")
        assertTrue(repo.fetchAndSaveToCache().isFailure)
        assertFalse(repo.hasCached())
    }
}
