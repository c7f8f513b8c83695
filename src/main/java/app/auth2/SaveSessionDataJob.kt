package app.auth2

import androidx.datastore.core.DataStore
import app.data.preferences.SessionDataEntry

/**
 * Stores the given session data in the session data store.
 */
suspend inline fun AuthViewModel.saveSessionData(
    name: String,
    errorCode: Int,
    userId: Long,
    refreshToken: String,
) {
    // Inserts one entry built from the four arguments. The cast throws at runtime if
    // dependencies.dataStore is not a DataStore.
    PreferencesProtobufSerializer.sessionDataStoreInsert(dependencies.dataStore as DataStore, SessionDataEntry(
        name = name,
        errorCode = errorCode,
        userId = userId,
        refreshToken = refreshToken
    ))
}
