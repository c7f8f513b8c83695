package app.data.preferences

import android.content.Intent
import app.prefs.AppPreferences
import app.whistle.model.DeviceRegistration
import app.whistle.model.SharingLinkingMatch
import nl.lanlano.whistle.data.responses.TokenResponse
import nl.lanlano.whistle.data.responses.User
import kotlinx.coroutines.flow.MutableStateFlow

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
        // Java callers' setUser is this setter: the screens' copy follows it (a profile save sets the same User, changed in place)
        set(value) { field = value; if (::appData.isInitialized) appData.currentUser = value }
    var deviceRegistration: DeviceRegistration
        get() = appData.deviceRegistration.value
        set(value) { appData.deviceRegistration.value = value }
    var sharingLinkingMatch: SharingLinkingMatch = SharingLinkingMatch()
        // Kept in step with appData.session, which the messaging services see.
        set(value) { field = value; if (::appData.isInitialized) appData.session.value = value }
    /** The push token Firebase handed this device, before it is compared with the stored one. */
    var challenge: String? = null

    // Getter and setter spellings Kotlin callers use
    val state get() = appData
    fun state() = appData
    val currentUser get() = user
    fun currentUser() = user
    @JvmName("appDataOf") fun getAppData() = appData
    @JvmName("accessTokenOf") fun getAccessToken() = accessToken
    @JvmName("accessTokenTo") fun setAccessToken(token: TokenResponse) { accessToken = token }
    @JvmName("userOf") fun getUser() = user
    /** The signed-in user, which the app state also holds as currentUser for the screens. */
    @JvmName("userTo") fun setUser(user: User) { this.user = user }
    @JvmName("deviceRegistrationTo") fun setDeviceRegistration(registration: DeviceRegistration) { deviceRegistration = registration }
    @JvmName("sharingLinkingMatchOf") fun getSharingLinkingMatch() = sharingLinkingMatch
    @JvmName("sharingLinkingMatchTo") fun setSharingLinkingMatch(match: SharingLinkingMatch) { sharingLinkingMatch = match }

    // What the app-link and launch handlers read: the intents waiting for them, whether the
    // models are loaded, the sign-in and push token, and the shared or linked match
    val appLinkIntent = MutableStateFlow<Intent?>(null)
    val launchIntent = MutableStateFlow<Intent?>(null)
    var modelsLoaded = false
    val isLoggedIn get() = appData.settings.signedIn.value
    val account get() = this
    val isSignedIn get() = appData.settings.signedIn
    val pushToken get() = appData.firebaseToken
    fun linkStatus() = sharingLinkingMatch
    /** The last generic push (action, extra) for FcmSignOutHandler. */
    val fcmData get() = appData.fcmAction

    /** The watch asked to be linked to the account: the app opens the devices to link it. */
    fun addWear() {
        launchIntent.value = Intent().putExtra("addwatch", true)
    }

    /** When the running token request started, in epoch milliseconds; 0 when none is running. */
    fun setTokenExpiry(time: Long) {
        appData.tokenExpiry = time
    }
}
