package shared.announcement_sheet

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStoreFile

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

/**
 * [AnnouncementSheetRecordStore] implementation that stores read/dismissal history on disk.
 *
 * One `DataStore<Preferences>` file is used per day, obtained from
 * [AnnouncementSheetDataStoreRegistry]; files from other days are deleted.
 */
internal class DataStoreAnnouncementSheetRecordStore(
    private val context: Context,
    private val clock: () -> Date,
) : AnnouncementSheetRecordStore {

    /**
     * Gets the [DataStore] used to store the [AnnouncementSheetRecord].
     *
     * Creates this store using [AnnouncementSheetDataStoreRegistry] if necessary, and deletes old
     * `DataStore` files when they are no longer used.
     */
    private fun getDataStore(): DataStore<Preferences> {
        val fileName = fileNameFor(clock())
        // A missing datastore directory makes listFiles() return null, so nothing is deleted.
        // Every read or update removes record files from other days, which resets the history each
        // day.
        context.filesDir
            .resolve("datastore")
            .listFiles()
            ?.filter {
                // This suffix must match the one in fileNameFor plus the extension that
                // preferencesDataStoreFile appends, or today's file would be deleted or old files
                // kept. Other stores in the directory are left alone.
                it.name.endsWith("-announcement-sheet.preferences_pb.preferences_pb") &&
                    it.name != context.preferencesDataStoreFile(fileName).name
            }
            ?.forEach { it.delete() }
        return AnnouncementSheetDataStoreRegistry.get(context, fileName)
    }

    /**
     * Returns the current announcement sheet history.
     */
    override suspend fun read(): AnnouncementSheetRecord {
        return getDataStore()
            .data
            .catch { exception ->
                if (exception is IOException) {
                    // Emit empty Preferences if there's an error reading value.
                    emit(emptyPreferences())
                } else {
                    // Only IOException falls back to an empty record; other failures reach the
                    // caller.
                    throw exception
                }
            }
            .first()
            .toRecord()
    }

    /**
     * Updates and saves the announcement sheet history.
     */
    override suspend fun update(
        transform: (AnnouncementSheetRecord) -> AnnouncementSheetRecord
    ) {
        getDataStore().edit { prefs ->
            val record = prefs.toRecord()
            val transformedRecord = transform(record)

            // Replace all stored preferences with the transformed record
            prefs.clear()
            // The clear above drops any key the transformed record no longer holds. edit() runs
            // this as one read-modify-write.
            prefs.putRecord(transformedRecord)
        }
    }

    /**
     * Clears the read and dismissal dates for all announcement sheets.
     */
    suspend fun clear() {
        getDataStore().edit { prefs ->
            prefs.clear()
        }
    }

    /**
     * Companion object that has helper functions to get the file name.
     */
    private companion object {
        /**
         * Returns announcement sheet record file names.
         */
        fun fileNameFor(date: Date): String {
            // Locale.US keeps the digits ASCII on any device locale. The day changes at midnight
            // in the default time zone.
            val dateFormat = SimpleDateFormat(DATE_PATTERN, Locale.US).format(date)
            return "$dateFormat-announcement-sheet.preferences_pb"
        }

        const val DATE_PATTERN = "yyyy-MM-dd"
    }
}

// One DataStore per backing file path, shared across callers
private object AnnouncementSheetDataStoreRegistry {
    /**
     * Keyed by absolute path, so different file names that resolve to the same file share one
     * store.
     */
    private val stores = ConcurrentHashMap<String, DataStore<Preferences>>()

    fun get(context: Context, fileName: String): DataStore<Preferences> {
        val file = context.preferencesDataStoreFile(fileName)
        // computeIfAbsent keeps DataStore's rule of one active instance per file.
        return stores.computeIfAbsent(file.absolutePath) {
            PreferenceDataStoreFactory.create(
                migrations = emptyList(),
                scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
                produceFile = { file },
            )
        }
    }
}
