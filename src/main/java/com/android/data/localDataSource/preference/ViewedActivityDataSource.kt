package com.android.data.localDataSource.preference

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.android.data.enumeration.activity.ActivityViewKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first

internal val Context.viewedActivityDataStore: DataStore<Preferences> by preferencesDataStore(name = "viewed.activity")

/**
 * Keeps which view keys showed their activity popup today and which activity item ids were viewed
 * (opened), so neither is shown again.
 */
class ViewedActivityDataSource(context: Context) {
    private val dataStore: DataStore<Preferences> = context.applicationContext.viewedActivityDataStore

    private fun today(): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())

    /**
     * Ids of the activity items the user has viewed.
     */
    suspend fun getSurveyCakeViewedActivities(): List<Int> =
        dataStore.data.first()[KEY_VIEWED_IDS].orEmpty().mapNotNull { it.toIntOrNull() }

    suspend fun saveSurveyCakeViewedActivities(ids: List<Int>) {
        dataStore.edit { it[KEY_VIEWED_IDS] = ids.map { id -> id.toString() }.toSet() }
    }

    /**
     * Records that the popup of [viewKey] was shown today.
     */
    suspend fun addViewedActivity(viewKey: ActivityViewKey) {
        val today = today()
        dataStore.edit {
            val keys = if (it[KEY_VIEWED_DAY] == today) it[KEY_VIEWED_KEYS].orEmpty() else emptySet()
            it[KEY_VIEWED_DAY] = today
            it[KEY_VIEWED_KEYS] = keys + viewKey.value
        }
    }

    /**
     * True when the popup of [viewKey] was already shown today.
     */
    suspend fun checkTodayViewedActivity(viewKey: ActivityViewKey): Boolean {
        val prefs = dataStore.data.first()
        return prefs[KEY_VIEWED_DAY] == today() && viewKey.value in prefs[KEY_VIEWED_KEYS].orEmpty()
    }

    /**
     * Drops the view keys recorded on an earlier day.
     */
    suspend fun cleanupOldData() {
        val today = today()
        dataStore.edit {
            if (it[KEY_VIEWED_DAY] != null && it[KEY_VIEWED_DAY] != today) {
                it.remove(KEY_VIEWED_DAY)
                it.remove(KEY_VIEWED_KEYS)
            }
        }
    }

    suspend fun clear() {
        dataStore.edit { it.clear() }
    }

    companion object {
        private val KEY_VIEWED_IDS = stringSetPreferencesKey("surveyCakeViewedIds")
        private val KEY_VIEWED_DAY = stringPreferencesKey("viewedDay")
        private val KEY_VIEWED_KEYS = stringSetPreferencesKey("viewedKeys")
    }
}
