/*
 * Runs the phone side of the app. onCreate installs a splash screen that stays up while signing
 * in, records the version name and registers LiveData observers. These observers hand start-up
 * events to MainMobileFlowHandler by kind number and refresh the profile image. It also finds the
 * vibrator and built-in speaker for the match view model, loads the match templates, checks Play
 * for an update and sorts the launch intent by its extras before composing HomeScreen. On resume
 * it binds MobileMatchManagerService and listens for Wear messages; on pause, with a started and
 * unfinished match in background mode 2 or higher, it hands that match to the service and unbinds.
 * onMessageReceived dispatches on the message path: watch commands go to the match view model,
 * link replies become a link intent, and a serialized match is appended to the stored history.
 */
package nl.lanlano.whistle

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.shortnames.l
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.K_2
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.data.preferences.PrefKeys
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import com.google.android.gms.wearable.MessageClient
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Wearable
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.io.InvalidClassException
import java.io.ObjectInput
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import app.card.Match2
import nl.lanlano.whistle.data.service.MobileMatchManagerService
import app.common.MatchStorageUtils
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel

/**
 * Implements the Wearable capability and message listener interfaces so this activity can be
 * passed to their clients; only the message callback has a body.
 */
@AndroidEntryPoint
class MainMobileActivity : Hilt_MainMobileActivity(), CapabilityClient.OnCapabilityChangedListener, MessageClient.OnMessageReceivedListener {

    /**
     * viewModels() creates each view model lazily on first access, scoped to this activity, so the
     * same instance outlives configuration changes.
     */
    val mainViewModel: AuthViewModel by viewModels()
    val matchViewModel: MatchViewModel by viewModels()

    val logTag = MainMobileActivity::class.java.simpleName
    /**
     * Assigned in onCreate just before its appUpdateInfo listener is added; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var appUpdateManager: AppUpdateManager

    //Connection to the match manager service
    var messageService: MobileMatchManagerService? = null
    /**
     * Cleared after every unbindService call here, so onPause and onDestroy do not unbind a
     * connection that is no longer bound.
     */
    var bound = false
    /**
     * One connection object serves every bindService and unbindService call, since Android unbinds
     * by the same connection instance that was bound.
     */
    private val serviceConnection = WearServiceConnection(this)

    val installStateListener = ActivityListener(this)

    // Set by AuthViewModel.fetchPushToken once the push token has been received.
    var extendSplashScreen = false

