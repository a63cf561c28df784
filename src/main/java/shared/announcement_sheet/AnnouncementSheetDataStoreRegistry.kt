package shared.announcement_sheet

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile

import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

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
