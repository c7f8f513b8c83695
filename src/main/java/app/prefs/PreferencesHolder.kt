package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import di.CorruptionFallback
import di.DataStoreFileProvider

private val stores = HashMap<String, DataStore<Preferences>>()

/**
 * One store per file name, as the preferencesDataStore delegate keeps it; a second store on this
 * file would conflict.
 */
val Context.dataStore: DataStore<Preferences>
    get() = synchronized(stores) {
        val file = DataStoreFileProvider(applicationContext, 0)
        stores.getOrPut(file().absolutePath) {
            PreferenceDataStoreFactory.create(ReplaceFileCorruptionHandler(CorruptionFallback(0)), produceFile = file)
        }
    }
