package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate keeps one store per file name; a second store on this name would conflict.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore("whistle_mobile_preferences")
