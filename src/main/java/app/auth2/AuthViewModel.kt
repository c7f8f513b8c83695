package app.auth2

import android.os.Build
import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.card.MatchDetails
import app.common.MatchStorageUtils
import app.data.preferences.AppDataAccessor
import app.data.preferences.DataStoreRepository
import app.data.preferences.MatchRepository
import app.data.preferences.PreferencesFlow
import app.data.preferences.TemplateRepository
import app.data.preferences.TokenService
import app.data.preferences.UserClubRepository2
import app.data.preferences.UserRepository
import app.whistle.model.DeviceRegistration
import app.whistle.model.SharingLinkingMatch
import app.whistle.model.UserPreferences
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.lanlano.whistle.MainMobileActivity
import nl.lanlano.whistle.data.repositories.DeviceRepository
import nl.lanlano.whistle.data.responses.TokenResponse
import nl.lanlano.whistle.data.responses.User

/**
 * Each API or storage call runs as a coroutine in viewModelScope, so it is cancelled when the
 * ViewModel is cleared. Its outcome is posted to the matching *Result LiveData.
 */
class AuthViewModel(val dependencies: DataStoreRepository): ViewModel() {
    val logTag = "AuthViewModel"
    val loginResult = MutableLiveData<Result>()
    val registerResult = MutableLiveData<Result>()
    val deviceResult = MutableLiveData<Result>()
    val syncResult = MutableLiveData<Result>()
    val templateResult = MutableLiveData<Result>()
    val profileResult = MutableLiveData<Result>()
    val matchResult = MutableLiveData<Result>()
    val userResult = MutableLiveData<Result>()
    val settingsResult = MutableLiveData<Result>()

    // Expose the stored flows as LiveData
    val matchLiveData = dependencies.matchesFlow.asLiveData()
    var lastRequestTime: Long = 0
    val templateLiveData = dependencies.templatesFlow.asLiveData()
    /**
     * The map passes the preferences through unchanged. It only turns the DataStore flow into
     * LiveData.
     */
    val settingsLiveData = dependencies.dataStore.data.map { preferences -> preferences }.asLiveData()
    val clubLiveData = dependencies.clubsFlow.asLiveData()
    val userPrefsLiveData = PreferencesFlow(dependencies.dataStore.data, dependencies).asLiveData()
    val sportsLiveData = dependencies.sportsFlow.asLiveData()
    var pending: ArrayList<Pair<Result,(Result) -> Unit>> = ArrayList()
    private lateinit var apiTimeouts: Job

    /**
     * loading starts as true, so the UI shows a loading state until something sets it to false.
     */
    val loading = mutableStateOf(true)

    /**
     * These lateinit repositories must be assigned before any method that uses them is called.
     * Otherwise access throws UninitializedPropertyAccessException.
     */
    lateinit var settingsRepository: TokenService
    lateinit var userRepository: UserRepository
    lateinit var clubRepository: UserClubRepository2
    lateinit var matchRepository: MatchRepository
    lateinit var templateRepository: TemplateRepository
    lateinit var deviceRepository: DeviceRepository
    var allItems: List<MatchDetails> = ArrayList()
    val results = MutableStateFlow(emptyList<MatchDetails>())
    /**
     * This is a read-only view of results for observers. Updates go through results.
     */
    val resultsFlow: StateFlow<List<MatchDetails>> = results.asStateFlow()
    var storedItems: ArrayList<Any> = ArrayList()
    lateinit var appDataRepository: AppDataAccessor

    /**
     * With the defaults this is a client-credentials login with no user credentials. logout relies
     * on that to get a token back.
     */
    fun login(
        matchViewModel: MatchViewModel,
        grantType: String = "client_credentials",
        _username: String? = null,
        _password: String? = null,
        _clientId: String? = null,
        _clientSecret: String? = null,
        scope: String? = null
    ) {
        viewModelScope.launch(block = FetchAccessToken(
            viewModel = this,
            grantType = grantType,
            username = _username,
            password = _password,
            clientId = _clientId,
            clientSecret = _clientSecret,
            scope = scope,
            matchViewModel = matchViewModel
        ))
    }

