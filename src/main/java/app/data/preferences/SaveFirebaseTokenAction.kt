package app.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

/** Writes the push token the device registers with. */
class SaveFirebaseTokenAction(private val firebaseToken: String) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[PrefKeys.firebaseToken] = firebaseToken
    }
}
