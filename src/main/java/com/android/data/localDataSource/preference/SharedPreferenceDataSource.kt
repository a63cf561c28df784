package com.android.data.localDataSource.preference

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Changing the file name points the app at a new, empty store.
 */
internal val Context.sharedPreferenceDataStore: DataStore<Preferences> by preferencesDataStore(name = "1111.shared.preference")