    /**
     * The order matters. The user and preferences are cleared and saved, then the session, push
     * token and items are dropped, then the access token is blanked. Only after that does a
     * client-credentials login start, so the new token is not mixed with the old user's data.
     */
    fun logout(matchViewModel: MatchViewModel) {
        val androidContext = matchViewModel.mainActivity
        // Clear cached user data
        appDataRepository.user = User("", "", "", "", null, null, null, null, null, 0, null, null, null, null, null)
        saveUser(appDataRepository.user)
        appDataRepository.appData.userPrefs.loggedIn.value = false
        saveUserPrefs(appDataRepository.appData.userPrefs)
        appDataRepository.appData.currentSession.value = null
        updateFirebaseToken(null)
        appDataRepository.appData.items = mutableStateListOf()
        Log.d(logTag, "Delete Access Token")
        // Stored user data is cleared in a coroutine, so it may finish after the rest of logout
        // has run.
        viewModelScope.launch(block = ClearStoredUserData(viewModel = this))
        appDataRepository.accessToken = TokenResponse(accessToken = "", "", 0, 0, refreshToken = null)
        // Log in again with client credentials
        login(matchViewModel)
        appDataRepository.appData.selectedMatch.value = null
        appDataRepository.appData.matchCodes.clear()
        // Templates and history are reloaded from local storage, so the lists no longer hold the
        // logged-out user's entries.
        matchViewModel.matchTemplates = MatchStorageUtils.loadMatches(androidContext, "match_templates", isTemplate = true)
        matchViewModel.matchHistory = MatchStorageUtils.loadMatches(androidContext, "match_history", isTemplate = false)
        // Any exception skips the remaining deletions and is only logged. logout still completes.
        try {
            androidContext.deleteFile("user_passkey_info")
            androidContext.deleteFile("user_devices")
            androidContext.deleteFile("user_match_templates")
            androidContext.deleteFile("user_match_templates_ids")
            androidContext.deleteFile("user_match_history")
            androidContext.deleteFile("user_match_history_ids")
            androidContext.deleteFile("user_roles")
            androidContext.deleteFile("user_sports")
            androidContext.deleteFile("user_club")
            androidContext.deleteFile("user_favorite_clubs")
            androidContext.deleteFile("clubs")
            val cacheDir = matchViewModel.mainActivity.cacheDir
            val profilePictureFileRef = appDataRepository.user.profilepicture
            val filePath = "${cacheDir}/images/${profilePictureFileRef}"
            val profilePicture = File(filePath)
            profilePicture.delete()
        } catch (e: Exception) {
            Log.d(logTag, "Deleting user files failed")
        }
    }

    fun registerDevice(matchViewModel: MatchViewModel, challenge: String?) {
        // The guard admits only one registration at a time. The timestamp is set before anything
        // is launched, so a second call made while the first is still running does nothing until
        // something resets the timestamp to 0.
        if (!appDataRepository.deviceRegistration.deviceRegistered && appDataRepository.appData.registeringDeviceTimeStamp == 0L) {
            val currentTimeStamp: Long = System.currentTimeMillis()
            appDataRepository.appData.registeringDeviceTimeStamp = currentTimeStamp
            resetTimeouts(true)

            val osVersion: String = android.os.Build.VERSION.SDK_INT.toString()
            val appVersion: String = appDataRepository.appData.appVersion

            // displayCountry is the country name in the default locale's own language, for example
            // "Netherlands" in English.
            val country: String = Locale.getDefault().displayCountry
            // The result looks like "nl_NL", with language and country joined by an underscore.
            val language = Locale.getDefault().toString()
            // Passing false for daylight gives the short standard-time name all year, for example
            // "CET" even in summer.
            val currentTimeZone: String = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
            // A non-null challenge takes priority over the stored firebaseToken. If both are null,
            // the !! throws a NullPointerException here, after the timestamp has been set and the
            // timeout job started.
            viewModelScope.launch(block = RegisterDeviceCoroutine(this, if (challenge == null) appDataRepository.appData.firebaseToken!! else challenge,
                osVersion, appVersion, country, language, currentTimeZone, matchViewModel))
            // This record is replaced at once, while the coroutine may still be running, so it
            // holds only the app version and not the result of the registration.
            var deviceRegistration = DeviceRegistration(appVersion)
            appDataRepository.deviceRegistration = deviceRegistration
        }
    }

