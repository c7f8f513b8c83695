package app.datastore3

import android.content.Context
import androidx.datastore.core.CorruptionHandler
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope

class DataStoreDelegate(
    val name: String,
    val corruptionHandler: j4.c_2<F1.b_2>?,
    val produceMigrations: (Context) -> List<DataMigration<F1.b_2>>,
    val scope: CoroutineScope
) : ReadOnlyProperty<Context, F1.d> {

    @Volatile var cachedDataStore: F1.d? = null
    val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): F1.d {
        // Fast path that skips the lock once the store exists. @Volatile makes the stored instance
        // visible to other threads.
        if (cachedDataStore != null) return cachedDataStore!!

        synchronized(lock) {
            // Checked again under the lock so that concurrent first reads build a single store.
            if (cachedDataStore == null) {
                // The migrations and the file lambda capture the application context, not the
                // caller's Context.
                val applicationContext = thisRef.applicationContext
                val migrations = produceMigrations(applicationContext)

                val produceFile = { applicationContext.preferencesDataStoreFile(name) }
                val storage = C1.f_2(d6.l_2.a, F1.e(produceFile, 0))
                val handler: CorruptionHandler<F1.b_2> = corruptionHandler ?: A.a_2(2)
                val initTasks = o.c_2.F(A1.c_2(migrations, null))

                cachedDataStore =
                    F1.d(F1.d(A1.M_2(storage, initTasks, handler, scope)))
            }
            return cachedDataStore!!
        }
    }
}
