package app.data.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/**
 * The app's preferences DataStore and the four views of it that the DI component builds: the
 * access token (first), the user's preferences (second), the device registration (third) and the
 * signed-in user (fourth), each mapped by PreferencesCollector. Writes go through dataStore.edit
 * with the Save*Action writers and SessionDataEntry.
 */
class DataStoreRepository {
    lateinit var dataStore: DataStore<Preferences>
    lateinit var firstPreferenceFlow: Flow<Any?>
    lateinit var secondPreferenceFlow: Flow<Any?>
    lateinit var thirdPreferenceFlow: Flow<Any?>
    lateinit var fourthPreferenceFlow: Flow<Any?>
}