    fun updateDeviceRegistration(matchViewModel: MatchViewModel) {
        if (!appDataRepository.deviceRegistration.deviceRegistered && appDataRepository.appData.registeringDeviceTimeStamp == 0L) {
            val currentTimeStamp: Long = System.currentTimeMillis()
            appDataRepository.appData.registeringDeviceTimeStamp = currentTimeStamp
            resetTimeouts(true)

            val osVersion: String = android.os.Build.VERSION.SDK_INT.toString()
            val appVersion: String = appDataRepository.appData.appVersion

            val country: String = Locale.getDefault().displayCountry
            val language = Locale.getDefault().toString()
            val currentTimeZone: String = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
            viewModelScope.launch(block =
                UpdateRegisteredDeviceCoroutine(viewModel = this, firebaseToken = appDataRepository.appData.firebaseToken!!,
                osVersion, appVersion, country, language, currentTimeZone, matchViewModel ))
            var deviceRegistration = DeviceRegistration(appVersion)
            appDataRepository.deviceRegistration = deviceRegistration
        }
    }

    fun resetTimeouts(register: Boolean) {
        if (register) {
            val msg = "resetAPITimeouts $register"
            Log.d(logTag, msg)
            // At most one timeout job runs. A new one is launched only when none exists yet or the
            // previous one has finished or been cancelled.
            if (!::apiTimeouts.isInitialized || !apiTimeouts.isActive) {
                Log.d(logTag, "resetAPITimeouts not active")
                apiTimeouts = viewModelScope.launch(
                    context = Dispatchers.IO,
                    block = ResetApiTimeoutsJob(viewModel = this)
                )
            }
        } else {
            // The job is cancelled only when neither a login nor a device registration is in
            // progress. If either timestamp is non-zero, the timeouts keep running.
            if (appDataRepository.appData.loginTimeStamp == 0L && appDataRepository.appData.registeringDeviceTimeStamp == 0L) {
                if (::apiTimeouts.isInitialized && apiTimeouts.isActive) {
                    apiTimeouts.cancel()
                }
            }
        }
    }

    fun loginWithToken(matchViewModel: MatchViewModel, token: String, matchUID: String?) {
        viewModelScope.launch(block = RetrieveTemplateJob(this, token, matchUID, matchViewModel))
    }

    fun loginWithCredentials(
        matchViewModel: MatchViewModel,
        registrationCredentials: String,
        token: String,
        context: MainMobileActivity
    ) {
        viewModelScope.launch(
            block = CreatePasskeyStep2(
                viewModel = this,
                passkey1 = registrationCredentials,
                token = token,
                context = context,
                matchViewModel = matchViewModel
            )
        )
    }

    fun saveDeviceRegistration(deviceRegistration: DeviceRegistration) {
        viewModelScope.launch(block = SaveDeviceRegistration(this, deviceRegistration))
    }

    fun updateFirebaseToken(token: String?) {
        viewModelScope.launch(block = SaveProfilePicture(this, token))
    }

    fun linkSharedMatch(sharingLinkingMatch: SharingLinkingMatch) {
        viewModelScope.launch(block = SaveSharingMatch(this, sharingLinkingMatch))
    }

    fun saveUser(user: User) {
        viewModelScope.launch(block = SaveUser(this, user))
    }

    fun saveUserPrefs(userPrefs: UserPreferences) {
        viewModelScope.launch(block = SaveUserPreferences(this, userPrefs))
    }

    fun registerWithToken(matchViewModel: MatchViewModel, token: String, matchUID: String?) {
        viewModelScope.launch(
            block = ShareMatch(this, token, matchUID, matchViewModel)
        )
    }