    /**
     * The splash screen must be installed before super.onCreate, and the observers are registered
     * before setContent so the first composition already sees their effects.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        //Installs splash screen
        val splashScreen = installSplashScreen()
        // The condition is checked on each frame, so the splash stays until signingInInProgress
        // turns false.
        splashScreen.setKeepOnScreenCondition { K_2.f(this).signingInInProgress }

        super.onCreate(savedInstanceState)

        //Get version number
        mainViewModel.repository.state.versionName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and up take the PackageInfoFlags overload; a null versionName falls back to
            // "1.0" in both branches.
            this.packageManager.getPackageInfo(this.packageName, PackageManager.PackageInfoFlags.of(0)).versionName
                ?: "1.0"
        }  else {
            // Below API 33 only the deprecated int-flags overload exists.
            @Suppress("DEPRECATION")
            this.packageManager.getPackageInfo(this.packageName,
                0).versionName ?: "1.0"
        }

        //Observers
        K_2.f(this).signInState.observe(this) {
            // Any change in sign-in state re-runs loadProfileImage, which clears or loads the
            // image from the current user.
            loadProfileImage()
        }
        // The start-up flows, one MainMobileFlowHandler each (by its kinds): a push token onNewToken
        // handed over (0), the preferences (8, which loads the templates, history and match), and
        // the triggers of the update restart (2) and of the store on watches without the app (3),
        // the stored access token (4: none gets a client token, a stored one is used and refreshed
        // when it expires within the hour, signed in once the preferences (8) are read), device
        // registration (5) and user (6). These three take a stored value when it changes, not on
        // every save of another preference: a sign-in's token and user (set in memory before they
        // are stored) are not replaced by the stored ones of before.
        K_2.f(this).firebaseTokenData.observe(this, Observer(MainMobileFlowHandler(this, 0)))
        // The stored push token (1): read once it is loaded and when it changes, it asks Firebase for the current one
        mainViewModel.settingsLiveData.map { it[PrefKeys.firebaseToken] }.distinctUntilChanged().observe(this, Observer(MainMobileFlowHandler(this, 1)))
        // distinctUntilChanged lets the first value through and afterwards only values not equal
        // to the previous one, so re-emitting the same stored token does not rerun kind 4.
        mainViewModel.matchLiveData.distinctUntilChanged().observe(this, Observer(MainMobileFlowHandler(this, 4)))
        mainViewModel.clubLiveData.distinctUntilChanged().observe(this, Observer(MainMobileFlowHandler(this, 5)))
        mainViewModel.sportsLiveData.distinctUntilChanged().observe(this, Observer(MainMobileFlowHandler(this, 6)))
        // Without distinctUntilChanged, kind 8 runs on every emission of the user preferences.
        mainViewModel.userPrefsLiveData.observe(this, Observer(MainMobileFlowHandler(this, 8)))
        // Kinds 2 and 3 likewise run on every emission, including a repeated value.
        matchViewModel.signedInLiveData.observe(this, Observer(MainMobileFlowHandler(this, 2)))
        matchViewModel.renewLiveData.observe(this, Observer(MainMobileFlowHandler(this, 3)))
        mainViewModel.accountChanged.observe(this) {
            loadProfileImage()
        }
        matchViewModel.matchSaved.observe(this) {
            // After a saved match, background mode 2 is stored, which is the threshold onPause
            // checks before handing a running match to the service.
            mainViewModel.repository.state.settings.backgroundMode = 2
            mainViewModel.saveSettings(K_2.f(this).settings)
        }
        matchViewModel.matchRunning.observe(this) {
            loadProfileImage()
        }
        mainViewModel.accessToken.observe(this) {
            loadProfileImage()
        }
        mainViewModel.accountError.observe(this) {
            // A stored app link replaces the activity's intent once; clearing it first means later
            // account errors or profiles leave the intent alone.
            if(mainViewModel.repository.state.appLinkIntent != null){
                val appLinkIntent = mainViewModel.repository.state.appLinkIntent
                Log.d(this.logTag, "Handling intent with URL ${appLinkIntent?.data} ")
                mainViewModel.repository.state.appLinkIntent = null
                this.intent = appLinkIntent
            }
        }
        mainViewModel.accountProfile.observe(this) {
            // Same one-time hand-over as on an account error, so a link waits for whichever of the
            // two outcomes arrives first.
            if(mainViewModel.repository.state.appLinkIntent != null){
                val appLinkIntent = mainViewModel.repository.state.appLinkIntent
                Log.d(this.logTag, "Handling intent with URL ${appLinkIntent?.data} ")
                mainViewModel.repository.state.appLinkIntent = null
                this.intent = appLinkIntent
            }
        }
        mainViewModel.accountPrincipal.observe(this) {
            // Reloads only when the current user has a picture name set.
            if (mainViewModel.repository.currentUser.profilepicture != null){
                loadProfileImage()
            }
        }
        mainViewModel.accountName.observe(this) {
            loadProfileImage()
        }
        // An empty observer still keeps this LiveData active while the activity is started.
        mainViewModel.signInStatus.observe(this) { }
        // The view model's files are this activity's before anything loads them (a logout on a
        // signed-in 401 reloads the stored templates and history); AppContent sets it again.
        matchViewModel.activity.value = this
        // The start's token request is MainMobileFlowHandler's (kind 4, on the stored token); its
        // result is the accountError observed above

        //Get device vibrator service
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            // Up to API 30 the vibrator comes straight from VIBRATOR_SERVICE; from API 31 it is
            // the VibratorManager's default vibrator.
            @Suppress("DEPRECATION")
            matchViewModel.vibrator = getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        } else {
            val vibratorManager =
                getApplicationContext().getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            matchViewModel.vibrator = vibratorManager.defaultVibrator
        }
        // hasVibrator is only ever raised here, never lowered, so a device without one keeps the
        // view model's initial value.
        if (matchViewModel.vibrator?.hasVibrator() == true){
            matchViewModel.hasVibrator = true
        }

        //Get device speaker
        val pm: PackageManager = getApplicationContext().packageManager
        val audioManager: AudioManager = getApplicationContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Only devices reporting audio output are scanned; the media player for the whistle sound
        // is created only when a built-in speaker is among the output devices.
        if (pm.hasSystemFeature(PackageManager.FEATURE_AUDIO_OUTPUT)) {
            val devices = audioManager.getDevices(
                AudioManager.GET_DEVICES_OUTPUTS
            )
            for (device in devices) {
                if (device.type == AudioDeviceInfo.TYPE_BUILTIN_SPEAKER) {
                    Log.d(logTag, "Speaker present")
                    matchViewModel.hasSpeaker = true
                    matchViewModel.mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.fluitje)
                }
            }
        }

        //Load stored match templates
        matchViewModel.matchTemplates = MatchStorageUtils.loadMatches(getApplicationContext(), "match_templates", true)

        //Check for App update
        Log.d(logTag, "Check for App update")
        appUpdateManager = PlayFakes.appUpdateManager(this)
        // The listener runs later, asynchronously: kind 7 gets the info first, then an immediate
        // update starts if one is available and allowed, with request code 4.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            // A flexible update, or one already downloaded: MainMobileFlowHandler's kind 7
            MainMobileFlowHandler(this, 7).invoke(appUpdateInfo)
            val isUpdateAvailable = appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            val isUpdateAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            if (isUpdateAvailable && isUpdateAllowed) {
                appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    this,
                    4
                )
            }
        }
        // The extras are checked in order, so a watch start wins over a link request, and a plain
        // data URI is kept only when neither extra is present.
        if (intent != null) {
            if (intent.hasExtra("startedbywatch")) {
                Log.d(logTag, "onCreate - Received intent from watch to start app")
                //Handle intent from watch when it starts the app
                mainViewModel.repository.state.startedByWatch.value = true
            }
            else if (intent.hasExtra("linkwatch")){
                Log.d(logTag, "onCreate - Received intent from watch to add watch to account")
                // Handled here: AppContent's dispatcher passes it over when IntentStateUpdater hands it on
                intent.putExtra("handled", true)
                // addWear runs on the IO dispatcher without being awaited, so onCreate goes on at
                // once.
                CoroutineScope(Dispatchers.IO).launch {
                    mainViewModel.repository.addWear()
                }
            }
            else if (intent.data != null){
                Log.d(logTag, "onCreate - Storing intent received intent ${intent.data}")
                // Stored rather than applied now; the account error or profile observers above
                // move it into the activity's intent.
                mainViewModel.repository.state.appLinkIntent = intent
            }
        }
        // The intent the activity started with (or the app link the account observers put in its
        // place) goes to the screens once the start-up wait is over, which ends isStartingUp
        CoroutineScope(Dispatchers.Main).launch(block = IntentStateUpdater(this))
        // HomeScreen gets the link-watch state that onMessageReceived fills when the watch asks to
        // be linked.
        setContent {
            HomeScreen(K_2.f(this).linkWatchIntent)
        }
    }

    override fun onDestroy() {
        Log.d(logTag, "onDestroy()")
        try {
            if (matchViewModel.hasSpeaker) {
                // A null player from MediaPlayer.create makes the !! throw, which the catch below
                // logs instead of crashing onDestroy.
                matchViewModel.mediaPlayer!!.release()
                matchViewModel.mediaPlayer = null
            }
        }
        catch (e:Exception){
            Log.e(logTag, "onDestroy(): Error releasing mediaPlayer!")
            e.printStackTrace()
        }
        // onPause may already have unbound, so the flag guards against a second unbind.
        if (bound) {
            unbindService(serviceConnection)
            bound = false
        }
        // The watch's messages (its match history) still come while paused; only a destroyed
        // activity lets go of them.
        Wearable.getMessageClient(this).removeListener(this)
        // Both flags are dropped before super.onDestroy so view-model observers stop treating the
        // activity as live.
        matchViewModel.isActive.value = false
        mainViewModel.isRunning.value = false
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        Log.d(logTag, "onNewIntent")
        super.onNewIntent(intent)
        Log.d(logTag, "onNewIntent - Received intent onNewIntent ${intent.data}")
        // The new intent is not set as the activity's intent; it is published on newIntent for the
        // screens to act on.
        mainViewModel.repository.state.newIntent.value = intent
    }

    override fun onPause() {
        Log.d(logTag, "onPause()")
        // Handing over needs all of: background mode 2 or more, a bound service, and a match that
        // has started but not finished.
        if (mainViewModel.repository.state.settings.backgroundMode >= 2) {
            if (bound && matchViewModel.currentMatch.started && !matchViewModel.currentMatch.finished) {
                // Only with notification permission is the match passed on; without it background
                // mode drops to 1 and is saved, so later pauses skip this branch.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    Log.d(logTag, "onStop() - Going into the background")
                    // The service's fields are set and updates started while still bound, because
                    // unbinding below can leave messageService unusable.
                    messageService?.match = matchViewModel.currentMatch
                    messageService?.inBackground = true
                    messageService?.locationUpdates =
                        K_2.f(this).settings.locationEnabled
                    messageService?.startMatchUpdates()
                    unbindService(serviceConnection)
                    bound = false
                }
                else {
                    K_2.f(this).settings.backgroundMode = 1
                    mainViewModel.saveSettings(K_2.f(this).settings)
                }
            }
        }
        // Reset on every pause, whether or not the match went to the service.
        matchViewModel.isResumed.value = false
        super.onPause()
    }

    override fun onResume() {
        Log.d(logTag, "onResume ${K_2.f(this).startedByWatch.value}")
        super.onResume()
        // Binds on every resume, pairing with the unbind in onPause; BIND_AUTO_CREATE creates the
        // service if it is not running.
        Intent(getApplicationContext(), MobileMatchManagerService::class.java).also { intent ->
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        }
        Wearable.getMessageClient(this).addListener(this)
        // The Wear setup runs as a coroutine on the main thread after the listener is registered.
        CoroutineScope(Dispatchers.Main).launch(block = WearSetupCoroutine(this))
        CoroutineScope(Dispatchers.Main).launch {
            loadProfileImage()
        }
    }

    override fun onStart() {
        super.onStart()
        Log.d(logTag, "onStart() - Starting service")
    }

    override fun onStop() {
        Log.d(logTag, "onStop()")
        super.onStop()
    }

    /**
     * Shows the cached picture only when a user is present, no sign-in is running, no access token
     * request is pending (accessTokenRequestedAt is 0), the user is signed in and has a picture
     * name; every other case sets profileImage to null.
     */
    fun loadProfileImage(){
        Log.d(logTag, "Loading profile image... " +
                "signingInInProgress: ${K_2.f(this).signingInInProgress} " +
                "signedIn: ${K_2.f(this).settings.signedIn} " +
                "AccessTokenRequested: ${K_2.f(this).accessTokenRequestedAt > 0} " +
                "user: ${if (K_2.f(this).user == null) {"null"} else {mainViewModel.repository.currentUser.profilepicture}}")
        if (mainViewModel.repository.state.user != null && !K_2.f(this).signingInInProgress && K_2.f(this).accessTokenRequestedAt == 0L){
            if (K_2.f(this).settings.signedIn.value){
                if (!mainViewModel.repository.currentUser.profilepicture.isNullOrEmpty()){
                    try {
                        // decodeFile returns null for a missing or unreadable file, and
                        // asImageBitmap on that null throws, sending control to the catch.
                        mainViewModel.repository.state.profileImage.value =
                            BitmapFactory.decodeFile("${cacheDir}/images/${mainViewModel.repository.currentUser.profilepicture}")
                                .asImageBitmap()
                        mainViewModel.repository.state.profileImageLoaded = true
                    }
                    catch (e: Exception){
                        K_2.f(this).profileImage.value = null
                        // The requested flag lets the download start once; later failed loads only
                        // clear the image until the download has run.
                        if (!mainViewModel.repository.state.profileImageRequested) {
                            K_2.f(this).profileImageRequested = true
                            CoroutineScope(Dispatchers.IO).launch {
                                mainViewModel.downloadProfilePicture(mainViewModel, matchViewModel, mainViewModel.repository.currentUser.profilepicture)
                            }
                        }
                    }
                }
                else {
                    K_2.f(this).profileImage.value = null
                }
            }
            else {
                K_2.f(this).profileImage.value = null
            }
        }
        else {
            K_2.f(this).profileImage.value = null
        }
    }

