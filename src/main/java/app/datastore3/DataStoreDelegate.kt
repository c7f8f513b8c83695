/*
 * Lazily builds one preferences DataStore per delegate the first time the property is read, then
 * returns that same instance on every later read.
 */
package app.datastore3

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.dataStoreFile
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

class DataStoreDelegate(
    val name: String,
    val corruptionHandler: ReplaceFileCorruptionHandler<Preferences>?,
    val produceMigrations: (Context) -> List<DataMigration<Preferences>>,
    val scope: CoroutineScope
) : ReadOnlyProperty<Context, DataStore<Preferences>> {

    /**
     * Volatile so that the unlocked fast-path read sees a store published by another thread inside
     * the lock.
     */
    @Volatile var cachedDataStore: DataStore<Preferences>? = null
    val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> {
        if (cachedDataStore != null) return cachedDataStore!!

        synchronized(lock) {
            // Rechecked under the lock because two threads can both pass the first null check;
            // only the first one creates the store.
            if (cachedDataStore == null) {
                val applicationContext = thisRef.applicationContext
                val migrations = produceMigrations(applicationContext)

                // The file name comes from name, so "settings" gives settings.preferences_pb, and
                // it is resolved against the application context rather than the caller's.
                val produceFile = { applicationContext.dataStoreFile("$name.preferences_pb") }
                cachedDataStore =
                    PreferenceDataStoreFactory.create(corruptionHandler, migrations, scope, produceFile)
            }
            return cachedDataStore!!
        }
    }
}
