/*
 * Persists a talent number and two timestamps in one Preferences DataStore and exposes each as a
 * Flow. Public getters and setters pass fixed key names to generic helpers. Those helpers pick the
 * typed DataStore key from the runtime type of the default or value, or, for removal, from a
 * reified type argument, so a key must be read, written and removed with the same type. Reads that
 * hit an IOException fall back to defaults rather than failing the flow.
 */
package com.android.data.localDataSource.preference

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import timber.log.Timber

/**
 * The preferencesDataStore delegate keeps one DataStore for this file name, so every Context
 * reading this property gets the same instance rather than opening the file twice.
 */
internal val Context.sharedPreferenceDataStore: DataStore<Preferences> by preferencesDataStore(name = "1111.shared.preference")

/**
 * SharedPreference manager.
 * use DataStore to implement SharedPreference
 */
class SharedPreferenceDataSource(context: Context) {
    @PublishedApi
    internal val dataStore: DataStore<Preferences>

    init {
        // Using the application context keeps the store from holding a shorter-lived context such
        // as an Activity.
        dataStore = context.applicationContext.sharedPreferenceDataStore
    }

    /**
     * The talent no, the default value is ""
     */
    val talentNo: Flow<String> = getData(KEY_TALENT_NO, "")

    /**
     * The last time when outdated resume check is done
     */
    val lastResumeOutdatedCheck: Flow<Long> = getData(KEY_LAST_RESUME_OUTDATED_CHECK, 0L)

    /**
     * The last time when outdated check warning is shown
     */
    val lastResumeOutdatedWarn: Flow<Long> = getData(KEY_LAST_RESUME_OUTDATED_WARN, 0L)

    /**
     * Remove the talent no
     */
    suspend fun removeTalentNo() {
        // The type argument selects which typed key is removed, so it must match the String type
        // that setTalentNo stores.
        removeData<String>(KEY_TALENT_NO)
    }

    /**
     * Remove the last resume outdated check
     */
    suspend fun removeLastResumeOutdatedCheck() {
        // Long matches the type written by setLastResumeOutdatedCheck and read with the 0L
        // default.
        removeData<Long>(KEY_LAST_RESUME_OUTDATED_CHECK)
    }

    /**
     * Remove the last resume outdated warn
     */
    suspend fun removeLastResumeOutdatedWarn() {
        removeData<Long>(KEY_LAST_RESUME_OUTDATED_WARN)
    }

    /**
     * Set the talent no
     */
    suspend fun setTalentNo(value: String) {
        putData(KEY_TALENT_NO, value)
    }

    /**
     * Set the last resume outdated check timestamp
     */
    suspend fun setLastResumeOutdatedCheck(value: Long) {
        putData(KEY_LAST_RESUME_OUTDATED_CHECK, value)
    }

    /**
     * Set the last resume outdated warn timestamp
     */
    suspend fun setLastResumeOutdatedWarn(value: Long) {
        putData(KEY_LAST_RESUME_OUTDATED_WARN, value)
    }

    /**
     * Clear all local cache
     */
    suspend fun clearAll() {
        // Removes every key in this DataStore file, not only the three named in the companion
        // object.
        dataStore.edit { preference ->
            preference.clear()
        }
    }

    /**
     * Get the data according to the key
     */
    private fun <T> getData(key: String, defaultValue: T): Flow<T> = dataStore.data
        .catch { e ->
            if (e is IOException) {
                // Emitting empty preferences makes the map step below return each default, for
                // example "" for talentNo and 0L for both timestamps, so collectors keep receiving
                // values instead of the error.
                Timber.e(e, "Error get shared preference data")
                emit(emptyPreferences())
            } else {
                // Failures other than IOException still reach the collector and end the flow.
                throw e
            }
        }.map { preference ->
            @Suppress("UNCHECKED_CAST")
            when (defaultValue) {
                is Int -> preference[intPreferencesKey(key)] ?: defaultValue
                is Long -> preference[longPreferencesKey(key)] ?: defaultValue
                is String -> preference[stringPreferencesKey(key)] ?: defaultValue
                is Boolean -> preference[booleanPreferencesKey(key)] ?: defaultValue
                is Float -> preference[floatPreferencesKey(key)] ?: defaultValue
                is Double -> preference[doublePreferencesKey(key)] ?: defaultValue
                is Set<*> -> preference[stringSetPreferencesKey(key)] ?: defaultValue
                else -> throw unsupportedType(defaultValue)
            } as T
        }

    /**
     * Put data to preference, a value of an unsupported type throws
     */
    private suspend fun <T> putData(key: String, value: T) {
        // The runtime class of value picks the key type, for example a Long timestamp goes to
        // longPreferencesKey; a null value matches no branch and throws from unsupportedType.
        dataStore.edit { preference ->
            when (value) {
                is Int -> preference[intPreferencesKey(key)] = value
                is Long -> preference[longPreferencesKey(key)] = value
                is String -> preference[stringPreferencesKey(key)] = value
                is Boolean -> preference[booleanPreferencesKey(key)] = value
                is Float -> preference[floatPreferencesKey(key)] = value
                is Double -> preference[doublePreferencesKey(key)] = value
                is Set<*> -> {
                    // Every element must be a String or an IllegalArgumentException is thrown; an
                    // empty set passes.
                    require(
                        value.all { it is String }
                    ) { "Only Set<String> is supported" }
                    // After the require above, the unchecked cast matches the actual element type.
                    @Suppress("UNCHECKED_CAST")
                    preference[stringSetPreferencesKey(key)] = value as Set<String>
                }

                else -> throw unsupportedType(value)
            }
        }
    }

    /**
     * Remove the data
     */
    private suspend inline fun <reified T> removeData(key: String) {
        // Because the function is inline with reified T, T::class is fixed at each call site and
        // chooses the typed key to remove; any type not listed throws.
        dataStore.edit { preference ->
            when (T::class) {
                Int::class -> preference.remove(intPreferencesKey(key))
                Long::class -> preference.remove(longPreferencesKey(key))
                String::class -> preference.remove(stringPreferencesKey(key))
                Boolean::class -> preference.remove(booleanPreferencesKey(key))
                Float::class -> preference.remove(floatPreferencesKey(key))
                Double::class -> preference.remove(doublePreferencesKey(key))
                // Matches only when T is a Set type such as Set<String>, and removes the
                // string-set key.
                Set::class -> preference.remove(stringSetPreferencesKey(key))
                else -> throw IllegalArgumentException("Unsupported type")
            }
        }
    }

    /**
     * Creates the IllegalArgumentException for a [value] that is not a String, Int, Long, Float, Boolean, Double or Set<String>.
     */
    private fun unsupportedType(value: Any?) =
        IllegalArgumentException("Unsupported type: ${value?.let { it::class }}")

    // These strings are the stored key names, so renaming one leaves values saved under the old
    // name unread.
    companion object {
        private const val KEY_TALENT_NO = "talentNo"
        private const val KEY_LAST_RESUME_OUTDATED_CHECK = "lastResumeOutdatedCheck"
        private const val KEY_LAST_RESUME_OUTDATED_WARN = "lastResumeOutdatedWarn"
    }
}
