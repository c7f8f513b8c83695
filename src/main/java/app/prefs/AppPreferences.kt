package app.prefs

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.MutableLiveData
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
    var currentUser: User? = null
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
    var settings: UserPreferences = UserPreferences()
    var isFirstLaunch: Boolean = false
     var email: String? = null
     var password: String? = null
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
     val profilePicture = MutableLiveData<Any?>(null)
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
    // Cleared by AuthViewModel.logout
    val currentSession = mutableStateOf<Any?>(null)
    val selectedMatch = mutableStateOf<Any?>(null)
    val matchCodes = ArrayList<String>()
}
