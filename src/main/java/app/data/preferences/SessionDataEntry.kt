package app.data.preferences

import androidx.datastore.preferences.core.MutablePreferences

/**
 * The session's access token as stored: the token (name), its lifetime in seconds (errorCode),
 * when it expires in epoch milliseconds (userId) and the refresh token. PreferencesCollector reads
 * these back as a TokenResponse.
 */
class SessionDataEntry(
    val name: String,
    val errorCode: Int,
    val userId: Long,
    val refreshToken: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        prefs[PrefKeys.accessToken] = name
        prefs[PrefKeys.tokenExpiresIn] = errorCode
        prefs[PrefKeys.tokenExpiresAt] = userId
        prefs[PrefKeys.refreshToken] = refreshToken
    }
}
