package app.prefs

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.ImageBitmap
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.MutableLiveData
import app.card.MatchDetails
import app.fcm.FcmPayload
import app.interaction.MatchMessage
import app.whistle.model.DeviceRegistration
import app.whistle.model.SharingLinkingMatch
import app.whistle.model.UserPreferences
import app.whistle.model.WhistleApiResults
import androidx.compose.runtime.snapshots.SnapshotStateList
import nl.lanlano.whistle.data.responses.TokenResponse
import nl.lanlano.whistle.data.responses.User
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds session and UI state in memory; only preferencesStore is on disk, and the other fields
 * reset when a new instance is made.
 */
class AppPreferences(appContext: Context) {

    var token: TokenResponse? = null
    var tokenExpiry: Long = 0L
    var isLoggedIn: Boolean = false
    /**
     * Compose state: the drawer shows the user's entry once the user is loaded, which may be after it first composed.
     * Every set counts as a change: a profile save sets the same User object, changed in place.
     */
    var currentUser: User? by mutableStateOf(null, neverEqualPolicy())
    var lastSyncTime: Long = 0L
    var isSyncing: Boolean = false
    var isRefreshing: Boolean = false
    var isOnline: Boolean = false
    var isReady: Boolean = false
    var isActive: Boolean = false

    /**
     * Reads the Context.dataStore delegate, so every instance shares the one store for that file.
     */
    val preferencesStore: DataStore<Preferences> =
        appContext.dataStore
    /** State: the start-up load replaces the preferences object, and screens that read it (the drawer) compose again. */
    var settings: UserPreferences by mutableStateOf(UserPreferences())
    var userPreferences: UserPreferences by this::settings
    var isFirstLaunch: Boolean = false
     var email: String? = null
     /** The device's push token, which the sharing and following calls send as the device's token. */
     var password: String? by this::firebaseToken
     /**
      * Compose state: composables that read these values recompose when they change, which plain
      * var fields never trigger.
      */
     val rememberMe = mutableStateOf(false)
     val pendingItems = mutableStateOf<Any?>(null)
     var selectedIds: Set<*>? = null
     var labels: List<*>? = null
     var selectedLabel by mutableStateOf<String?>(null)
     var filters by mutableStateOf(DeviceRegistration())
     var userAgent = ""
     /** The drawer's name for the profile picture state. */
     val profilePicture get() = profileImage
     var shareIntent: Intent? = null
     var pendingSession = SnapshotStateList<Any?>()
     /**
      * A StateFlow keeps only its latest value and skips a set equal to the current one.
      */
     val shareState = MutableStateFlow<Any?>(null)
     val session = MutableStateFlow(SharingLinkingMatch())
     val dialogState = MutableStateFlow<Any?>(null)
     val shareLoading = MutableStateFlow<Any?>(null)
     val shareError = MutableStateFlow<Any?>(null)
     /** The latest API outcome the screens react to; the coroutines write it as uiState. */
     @JvmField val uiState = mutableStateOf(WhistleApiResults())
     var pendingStatus by uiState
     val apiResults get() = uiState
     val whistleApiResults get() = uiState
    /**
     * Starts at false, so the first observer receives false at once.
     */
    val loginState = MutableLiveData(false)
     val activeState = mutableStateOf<Any?>(null)
     var items: MutableList<Any?> = ArrayList<Any?>()
    // Device registration and push token, read and written by AuthViewModel and its coroutines
    var appVersion: String = ""
    var versionName: String by this::appVersion
    var firebaseToken: String? = null
    var storedFirebaseToken: String? = null
    var deviceRegistrationEnabled: Boolean = true
    /** When the running device registration started, in epoch milliseconds; 0 when none runs. */
    var registeringDeviceTimeStamp: Long = 0L
    /** This device's registration (its deviceId keeps it out of the device lists); AppDataAccessor.deviceRegistration reads and writes it. */
    @JvmField val deviceRegistration = mutableStateOf(DeviceRegistration())
    // Push and watch messages, set from the messaging services' own threads (Compose state, or
    // postValue for the token); the screens react to each new value and clear it once handled.
    /** The last generic push action and its extra, for FcmSignOutHandler. */
    val fcmAction = mutableStateOf<FcmPayload?>(null)
    /** The last match update pushed for a shared match, for MatchUpdateCoroutine. */
    val matchAction = mutableStateOf<MatchMessage?>(null)
    /** A push token Firebase handed the app through onNewToken. */
    val tokenLiveData = MutableLiveData<String?>()
    /** Set when the watch asks to be linked: HomeScreen starts the activity with this intent. */
    val linkWatchIntent = mutableStateOf<Intent?>(null)
    val startedByWatch = mutableStateOf(false)
    /** True until the start-up intent has been handled; the watch set-up waits for it. */
    val isStartingUp = mutableStateOf(true)
    /** The connected watch nodes, when none was found with the app's capability. */
    var connectedNodes: List<*>? = null
    /** This device follows (is linked to) a shared match. */
    val isLinked get() = session.value.linkedToMatch
    // Cleared by AuthViewModel.logout
    val currentSession = mutableStateOf<Any?>(null)
    val selectedMatch = mutableStateOf<Any?>(null)
    val matchCodes = ArrayList<String>()
    // The user's own club (file "user_club") and favourite clubs (file "user_favorite_clubs")
    val currentClub = mutableStateOf<MatchDetails?>(null)
    val userClub get() = currentClub
    var favoriteClubs: ArrayList<MatchDetails> = ArrayList()

    // Start state the activity reads and sets
    /** True while a sign-in runs; the splash screen stays up meanwhile. */
    var signingInInProgress: Boolean = false
    val signInState get() = loginState
    var accessTokenRequestedAt: Long by this::tokenExpiry
    var user: User? by this::currentUser
    val newIntent = mutableStateOf<Intent?>(null)
    /** An app link received in onCreate, applied once the account has loaded or failed. */
    var appLinkIntent: Intent? = null
    val profileImage = mutableStateOf<ImageBitmap?>(null)
    var profileImageLoaded: Boolean = false
    var profileImageRequested: Boolean = false

    // Start-up state the flow handler (MainMobileFlowHandler) reads and sets
    /** The access token has been read from the DataStore once. */
    var accessTokenRead = false
    /** The user preferences' full load (templates, history, match) has run. */
    var settingsRead = false
    /** Set, the access token's expiry is not checked at start-up. */
    var tokenCheckDisabled = false
    /** Set true once the start-up load has finished. */
    val settingsLoaded = MutableLiveData(false)
    /** The first start's welcome screen has opened (matchTeamsRow). */
    var welcomeShown = false
    var tokenRefreshStarted: Long by this::tokenExpiry
    var deviceRegistrationStarted: Long by this::registeringDeviceTimeStamp
    var profilePictureLoaded: Boolean by this::profileImageLoaded
    var nodesWithoutApp: List<*>? by this::connectedNodes
    /** An intent waiting until the access token is read; then handed to the screens as newIntent. */
    var pendingIntentData: Intent? by this::appLinkIntent
    val intentData get() = newIntent
    /** The state the screens take a handed-over intent from. */
    val intentReceiver get() = newIntent
    val firebaseTokenData get() = tokenLiveData
    val authResponse get() = token
}
