package app.auth2

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.card.Country
import app.card.Match2
import app.card.MatchDetails
import app.common.MatchStorageUtils
import app.data.preferences.ApiResult as Result
import app.data.preferences.AppDataAccessor
import app.data.preferences.DataStoreRepository
import app.data.preferences.MatchRepository
import app.data.preferences.PreferencesFlow
import app.data.preferences.TemplateRepository
import app.data.preferences.TokenService
import app.data.preferences.UserClubRepository2
import app.data.preferences.UserRepository
import app.interaction.MatchMessage
import app.whistle.model.DeviceRegistration
import app.whistle.model.Role
import app.whistle.model.SharingLinkingMatch
import app.whistle.model.Sport
import app.whistle.model.UserPreferences
import com.google.firebase.messaging.FirebaseMessaging
import java.io.File
import java.io.ObjectOutputStream
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.lanlano.whistle.AppLinkIntentHandler
import nl.lanlano.whistle.FcmSignOutHandler
import nl.lanlano.whistle.LaunchIntentHandler
import nl.lanlano.whistle.StatusResultHandler
import nl.lanlano.whistle.MainMobileActivity
import nl.lanlano.whistle.MatchUpdateCoroutine
import nl.lanlano.whistle.data.repositories.DeviceRepository
import nl.lanlano.whistle.data.responses.TokenResponse
import nl.lanlano.whistle.data.responses.User
// The DataStore writes, under other names here: inside the class the members of the same names win
import app.auth2.saveDeviceRegistration as storeDeviceRegistration
import app.auth2.saveUser as storeUser
import app.auth2.shareMatch as shareMatchRequest