    /**
     * Required by the capability listener interface; capability changes are ignored.
     */
    override fun onCapabilityChanged(capabilityInfo: CapabilityInfo) {
    }

    override fun onMessageReceived(messageEvent: MessageEvent) {
        Log.d(logTag, "onMessageReceived - path: ${messageEvent.path}")
        when(messageEvent.path) {
            "/whistle-wear-messages" -> {
                // The payload must decode to at least three strings, a numeric code, a number and
                // a text; a shorter array or non-numeric code throws out of this callback.
                val data = MatchStorageUtils.deserializeStringArray(messageEvent.data)
                Log.d(logTag, "onMessageReceived - data: ${data[0]} ${data[1]} ${data[2]}")
                // The watch sends a command code, a number and a text
                when (Integer.parseInt(data[0])) {
                    40520 -> {
                        matchViewModel.receivedValue.l(Integer.parseInt(data[1]))
                        matchViewModel.processWatchData(data[2])
                        matchViewModel.receivedCommand.l(40520)
                    }
                    40522 -> {
                        matchViewModel.receivedValue.l(Integer.parseInt(data[1]))
                        matchViewModel.processWatchData(data[2])
                        matchViewModel.receivedCommand.l(40522)
                    }
                }
            }
            "/whistle-wear-linkwatch" -> {
                val data = MatchStorageUtils.deserializeStringArray(messageEvent.data)
                Log.d(logTag, "Received watch response $data")
                //The watch asks to be linked to the account
                when (Integer.parseInt(data[0])) {
                    40523 -> {
                        // NEW_TASK with the linkwatch extra makes this intent take onCreate's link
                        // branch when it starts the activity.
                        val intent = Intent(this, MainMobileActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("linkwatch", true)
                        K_2.f(this).linkWatchIntent.value = intent
                    }
                    40524 -> {
                        Log.d("MainMobileActivity", "Received watch response /${matchViewModel.shareUrl}/")
                        // The share URL from the watch is taken only while the current one is
                        // blank, so an existing URL is kept.
                        if (matchViewModel.shareUrl.isBlank()){
                            matchViewModel.shareUrl = data[2]
                        }
                    }
                }
            }
            "/whistle-mobile-matchhistory" -> {
                val data = messageEvent.data

                var input: ObjectInput? = null
                var matchData: Match2? = null
                //Create input stream for deserialization
                try {
                    // The payload must be Java serialization of a single String holding JSON; any
                    // other class or a proxy throws InvalidClassException, which the catch turns
                    // into a null match.
                    input = object : ObjectInputStream(data.inputStream()) {
                        override fun resolveClass(desc: ObjectStreamClass): Class<*> {
                            if (desc.name != String::class.java.name) {
                                throw InvalidClassException(desc.name, "Unexpected class in match data")
                            }
                            return super.resolveClass(desc)
                        }

                        override fun resolveProxyClass(interfaces: Array<String>): Class<*> {
                            throw InvalidClassException("Unexpected proxy class in match data")
                        }
                    }
                    val bytes = input.readObject() as String
                    // coerceInputValues makes null or unknown enum values for non-nullable
                    // properties that have defaults take those defaults instead of failing; the
                    // result is then marked as coming from the watch.
                    matchData = Json { coerceInputValues = true }.decodeFromString(Match2.serializer(), bytes)
                    matchData.fromWatch = true
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    try {
                        // Closed in finally whether decoding succeeded or not; a failure to close
                        // is ignored.
                        input?.close()
                    } catch (e: IOException) {
                    }
                }

                if (matchData == null) {
                    // A failed decode still adds an entry: a match built from the generic card and
                    // score names, then filled by initDefaults.
                    matchData = Match2(
                        getString(R.string.generic_card_green_1),
                        getString(R.string.generic_card_green_2),
                        getString(R.string.generic_card_yellow_5),
                        getString(R.string.generic_card_yellow_10),
                        getString(R.string.generic_card_red),
                        getString(R.string.generic_scoretype)
                    )
                    matchData.initDefaults()
                }
                Log.d(logTag, "Received match $matchData")
                // The whole history is written to "match_history" after each received match.
                matchViewModel.matchHistory.add(matchData)
                MatchStorageUtils.saveMatches(getApplicationContext(), matchViewModel.matchHistory, "match_history", false, false)
                // A fresh copy is published because MutableStateFlow.update only emits a value
                // that differs from the current one, and the mutated list itself would compare
                // equal to itself.
                matchViewModel.matchHistoryFlow.update { ArrayList(matchViewModel.matchHistory) }

            }
        }
    }

    companion object {
        // Read by the merged listeners as a plain reference to the class's statics; it carries no
        // state.
        const val INITIAL_STATE = 0
    }
}
