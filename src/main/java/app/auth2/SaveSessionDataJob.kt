package app.auth2

import androidx.datastore.preferences.core.edit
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
    // Writes one entry built from the four arguments and suspends until it is stored.
    dependencies.dataStore.edit(SessionDataEntry(
        name = name,
        errorCode = errorCode,
        userId = userId,
        refreshToken = refreshToken
    ))
}