/** The screens and coroutines also name this view model AccountViewModel. */
typealias AccountViewModel = AuthViewModel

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
    val matchLiveData = dependencies.firstPreferenceFlow.asLiveData()
    var lastRequestTime: Long = 0
    val templateLiveData = dependencies.secondPreferenceFlow.asLiveData()
    /**
     * The map passes the preferences through unchanged. It only turns the DataStore flow into
     * LiveData.
     */
    val settingsLiveData = dependencies.dataStore.data.map { preferences -> preferences }.asLiveData()
    val clubLiveData = dependencies.thirdPreferenceFlow.asLiveData()
    val userPrefsLiveData = PreferencesFlow(0, dependencies.dataStore.data, dependencies).asLiveData()
    val sportsLiveData = dependencies.fourthPreferenceFlow.asLiveData()
    /** Ids of templates whose updates are still waiting to be sent (MainMobileFlowHandler loads them). */
    var pending: ArrayList<Int> = ArrayList()
    var pendingTemplateUpdates: ArrayList<Int> by this::pending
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
    var allItems: ArrayList<MatchDetails> = ArrayList()
    val results = MutableStateFlow(emptyList<MatchDetails>())
    /**
     * This is a read-only view of results for observers. Updates go through results.
     */
    val resultsFlow: StateFlow<List<MatchDetails>> = results.asStateFlow()
    var storedItems: ArrayList<Any> = ArrayList()
    /** The sports list SportsFetch loads, sorted by name. */
    var cachedItems: ArrayList<Sport> = ArrayList()
    lateinit var appDataRepository: AppDataAccessor

    /** The DI component sets the token service under this name. */
    var tokenService: TokenService
        get() = settingsRepository
        set(value) { settingsRepository = value }

    // Getter spellings the coroutines and screens call; the JVM names differ from the property
    // getters so both exist.
    @JvmName("appDataRepositoryOf") fun getAppDataRepository() = appDataRepository
    @JvmName("logTagOf") fun getLogTag() = logTag
    @JvmName("userRepositoryOf") fun getUserRepository() = userRepository
    @JvmName("matchRepositoryOf") fun getMatchRepository() = matchRepository
    @JvmName("templateRepositoryOf") fun getTemplateRepository() = templateRepository
    @JvmName("deviceRepositoryOf") fun getDeviceRepository() = deviceRepository
    @JvmName("clubRepositoryOf") fun getClubRepository() = clubRepository
    @JvmName("settingsRepositoryOf") fun getSettingsRepository() = settingsRepository
    // The app data under the names the screens reach it by
    val repository get() = appDataRepository
    fun repository() = appDataRepository
    /** The app-link handlers reach the app data as appData.repository(). */
    val appData get() = this
    fun session() = appDataRepository
    val authManager get() = appDataRepository

    // The LiveData MainMobileActivity observes, under its names: the stored token, user
    // preferences, device registration and user, the whole preferences, the token request's and
    // the password sign-in's results.
    val accessToken get() = matchLiveData
    val accountChanged get() = templateLiveData
    val accountPrincipal get() = clubLiveData
    val accountProfile get() = sportsLiveData
    val accountName get() = settingsLiveData
    val accountError get() = loginResult
    val signInStatus get() = matchResult
    /** Cleared when the activity ends; PendingUpdatesProcessor runs while it is set. */
    val isRunning get() = loading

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
        viewModelScope.launch { fetchAccessToken(
            this@AuthViewModel,
            grantType,
            _username ?: "",
            _password ?: "",
            _clientId ?: "",
            _clientSecret,
            scope,
            matchViewModel
        ) }
    }

    /**
     * The order matters. The user and preferences are cleared and saved, then the session, push
     * token and items are dropped, then the access token is blanked. Only after that does a
     * client-credentials login start, so the new token is not mixed with the old user's data.
     */
    fun logout(matchViewModel: MatchViewModel) {
        val androidContext = matchViewModel.mainActivity
        // The cached picture's name, read before the user is cleared; the picture is deleted below
        val profilePictureFileRef = appDataRepository.user.profilepicture
        // Clear cached user data
        appDataRepository.user = User("", "", "", "", null, null, null, null, null, 0, null, null, null, null, null)
        saveUser(appDataRepository.user)
        appDataRepository.appData.settings.signedIn.value = false
        saveUserPrefs(appDataRepository.appData.settings)
        appDataRepository.appData.currentSession.value = null
        updateFirebaseToken(null)
        appDataRepository.appData.items = mutableStateListOf()
        Log.d(logTag, "Delete Access Token")
        // Stored user data is cleared in a coroutine, so it may finish after the rest of logout
        // has run.
        viewModelScope.launch { saveSessionData("", 0, 0L, "") }
        appDataRepository.accessToken = TokenResponse("", "", 0, 0, null)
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
            viewModelScope.launch { RegisterDeviceCoroutine(this@AuthViewModel, if (challenge == null) appDataRepository.appData.firebaseToken!! else challenge,
                osVersion, appVersion, country, language, currentTimeZone, matchViewModel).invokeSuspend() }
            // This record is replaced at once, while the coroutine may still be running, so it
            // holds only the app version and not the result of the registration.
            var deviceRegistration = DeviceRegistration(appVersion = appVersion)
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
            viewModelScope.launch {
                updateRegisteredDeviceCoroutine(this@AuthViewModel, appDataRepository.appData.firebaseToken!!,
                osVersion, appVersion, country, language, currentTimeZone, matchViewModel ) }
            var deviceRegistration = DeviceRegistration(appVersion = appVersion)
            appDataRepository.deviceRegistration = deviceRegistration
        }
    }

    fun resetTimeouts(register: Boolean = false) {
        if (register) {
            val msg = "resetAPITimeouts $register"
            Log.d(logTag, msg)
            // At most one timeout job runs. A new one is launched only when none exists yet or the
            // previous one has finished or been cancelled.
            if (!::apiTimeouts.isInitialized || !apiTimeouts.isActive) {
                Log.d(logTag, "resetAPITimeouts not active")
                apiTimeouts = viewModelScope.launch(
                    context = Dispatchers.IO,
                    block = { resetApiTimeouts() }
                )
            }
        } else {
            // The job is cancelled only when neither a login nor a device registration is in
            // progress. If either timestamp is non-zero, the timeouts keep running.
            if (appDataRepository.appData.tokenExpiry == 0L && appDataRepository.appData.registeringDeviceTimeStamp == 0L) {
                if (::apiTimeouts.isInitialized && apiTimeouts.isActive) {
                    apiTimeouts.cancel()
                }
            }
        }
    }

    fun loginWithToken(matchViewModel: MatchViewModel, token: String, matchUID: String?) {
        viewModelScope.launch { retrieveTemplate(token, matchUID ?: "", matchViewModel) }
    }

    fun loginWithCredentials(
        matchViewModel: MatchViewModel,
        registrationCredentials: String,
        token: String,
        context: MainMobileActivity
    ) {
        viewModelScope.launch {
            CreatePasskeyStep2(
                viewModel = this@AuthViewModel,
                passkey1 = registrationCredentials,
                token = token,
                context = context,
                matchViewModel = matchViewModel
            ).invoke()
        }
    }

    fun saveDeviceRegistration(deviceRegistration: DeviceRegistration) {
        viewModelScope.launch { storeDeviceRegistration(deviceRegistration) }
    }

    fun updateFirebaseToken(token: String?) {
        viewModelScope.launch { saveFirebaseToken(token ?: "") }
    }

    fun linkSharedMatch(sharingLinkingMatch: SharingLinkingMatch) {
        viewModelScope.launch { saveSharingMatch(sharingLinkingMatch) }
    }

    fun saveUser(user: User) {
        viewModelScope.launch { storeUser(user) }
    }

    fun saveUserPrefs(userPrefs: UserPreferences) {
        viewModelScope.launch { saveUserPreferences(userPrefs) }
    }

    fun registerWithToken(matchViewModel: MatchViewModel, token: String, matchUID: String?) {
        viewModelScope.launch {
            shareMatchRequest(token, matchUID ?: "", matchViewModel)
        }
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
            block = { signUpCheck(this@AuthViewModel, firstName, prefixLastName, lastName, passkey1 ?: "", email, registrationCredentials, matchUID ?: "", matchViewModel) }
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
        viewModelScope.launch { UpdateSharedMatch(this@AuthViewModel, matchCode, uniqueCode ?: "", matchSecret ?: "", matchViewModel).invoke() }
    }

    fun uploadProfilePicture (matchViewModel: MatchViewModel, profilePicturePath: String, matchCode: String?) {
        viewModelScope.launch { updateProfilePictureCoroutine(this@AuthViewModel, profilePicturePath, matchCode ?: "", matchViewModel) }
    }

    fun updateUserTemplate(matchViewModel: MatchViewModel, id: Int, templateName: String, generator: Int, matchCode: String?) {
        viewModelScope.launch { updateUserTemplateSuspend(id, templateName, generator, matchCode ?: "", matchViewModel) }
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
            appDataRepository.challenge?.let { viewModelScope.launch { saveFirebaseToken(it) } }

            // A registration starts only if registration is enabled, no loading is shown, and
            // neither a login nor a registration is in progress (both timestamps are 0). Otherwise
            // only the token is saved.
            if (appDataRepository.appData.deviceRegistrationEnabled && !matchViewModel.loadingFlowWrapper.value && appDataRepository.appData.tokenExpiry == 0L && appDataRepository.appData.registeringDeviceTimeStamp == 0L) {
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
        viewModelScope.launch { saveSessionData("", 0, 0L, "") }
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
        viewModelScope.launch { GetClubsAction(this@AuthViewModel, country, sports, authViewModel, matchViewModel).invoke() }
    }

    /** Makes the club with this id the user's own club (BottomSheetCallback, from the club's sheet). */
    fun updateUserClub(clubId: Int, matchViewModel: MatchViewModel) {
        viewModelScope.launch { updateUserClubCoroutine(this@AuthViewModel, clubId, matchViewModel) }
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
            // checkFirebaseToken compares the received token with the stored one and registers
            // the device when it is new.
            appDataRepository.challenge = task.result
            checkFirebaseToken(matchViewModel)
        }
    }

    fun loadMatches(matchViewModel: MatchViewModel) {
        viewModelScope.launch { GetPasskeysAction(this@AuthViewModel, matchViewModel).invoke() }
    }

    fun refreshMatch(authViewModel: AuthViewModel, matchViewModel: MatchViewModel, uniqueCode: String?) {
        viewModelScope.launch { GetProfilePictureAction(this@AuthViewModel, uniqueCode, matchViewModel, authViewModel).invoke() }
    }

    fun updateUserPreferences(authViewModel: AuthViewModel, matchViewModel: MatchViewModel) {
        viewModelScope.launch { SportsFetch(this@AuthViewModel, authViewModel, matchViewModel).invoke() }
    }

    fun loadTemplates(matchViewModel: MatchViewModel) {
        viewModelScope.launch { fetchAllDevices(matchViewModel) }
    }

    fun syncUser(matchViewModel: MatchViewModel) {
            viewModelScope.launch(
                block = { fetchUserHistory(matchViewModel) }
            )
    }

    fun loadSports(matchViewModel: MatchViewModel) {
        viewModelScope.launch { GetAllTemplates(this@AuthViewModel, matchViewModel).invoke() }
    }

    fun setPlayerCount(matchViewModel: MatchViewModel, numberOfPlayers: Int) {
        viewModelScope.launch { GetUserTvStatus(this@AuthViewModel, numberOfPlayers, matchViewModel).invoke() }
    }

    fun addTemplate(matchViewModel: MatchViewModel, templateName: String, generator: Int, matchCode: String?) {
        viewModelScope.launch { insertUserTemplateCoroutine(this@AuthViewModel, templateName, generator, matchCode ?: "", matchViewModel) }
    }

    /** The user's templates again from the server, replacing the local list (GetAllTemplates). */
    fun reloadTemplates(matchViewModel: MatchViewModel) {
        loadSports(matchViewModel)
    }

    /** Shares a template; the server answers with the code the share link carries. */
    fun shareTemplate(matchViewModel: MatchViewModel, token: String, template: Match2) {
        viewModelScope.launch { ShareTemplateAction(this@AuthViewModel, token, template.title ?: "", template.hashCode(), template.toString(), matchViewModel).run() }
    }

    private var pendingUpdatesJob: Job? = null

    /** Sends the queued template updates while the user stays signed in and the app runs; one loop at a time. */
    fun processPendingUpdates(matchViewModel: MatchViewModel) {
        if (pendingUpdatesJob?.isActive == true) return
        pendingUpdatesJob = viewModelScope.launch { PendingUpdatesProcessor(this@AuthViewModel, matchViewModel.templates, matchViewModel).invokeSuspend() }
    }

    /**
     * Queues a template update that did not reach the server, in the file PendingUpdatesProcessor
     * and MainMobileFlowHandler keep the queue in.
     */
    fun addPendingTemplateUpdate(context: Context, templateId: Int) {
        if (!pending.contains(templateId)) pending.add(templateId)
        try {
            ObjectOutputStream(context.openFileOutput("user_match_templates_pending_updates", Context.MODE_PRIVATE)).use { it.writeObject(pending) }
        } catch (e: Exception) {
            Log.d("Common addPendingTemplateUpdate()", "Saving pendingTemplateIds failed")
        }
    }

    fun connectMatch(matchViewModel: MatchViewModel, matchCode: String, token: String) {
        viewModelScope.launch { linkDeviceSuspend(
            matchCode, token, matchViewModel) }
    }

    fun linkMatch(matchViewModel: MatchViewModel, uniqueCode: String, matchCode: String, generator: Int?, name: String?) {
        viewModelScope.launch { LinkTvToMatch(this@AuthViewModel, uniqueCode, matchCode, generator, name ?: "", matchViewModel).invokeSuspend() }
    }

    // Members the screens call under their own names

    fun saveSettings(settings: UserPreferences) {
        saveUserPrefs(settings)
    }

    /** FetchAccessToken sends the stored refresh token when the user is signed in. */
    fun refreshToken(matchViewModel: MatchViewModel) {
        login(matchViewModel)
    }

    fun signIn(userName: String, password: String, matchViewModel: MatchViewModel) {
        val language = if (Locale.getDefault().toString() == "nl_NL") "NL" else "EN"
        viewModelScope.launch { SignInPassword(this@AuthViewModel, userName, password, appDataRepository.appData.firebaseToken ?: "", language, matchViewModel).invoke() }
    }

    /** The assertion the credential manager gave for the passkey SignInPasskeyCheck offered. */
    fun passkeySignIn(matchViewModel: MatchViewModel, email: String, credentialId: String, publicKeyCredential: String, token: String, language: String) {
        viewModelScope.launch { PasskeySignInCoroutine(this@AuthViewModel, email, credentialId, publicKeyCredential, "Android", token, matchViewModel).run() }
    }

    fun setLoading(isLoading: Boolean) {
        loading.value = isLoading
    }

    /** Sign-up with a password, or without one the first step of a passkey sign-up. */
    fun signUp(matchViewModel: MatchViewModel, firstName: String, prefixLastName: String, lastName: String, email: String, password: String?, country: Country?) {
        val countryCode = country?.countryCode ?: ""
        val token = appDataRepository.appData.firebaseToken ?: ""
        if (password != null) {
            registerWithEmail(matchViewModel, firstName, prefixLastName, lastName, countryCode, email, password, token)
        } else {
            viewModelScope.launch { signUpPasskeyCheck(this@AuthViewModel, firstName, prefixLastName, lastName, countryCode, email, token, matchViewModel) }
        }
    }

    // The token and device checks under the names MainMobileFlowHandler calls them by
    fun syncFirebaseToken(matchViewModel: MatchViewModel) {
        // A token onNewToken handed over (appData.tokenLiveData) is the one to compare and register
        appDataRepository.appData.tokenLiveData.value?.let { appDataRepository.challenge = it }
        checkFirebaseToken(matchViewModel)
    }
    fun requestFirebaseToken(matchViewModel: MatchViewModel) = fetchPushToken(matchViewModel)
    /** A token refresh starts (MainMobileFlowHandler): the API timeouts clear its start marker (setTokenExpiry) after 5 s, as markStartTime's callers have it. */
    fun setRefreshing(refreshing: Boolean) {
        appDataRepository.appData.isRefreshing = refreshing
        resetTimeouts(refreshing)
    }

    /** Asks whether the account the PIN was mailed for has been activated. */
    fun confirmEmailPin(matchViewModel: MatchViewModel, email: String) {
        viewModelScope.launch { signInCheck(this@AuthViewModel, email, matchViewModel) }
    }

    fun requestPasskeySignIn(userName: String, matchViewModel: MatchViewModel) {
        viewModelScope.launch { SignInPasskeyCheck(this@AuthViewModel, userName, matchViewModel).invoke() }
    }

    fun forgotPasswordRequest(matchViewModel: MatchViewModel, email: String) {
        viewModelScope.launch { ForgotPasswordRequestCoroutine(this@AuthViewModel, email, matchViewModel).invokeSuspend() }
    }

    fun resetPassword(email: String, matchViewModel: MatchViewModel) {
        forgotPasswordRequest(matchViewModel, email)
    }

    /** Sets the new password with the code the reset mail carried. */
    fun changePassword(email: String, code: String, newPassword: String, matchViewModel: MatchViewModel) {
        viewModelScope.launch { forgetPasswordUpdate(email, newPassword, code, matchViewModel) }
    }

    fun registerWithEmail(matchViewModel: MatchViewModel, firstName: String, prefixLastName: String, lastName: String, country: String, email: String, password: String, inviteCode: String) {
        viewModelScope.launch { SignUpPasswordFetch(this@AuthViewModel, firstName, prefixLastName, lastName, country, email, password, inviteCode, matchViewModel).invoke() }
    }

    fun confirmDeleteAccount(code: String, matchViewModel: MatchViewModel) {
        viewModelScope.launch { SignOffConfirm(this@AuthViewModel, code, matchViewModel).invoke() }
    }

    fun updateUserTvName(name: String, tvId: Int, matchViewModel: MatchViewModel) {
        viewModelScope.launch { updateUserTvNameSuspend(tvId, name, matchViewModel) }
    }

    fun getUserTvSettings(deviceId: Int, matchViewModel: MatchViewModel) {
        viewModelScope.launch { GetUserTvSettings(this@AuthViewModel, deviceId, matchViewModel).invoke() }
    }

    fun unlinkUserTv(deviceId: Int, matchViewModel: MatchViewModel) {
        viewModelScope.launch { UnlinkUserTv(this@AuthViewModel, deviceId, matchViewModel).invoke() }
    }

    fun unregisterDevice(deviceId: Int, matchViewModel: MatchViewModel) {
        viewModelScope.launch { UnregisterDevice(this@AuthViewModel, deviceId, matchViewModel).invoke() }
    }

    fun signInWatch(watchCode: String, matchViewModel: MatchViewModel) {
        viewModelScope.launch { SignInWatch(this@AuthViewModel, watchCode, matchViewModel).invoke() }
    }

    fun shareMatch(matchViewModel: MatchViewModel, token: String, matchUID: String?) {
        registerWithToken(matchViewModel, token, matchUID)
    }

    fun downloadProfilePicture(authViewModel: AuthViewModel, matchViewModel: MatchViewModel, profilePicture: String?) {
        refreshMatch(authViewModel, matchViewModel, profilePicture)
    }

    fun loadUserEmail(onEmail: (String) -> Unit) {
        onEmail(appDataRepository.user.email)
    }

    /** A sign-out the server pushes for the signed-in user. */
    fun handleFCMMessage(matchViewModel: MatchViewModel, navController: NavController, pushData: State<Pair<String, String>?>) {
        FcmSignOutHandler(this, matchViewModel, navController, pushData)
    }

    // The account screens: profile, picture, passkeys and removal

    /** The roles the profile offers, from the server into the file user_roles (RolesFetch). */
    fun fetchRoles(matchViewModel: MatchViewModel) {
        viewModelScope.launch { RolesFetch(this@AuthViewModel, matchViewModel).invoke() }
    }

    /** The sports the profile offers, from the server into the file user_sports (SportsFetch). */
    fun fetchSports(matchViewModel: MatchViewModel) {
        updateUserPreferences(this, matchViewModel)
    }

    /** Saves the edited profile (UserDataUpdate); a typed-in sport or role goes with id -1. */
    fun updatePersonalData(matchViewModel: MatchViewModel, firstName: String, prefix: String, lastName: String, city: String?, country: Country?, sport: Sport, role: Role) {
        viewModelScope.launch {
            UserDataUpdate(this@AuthViewModel, firstName, prefix, lastName, city ?: "", country?.countryCode ?: "", sport.sportId, sport.sport, role.roleId, role.role, matchViewModel, this@AuthViewModel).invokeSuspend()
        }
    }

    /** The sport and the role the profile's "tell us more" sheet asks for, one call after the other. */
    fun updateSportAndRole(matchViewModel: MatchViewModel, sport: Sport, role: Role) {
        viewModelScope.launch {
            updateUserSport(sport.sportId, sport.sport, matchViewModel)
            updateRole(role.roleId, role.role, matchViewModel)
        }
    }

    /** The name of the picture being uploaded, kept on the user as the server will name it. */
    fun setProfilePictureName(name: String) {
        appDataRepository.user.profilepicture = name
        saveUser(appDataRepository.user)
    }

    fun removeProfilePicture(matchViewModel: MatchViewModel) {
        viewModelScope.launch { DeleteProfilePicture(this@AuthViewModel, matchViewModel).invoke() }
    }

    /** First step of a new passkey (CreatePasskeyStep1): the server's creation options for this user. */
    fun createPasskey(matchViewModel: MatchViewModel, fullName: String, email: String) {
        viewModelScope.launch { CreatePasskeyStep1(this@AuthViewModel, fullName, email, matchViewModel).invoke() }
    }

    /** Asks for the account's removal; the server mails the code confirmDeleteAccount sends. */
    fun deleteAccount(matchViewModel: MatchViewModel) {
        viewModelScope.launch { SignOffRequest(this@AuthViewModel, matchViewModel).invoke() }
    }

    /** What the activity's content reads: the intents to handle, the API results and pushed messages. */
    val appContainer by lazy { AppContainer(this) }

    /** Reports the result of a shared template's retrieve or add (StatusResultHandler). */
    fun onSettingsChanged(context: Context, showDialog: MutableState<Boolean>, matchViewModel: MatchViewModel, retrievePending: MutableState<Boolean>, addPending: MutableState<Boolean>, success: MutableState<Boolean>, message: MutableState<String>) {
        StatusResultHandler(this, context, showDialog, matchViewModel, retrievePending, addPending, success, message).invokeSuspend()
    }

    /** Handles an app link with a match, TV or template code (AppLinkIntentHandler). */
    fun processLinkingCode(scope: CoroutineScope, matchViewModel: MatchViewModel, context: Context, alertState: MutableState<Boolean>, intent: Intent?, navController: NavController, loadingState: MutableState<Boolean>, alertText: MutableState<String>, templateLoadingState: MutableState<Boolean>) {
        AppLinkIntentHandler(this, scope, matchViewModel, context, alertState, mutableStateOf(intent), navController, loadingState, alertText, templateLoadingState)
    }

    /** Handles the intent the app was launched with (LaunchIntentHandler). */
    fun onCreateMain(intent: Intent?, navController: NavController, context: Context, alertState: MutableState<Boolean>, alertText: MutableState<String>, loadingState: MutableState<Boolean>) {
        LaunchIntentHandler(this, mutableStateOf(intent), navController, context, alertState, alertText, loadingState)
    }

    /** A match update the server pushed for the followed match (appData.matchAction). */
    fun handleMessage(matchViewModel: MatchViewModel, context: Context, resetFlag: MutableState<Boolean>, matchMessage: MutableState<MatchMessage?>, messageState: MutableState<String>, dialogState: MutableState<Boolean>) {
        @Suppress("UNCHECKED_CAST")
        f5.x_2.i(viewModelScope, null, MatchUpdateCoroutine(this, matchViewModel, context, resetFlag, matchMessage, messageState, dialogState, null) as Function2<Any?, Any?, Any?>, 3)
    }

    // Members the screens in app/sharing call

    /** Stops sharing the match with this code (stopSharingMatch, which nothing launched before). */
    fun launchStop(token: String, matchViewModel: MatchViewModel) {
        viewModelScope.launch { stopSharingMatch(token, matchViewModel) }
    }

    /** Unlinks the device with this push token from the match (unlinkDevice, which nothing launched before). */
    fun launchUnlink(token: String, deviceId: String, matchViewModel: MatchViewModel) {
        viewModelScope.launch { unlinkDevice(token, deviceId, matchViewModel) }
    }

    /** A ticked option row (ClickActionHandler mode 3): the settings it belongs to are saved. */
    fun updateEntry(entry: app.items.SelectableItem.Entry) {
        saveUserPrefs(appDataRepository.appData.settings)
    }
    // The pending-update check MainMobileFlowHandler runs after the start-up load
    /** Sends the queued template updates of these templates while signed in (one loop at a time). */
    fun checkPendingUpdates(templates: List<Match2>, matchViewModel: MatchViewModel) {
        if (pending.isNotEmpty() && templates.isNotEmpty() && appDataRepository.getAppData().settings.signedIn.value) processPendingUpdates(matchViewModel)
    }
}
