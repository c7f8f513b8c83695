package repository

import android.util.Log
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import app.data.preferences.DataStoreRepository
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

/**
 * Catch block for reading the DataStore: a file that can't be read gives empty preferences, so each
 * model falls back to its defaults; any other error is rethrown. The kind only tells the four
 * flows apart.
 */
class PreferencesCatchBlock(
    private val repository: DataStoreRepository,
    private val completion: Any?,
    private val kind: Int
) : suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Preferences>, exception: Throwable) {
        if (exception is IOException) {
            Log.e("UserPreferencesRepository", "Error reading preferences.", exception)
            collector.emit(emptyPreferences())
        } else {
            throw exception
        }
    }
}
