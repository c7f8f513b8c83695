package app.data.preferences

import app.prefs.AppPreferences
import app.whistle.model.DeviceRegistration
import app.whistle.model.SharingLinkingMatch
import nl.lanlano.whistle.data.responses.TokenResponse
import nl.lanlano.whistle.data.responses.User

/**
 * The app's data in memory, one instance for the app: the state holder (appData), the access token
 * the API calls send (read by AuthInterceptor on every request), the signed-in user, the device
 * registration and the shared or linked match. What must survive a restart is written to the
 * DataStore separately.
 */
class AppDataAccessor {
    lateinit var appData: AppPreferences

    /** Empty until a token is fetched; with an empty token requests go out without Authorization. */
    var accessToken: TokenResponse = TokenResponse("", "", 0, 0, null)
    var user: User = User("", "", "", "", null, null, null, null, null, 0, null, null, null, null, null)
    var deviceRegistration: DeviceRegistration = DeviceRegistration()
    var sharingLinkingMatch: SharingLinkingMatch = SharingLinkingMatch()
    /** The push token Firebase handed this device, before it is compared with the stored one. */
    var challenge: String? = null

    // Getter and setter spellings Kotlin callers use
    @JvmName("appDataOf") fun getAppData() = appData
    @JvmName("accessTokenOf") fun getAccessToken() = accessToken
    @JvmName("accessTokenTo") fun setAccessToken(token: TokenResponse) { accessToken = token }
    @JvmName("userOf") fun getUser() = user
    /** The signed-in user, which the app state also holds as currentUser for the screens. */
    @JvmName("userTo") fun setUser(user: User) { this.user = user; appData.currentUser = user }
    @JvmName("deviceRegistrationTo") fun setDeviceRegistration(registration: DeviceRegistration) { deviceRegistration = registration }
    @JvmName("sharingLinkingMatchOf") fun getSharingLinkingMatch() = sharingLinkingMatch
    @JvmName("sharingLinkingMatchTo") fun setSharingLinkingMatch(match: SharingLinkingMatch) { sharingLinkingMatch = match }

    /** When the running token request started, in epoch milliseconds; 0 when none is running. */
    fun setTokenExpiry(time: Long) {
        appData.tokenExpiry = time
    }
}