    fun register(
        matchViewModel: MatchViewModel,
        firstName: String,
        prefixLastName: String,
        lastName: String,
        passkey1: String?,
        email: String,
        registrationCredentials: String,
        matchUID: String?
    ) {
        viewModelScope.launch(
            block = SignUpCheck(this, firstName, prefixLastName, lastName, passkey1, email, registrationCredentials, matchUID, matchViewModel)
        )
    }

    fun initFirebaseMessaging() {
        val firebaseMessaging: FirebaseMessaging = FirebaseMessaging.getInstance()
        // A failed subscription to the "all" topic is only logged and is not retried.
        firebaseMessaging.subscribeToTopic("all").addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.d(logTag, "Subscribing to topic failed")
            }
        }
    }

    fun updateMatch (matchViewModel: MatchViewModel, matchCode: String, uniqueCode: String?, matchSecret: String?) {
        viewModelScope.launch(block = UpdateSharedMatch(this, matchCode, uniqueCode, matchSecret, matchViewModel))
    }

    fun uploadProfilePicture (matchViewModel: MatchViewModel, profilePicturePath: String, matchCode: String?) {
        viewModelScope.launch(block = UpdateProfilePictureCoroutine(this, profilePicturePath, matchCode, matchViewModel))
    }

    fun updateUserTemplate(matchViewModel: MatchViewModel, id: Int, templateName: String, generator: Int, matchCode: String?) {
        viewModelScope.launch(block = UpdateUserTemplateSuspend(this, id, templateName, generator, matchCode, matchViewModel))
    }

    fun checkFirebaseToken(matchViewModel: MatchViewModel) {
        val noFirebaseTokenReceived = appDataRepository.challenge.isNullOrBlank()
        val noFirebaseTokenStored = appDataRepository.appData.storedFirebaseToken.isNullOrEmpty()
        // This is true when the stored and received tokens are equal, including when both are
        // null.
        val noUpdatedFirebaseTokenReceived = appDataRepository.appData.storedFirebaseToken == appDataRepository.challenge
        val isDeviceNotRegistered = !appDataRepository.deviceRegistration.deviceRegistered
        Log.d(logTag, "checkFirebaseToken: " +
                "Received null?: $noFirebaseTokenReceived " +
                "Stored null?: $noFirebaseTokenStored " +
                "Stored == Received: $noUpdatedFirebaseTokenReceived " +
                "Device registered: ${appDataRepository.deviceRegistration.deviceRegistered}")
        // If a firebase token is received and it is not stored yet, differs from the stored one or the device is not registered
        if (!appDataRepository.challenge.isNullOrBlank() && (noFirebaseTokenStored || !noUpdatedFirebaseTokenReceived || isDeviceNotRegistered)) {
            Log.d(logTag, "checkFirebaseToken: saving Firebase Token")
            appDataRepository.challenge?.let { viewModelScope.launch(block = SaveFirebaseToken(viewModel = this, token = it)) }

            // A registration starts only if registration is enabled, no loading is shown, and
            // neither a login nor a registration is in progress (both timestamps are 0). Otherwise
            // only the token is saved.
            if (appDataRepository.appData.deviceRegistrationEnabled && !matchViewModel.loadingFlowWrapper.isLoading.value && appDataRepository.appData.loginTimeStamp == 0L && appDataRepository.appData.registeringDeviceTimeStamp == 0L) {
                Log.d(logTag, "We gaan device registreren!")
                // The record is reset before registerDevice, whose guard reads deviceRegistered
                // from this same object.
                appDataRepository.deviceRegistration = DeviceRegistration()

                registerDevice(matchViewModel, appDataRepository.challenge)
            }
            // This return keeps the version-change check below from running in the same call after
            // a new token has been handled.
            return
        }


        // If stored firebase token is same as new one:
        if (!appDataRepository.challenge.isNullOrBlank() && appDataRepository.appData.storedFirebaseToken == appDataRepository.challenge) {
            appDataRepository.challenge?.let { appDataRepository.appData.firebaseToken = it }

            // If osVersion and/or appVersion changed: update device
            val isDeviceRegistered = appDataRepository.appData.deviceRegistrationEnabled
            // This is true when no registration is in progress (timestamp 0), which is the state
            // updateDeviceRegistration requires.
            val isUpdatingDevice = appDataRepository.appData.registeringDeviceTimeStamp == 0L
            // Stored osVersion is compared with Build.VERSION.RELEASE, while the register calls
            // send SDK_INT as the OS version.
            val osVersionChanged = appDataRepository.deviceRegistration.osVersion != Build.VERSION.RELEASE
            val appVersionChangedOrUnknown = appDataRepository.deviceRegistration.appVersion != appDataRepository.appData.appVersion
            if (isDeviceRegistered && isUpdatingDevice && (osVersionChanged || appVersionChangedOrUnknown)) {
                Log.d(logTag, "We gaan device registratie updaten! ${appDataRepository.deviceRegistration.osVersion} ${appDataRepository.deviceRegistration.appVersion} '${appDataRepository.appData.appVersion}'")
                appDataRepository.deviceRegistration = DeviceRegistration()
                updateDeviceRegistration(matchViewModel)
            }
        }
    }

    fun clearResults() {
        results.update { emptyList<MatchDetails>() }
    }

    fun deleteUserData() {
        viewModelScope.launch(block = DeleteUserData(this))
    }

    fun filterItems(filter: String) {
        // The match is a case-insensitive substring test on the name. An empty filter returns
        // every item in allItems.
        results.update {
            allItems.filter { it.name.lowercase().contains(filter.lowercase()) }
        }
    }

    fun setCountryAndSports(
        authViewModel: AuthViewModel,
        matchViewModel: MatchViewModel,
        country: String,
        sports: String
    ) {
        viewModelScope.launch(block = GetClubsAction(this, country, sports, authViewModel, matchViewModel))
    }

    fun fetchPushToken(matchViewModel: MatchViewModel) {
        // On success this only sets extendSplashScreen. On failure it logs and returns without
        // changing anything.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.e(logTag, "Fetching of token failed")
                return@addOnCompleteListener
            }

            matchViewModel.mainActivity.extendSplashScreen = true
            Log.d(logTag, "Received token")
        }
    }

    fun loadMatches(matchViewModel: MatchViewModel) {
        viewModelScope.launch(block = GetPasskeysAction(this, matchViewModel))
    }

    fun refreshMatch(authViewModel: AuthViewModel, matchViewModel: MatchViewModel, uniqueCode: String?) {
        viewModelScope.launch(block = GetProfilePictureAction(this, uniqueCode, matchViewModel, authViewModel))
    }

    fun updateUserPreferences(authViewModel: AuthViewModel, matchViewModel: MatchViewModel) {
        viewModelScope.launch(block = SportsFetch(this, authViewModel, matchViewModel))
    }

    fun loadTemplates(matchViewModel: MatchViewModel) {
        viewModelScope.launch(block = FetchAllDevicesJob(this, matchViewModel))
    }

    fun syncUser(matchViewModel: MatchViewModel) {
            viewModelScope.launch(
                block = FetchUserHistoryJob(this, matchViewModel)
            )
    }

    fun loadSports(matchViewModel: MatchViewModel) {
        viewModelScope.launch(block = GetAllTemplates(this, matchViewModel))
    }

    fun setPlayerCount(matchViewModel: MatchViewModel, numberOfPlayers: Int) {
        viewModelScope.launch(block = GetUserTvStatus(this, numberOfPlayers, matchViewModel))
    }

    fun addTemplate(matchViewModel: MatchViewModel, templateName: String, generator: Int, matchCode: String?) {
        viewModelScope.launch(block = InsertUserTemplateCoroutine(this, templateName, generator, matchCode, matchViewModel))
    }

    fun connectMatch(matchViewModel: MatchViewModel, matchCode: String, token: String) {
        viewModelScope.launch(block = LinkDeviceSuspend(
            authViewModel = this, matchCode = matchCode, token = token, matchViewModel = matchViewModel))
    }

    fun linkMatch(matchViewModel: MatchViewModel, uniqueCode: String, matchCode: String, generator: Int?, name: String?) {
        viewModelScope.launch(block = LinkTvToMatch(this, uniqueCode, matchCode, generator, name, matchViewModel))
    }
}
