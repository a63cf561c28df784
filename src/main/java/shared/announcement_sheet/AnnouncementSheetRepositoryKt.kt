/*
 * Maps an AnnouncementSheetRecord to and from DataStore Preferences, using one string-set key per
 * category for each of seen, dismissed and closed. Each key is a prefix plus the category id, so
 * dismissed ids {7, 9} for category 42 become "dismissed_42" → {"7", "9"}.
 * clearAnnouncementSheetRecordStore builds a store from the application context only to clear it.
 */
@file:JvmName("AnnouncementSheetRepositoryKt")

package shared.announcement_sheet

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey
import java.util.Date

suspend fun clearAnnouncementSheetRecordStore(context: Context) {
    val store = DataStoreAnnouncementSheetRecordStore(
        context.applicationContext,
        { Date() }
    )
    store.clear()
}

/**
 * Only sets keys for categories present in the record and removes no existing keys.
 */
internal fun MutablePreferences.putRecord(record: AnnouncementSheetRecord) {
    putCategorySet("seen_", record.seen)
    putCategorySet("dismissed_", record.dismissed)
    putCategorySet("closed_", record.closedBatches)
}

/**
 * Parses the category from the key suffix, so "seen_5" gives 5. A non-numeric suffix or element
 * makes toLong throw NumberFormatException.
 */
private fun Preferences.readCategorySet(prefix: String): Map<Long, Set<Long>> =
    asMap().keys
        .filter { it.name.startsWith(prefix) }
        .associate { key ->
            val categoryId = key.name.removePrefix(prefix).toLong()
            val ids = (this[stringSetPreferencesKey(key.name)] ?: emptySet()).map { it.toLong() }.toSet()
            categoryId to ids
        }

/**
 * Ids are written as decimal strings because the key type holds a set of strings.
 */
private fun MutablePreferences.putCategorySet(prefix: String, values: Map<Long, Set<Long>>) =
    values.forEach { (categoryId, ids) ->
        set(stringSetPreferencesKey("$prefix$categoryId"), ids.map { it.toString() }.toSet())
    }

internal fun Preferences.toRecord() =
    AnnouncementSheetRecord(
        seen = readCategorySet("seen_"),
        dismissed = readCategorySet("dismissed_"),
        closedBatches = readCategorySet("closed_")
    )
