package app.auth2

import android.content.Context
import android.media.MediaPlayer
import android.os.SystemClock
import android.os.Vibrator
import android.util.Log
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.match.listener.MatchEventHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.setCustomKeys
import app.card.CardTypeDraft
import app.card.Match2
import app.card.MatchEventRelay
import app.card.VibrationPatterns
import app.common.MatchStorageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import nl.lanlano.shared.Match.MatchListener
import nl.lanlano.whistle.MainMobileActivity
import nl.lanlano.whistle.R
import nl.lanlano.whistle.FirstFlagGatedLauncher
import nl.lanlano.whistle.MatchListenerSetter
import nl.lanlano.whistle.SecondFlagGatedLauncher
import nl.lanlano.whistle.data.location.ILocationService
import nl.lanlano.whistle.data.responses.GoogleMapResponseState
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import java.util.Base64
import java.util.zip.GZIPOutputStream

/** Other names callers use for this view model. */
typealias RetryAction = MatchViewModel
typealias WearViewModel = MatchViewModel

/**
 * Holds the match screen's state. Most fields are Compose state written by MatchStateUpdater from
 * matchState, so assigning them triggers recomposition.
 */
public class MatchViewModel(
    context: Context,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    var homeTeamStats: Any? = null
    var awayTeamStats: Any? = null
    var mediaPlayer: MediaPlayer? = null
    var vibrator: Vibrator? = null

    var vibrationEnabled: Boolean = false
    var isSharing: Boolean = false
    lateinit var template: Match2
    var matchListener: MatchListener? = null
    var isInitialized = false
    var lastUpdateTime: Long = 0L
    var isUpdating = false

    val tag = "MatchViewModel"
    var homeTeamName: String = ""
    var awayTeamName: String = ""
    private var isMatchActive by mutableStateOf(false)
    var periodState by mutableIntStateOf(1)
    var homeGoals by mutableIntStateOf(0)
    var elapsedSeconds by mutableLongStateOf(0L)
    var matchDuration by mutableLongStateOf(0L)
    var isTimerActive by mutableStateOf(false)
    var isMatchStarted by mutableStateOf(false)
    var isSoundEnabledState by mutableStateOf(false)
    var isSharingState by mutableStateOf(false)
    var isRunning by mutableStateOf(false)
    var isHalftime by mutableStateOf(false)
    var clockText by mutableStateOf("00:00:00")
    var elapsedMillis by mutableLongStateOf(0L)
    var shortClockText by mutableStateOf("00:00")
    var matchTitle by mutableStateOf("00:00")
    var scoreText by mutableStateOf("+00:00")
    var homeScoreText by mutableStateOf("00:00:00")
    var awayScoreText by mutableStateOf("00:00:00")
    var isMuted by mutableStateOf(false)
    var homeTeamLabel by mutableStateOf("")
    var awayTeamLabel by mutableStateOf("")
    var homeGoalCount by mutableIntStateOf(0)
    var awayGoalCount by mutableIntStateOf(0)
    var isDialogOpen by mutableStateOf(false)
    var isShareEnabled by mutableStateOf(false)
    private val crashlytics: FirebaseCrashlytics = FirebaseCrashlytics.getInstance()
    val homeEvents = MutableStateFlow<List<Any>>(emptyList())
    val homeEventsState = homeEvents.asStateFlow()
    val awayEvents = MutableStateFlow<List<Any>>(emptyList())
    val awayEventsState = awayEvents.asStateFlow()
    /**
     * Restores the loading flag from saved state across process recreation. With nothing saved,
     * the screen starts as loading.
     */
    private val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(savedStateHandle.get<Boolean>("_appLoading") ?: true)
    val loadingFlowWrapper = isLoading.asStateFlow()
    var isOverlayShown by mutableStateOf(false)
    var isPaused by mutableStateOf(false)
    // Requests the template screens act on (NewTemplateEffect, AddRecordAction, MatchCardTypes);
    // the screens and Java callers use them as MutableState.
    @JvmField val isFullscreen = mutableStateOf(false)
    @JvmField val isConnected = mutableStateOf(false)
    @JvmField val isAwayVisible = mutableStateOf(false)
    var currentPeriod by mutableIntStateOf(-1)
    @JvmField val isGoalShown = mutableStateOf(false)
    var isCardShown by mutableStateOf(false)
    var isPending by mutableStateOf(false)
    var statusText by mutableStateOf("")

    /**
     * MatchStateUpdater.run() also sets this to true. Setting it false ends that polling loop.
     */
    var isVisible by mutableStateOf(true)
    val activity = mutableStateOf(MainMobileActivity())
    var mainActivity by activity
    var isEnabled by mutableStateOf(true)

    /**
     * Time of the last periodic vibration in ms. 0 means none has fired yet, so the next eligible
     * poll vibrates at once.
     */
    var startTime by mutableLongStateOf(0L)
    var isHomeVisible by mutableStateOf(true)
    var isClockVisible by mutableStateOf(true)
    /**
     * Vibration interval in seconds. At 0 the threshold becomes -150 ms, so every 500 ms poll may
     * vibrate.
     */
    var matchPeriod by mutableIntStateOf(0)
    private var pauseStartTime by mutableLongStateOf(0L)
    private var pauseDuration by mutableLongStateOf(0L)
    var listA: ArrayList<Match2> = ArrayList()
    var listB: ArrayList<Match2> = ArrayList()

    var matchState: Match2 = Match2()
    var templateState: Match2 = Match2()

    /** Set once a flexible app update is downloaded (ActivityListener, MainMobileFlowHandler kind 7); the restart snackbar's launcher reads it as isSignedIn. */
    val updateDownloaded = mutableStateOf(false)
    var isSignedIn by updateDownloaded
    val signedInLiveData = MutableLiveData<Boolean>(false)
    /** The activity's window size class, stored by the activity's content before it composes the screen. */
    var windowSizeClass: WindowSizeClass? = null
    var isRenewing by mutableStateOf(false)
    val renewLiveData = MutableLiveData<Boolean>(false)
    var hasError by mutableStateOf(false)

    var currentPeriodIndex by mutableIntStateOf(0)
    var lastGoalIndex by mutableIntStateOf(0)
    val errorText = mutableStateOf("")
    var shareUrl by mutableStateOf("")

    // Wall-clock time at boot, to convert elapsed realtime into wall-clock time
    var timeOffset = System.currentTimeMillis() - SystemClock.elapsedRealtime()
    var isFirstUpdate = true
    private var isMapVisible by mutableStateOf(false)
    private val mapResponse = MutableStateFlow<GoogleMapResponseState<Any>>(GoogleMapResponseState.Idle)
    val mapResponseState = mapResponse.asStateFlow()
    private val mapDetailsResponse = MutableStateFlow<GoogleMapResponseState<Any>>(GoogleMapResponseState.Idle)
    val mapDetailsResponseState = mapDetailsResponse.asStateFlow()
    val eventRelay = MatchEventRelay()

    // Names callers use: listA holds the match templates, listB the match history, matchState the
    // running match and templateState its template.
    var templates: ArrayList<Match2> by this::listA
    var matchTemplates: ArrayList<Match2> by this::listA
    var matchHistory: ArrayList<Match2> by this::listB
    var currentMatch: Match2 by this::matchState
    var currentTemplate: Match2 by this::templateState
    var currentBroadcast: Match2 by this::matchState
    val geocodeLiveData get() = mapResponse
    val logTag get() = tag
    @JvmName("mainActivityOf") fun getMainActivity() = mainActivity

    // The template screens' add and download buttons (NavigationScreens.routeContent). While
    // isTemplatesLoading is set the buttons are dimmed and ignore taps; setShowDialog sets it, for
    // a template being created and for a list that holds its maximum of ten entries.
    val isTemplatesLoading = mutableStateOf(false)
    /** A card type is to be added (AddCardTypeCoroutine). */
    val addCardTypeRequested = mutableStateOf(false)
    /** Set, the score types screen (MatchUi.MatchScreen) scrolls back to its first row; it clears it on opening. */
    val isSaving = mutableStateOf(false)
    /** The templates are to be downloaded again (the templates screen). */
    val downloadRequested = mutableStateOf(false)

    fun setShowDialog(show: Boolean) {
        isTemplatesLoading.value = show
    }

    /** Adds a template: NewTemplateEffect on the templates screen creates it. */
    fun addTemplate() {
        isFullscreen.value = true
    }

    fun downloadTemplates() {
        downloadRequested.value = true
    }

    /** The add button of a template's periods, card types or score types screen (route pattern). */
    fun onAddButtonClick(route: String) {
        when (route) {
            "templateperiods/{templateName}" -> isConnected.value = true
            "templatecardtypes/{templateName}" -> addCardTypeRequested.value = true
            "templatescoretypes/{templateName}" -> isGoalShown.value = true
        }
    }

    /** The card types a template's card type screen lists. */
    fun loadCardTypes(template: Match2): List<CardTypeDraft> = template.cardTypes

    /** The location service the DI component hands over; FetchLocation collects its updates. */
    lateinit var providerVal: Lazy<ILocationService>
    /** True while the NTP loop runs; clearing it ends the loop after its current wait. */
    var isRecording = false
    /** The activity sets it when the device has a vibrator: the match events vibrate (vibrationEnabled). */
    var hasVibrator by this::vibrationEnabled
    var hasSpeaker = false
    val isActive = mutableStateOf(true)
    /** The top bar's edit action on the profile route (CallbackAction 6); the profile opens its edit sheet. */
    val showAccountProfileInfo = mutableStateOf(false)
    val isResumed = mutableStateOf(false)
    val matchSaved = MutableLiveData<Boolean>()
    val matchRunning = MutableLiveData<Boolean>()
    /** The code and value of the last message from the watch (40520 ready, 40522 data). */
    val receivedCommand = mutableIntStateOf(0)
    val receivedValue = mutableIntStateOf(0)
    /** The history list's flow: set again after a match is added to or removed from matchHistory. */
    val matchHistoryFlow get() = awayEvents

    /** The text of the last message from the watch (a match or linking code), until it is handled. */
    fun processWatchData(text: String) {
        errorText.value = text
    }
    fun setResponseText(text: String) = processWatchData(text)

    /** After the watch search found watches without the app (isRenewing), offers the Play Store. */
    fun updateSheetVisibilityOnRenewal(scope: CoroutineScope, snackbarHostState: SnackbarHostState, context: Context) {
        f5.x_2.i(scope, null, SecondFlagGatedLauncher(this, scope, snackbarHostState, context, null), 3)
    }

    /** After a flexible update was downloaded (isSignedIn), offers to restart the app. */
    fun updateSheetAfterSigninStatus(scope: CoroutineScope, snackbarHostState: SnackbarHostState, context: Context) {
        f5.x_2.i(scope, null, FirstFlagGatedLauncher(this, scope, snackbarHostState, context, null), 3)
    }

    /** Installs the activity content's handler as the match listener (MatchListenerSetter). */
    fun observeMatchEvents(listener: MatchEventHandler, authViewModel: AuthViewModel) {
        f5.x_2.i(viewModelScope, null, MatchListenerSetter(this, listener, authViewModel, null), 3)
    }

    init {
        Log.d("MatchViewModel", "init MatchViewModel")

        homeTeamName = context.resources.getString(R.string.generic_home_team)
        awayTeamName = context.getString(R.string.generic_away_team)

        // Confirm events from the relay end up as a short vibration.
        eventRelay.callback = { vibrateOnConfirm() }
    }

    /**
     * Sends the running match to the server while it is shared, with the match event that changed
     * it as the action (AuthViewModel.updateMatch launches UpdateSharedMatch).
     */
    fun shareMatch(authViewModel: AuthViewModel, action: String) {
        val sharing = authViewModel.getAppDataRepository().sharingLinkingMatch
        if (sharing.sharingMatch && sharing.matchCode != null) {
            authViewModel.updateMatch(this, sharing.matchCode, matchState.toString(), action)
        }
    }

    /** Starts the loop that re-reads the NTP offset while the app runs. */
    /**
     * Before a sign-up the club choices a signed-out user made are dropped, as logout drops the
     * signed-in user's club files.
     */
    fun clearClubSettings() {
        mainActivity.deleteFile("user_club")
        mainActivity.deleteFile("user_favorite_clubs")
    }

    fun startAutomaticNTPUpdates() {
        viewModelScope.launch { ntpSyncLoop() }
    }

    /**
     * Handle onConfirm event by vibrating
     */
    fun vibrateOnConfirm() {
        // A null vibrator throws inside the try and is only logged, so the confirm flow never
        // fails because of vibration.
        if (vibrationEnabled) {
            try {
                vibrator!!.vibrate(VibrationPatterns.shortPulse)
            } catch (e: Exception) {
                Log.e(tag, "MatchViewModel confirm: Error when trying to vibrate!")
                e.printStackTrace()
            }
        }
    }

    /**
     * Attaches the gzipped, Base64-encoded match to the Crashlytics custom keys
     */
    fun reportMatchToCrashlytics(authViewModel: AuthViewModel, message: String?) {
        // Round-trips the match through its string form into a copy, and that copy is what gets
        // serialized.
        val matchCopy = MatchStorageUtils.jsonToMatch(mainActivity, matchState.toString())
        val stream = ByteArrayOutputStream()
        var encodedMatch = ""
        try {
            // The writer must be closed by use before the bytes are read. GZIPOutputStream writes
            // its trailer only on close, so reading earlier gives a truncated archive.
            BufferedWriter(OutputStreamWriter(GZIPOutputStream(stream), Charsets.UTF_8), 8192).use { writer ->
                writer.write(matchCopy.toString())
            }
            // Base64 turns the binary gzip data into text that fits a string custom key.
            encodedMatch = String(Base64.getEncoder().encode(stream.toByteArray()), Charsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()
            // On failure the match key is still sent, just empty, so message and auth are reported
            // regardless.
            encodedMatch = ""
        } finally {
            try {
                stream.close()
            } catch (e: IOException) {
                // closing an in-memory stream cannot fail meaningfully
            }
        }
        crashlytics.setCustomKeys {
            key("match", encodedMatch)
            // A null message is stored as an empty string.
            key("message", message ?: "")
            key("auth", authViewModel.toString())
        }
    }

    /** The SNTP client the NTP loop asks; its replies come back here through the holder's delegate. */
    val ntpClock = app.card.NtpClock().apply { scope = app.multirole.MultiRoleHolder(0, this@MatchViewModel) }

    /** The last accepted NTP offset, server time minus device time, in ms; it is passed on to the match. */
    var ntpOffset = 0L

    // Cards: the card colour the cards screen's buttons ask for (VibrationPatterns.themeColors
    // index; -1 none); CardsContent shows that colour, then opens the card dialog for it.
    val cardRequest = mutableStateOf<Int?>(-1)
    fun addCard(cardType: Int) {
        cardRequest.value = cardType
    }

    // Members the other screens call
    /** A template's card type or period editor is open; ShareTemplateActions closes it after a save. */
    val editorOpen = mutableStateOf(false)
    fun setEditorOpen(open: Boolean) {
        editorOpen.value = open
    }
    /** The sharing/linking state has been read from the DataStore (MainMobileFlowHandler). */
    var sharingLinkingRead = false
    /** How long a given card's colour is shown, from the user preferences (secondsToShowCardColor). */
    var secondsToShowCardColor by mutableIntStateOf(3)
    /** Ends the start-up loading state once the user preferences are read. */
    fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }
    // Members the screens in app/ui call
    /** The list ClickActionHandler's toggle (mode 2) needs before it flips: the match history. */
    val entries get() = matchHistory
    /** The top bar's info action on the template routes (CallbackAction 6), as showAccountProfileInfo. */
    val showTemplatesInfo = mutableStateOf(false)
    val showTemplatePeriodsInfo = mutableStateOf(false)
    val showTemplateCardTypesInfo = mutableStateOf(false)
    val showTemplateScoreTypesInfo = mutableStateOf(false)
    // Members the screens in app/ui account roots call
    /**
     * ClickAction kind 7 calls this after navigating to "sharinglinking". Nothing constructs kind 7
     * and no caller tells what the original member did, so it does nothing.
     */
    fun onNavigated() = Unit
    // Members the screens in app/sharing call
    /** Opens the template screen's bottom sheet (StateValueReader.TemplateContent); nothing sets it yet. */
    val showTemplateSheet = mutableStateOf(false)
    /**
     * The template screen's answer to the last API result (TemplateShareEffect): an update of the
     * template (isRefreshing) is stored, a share (isSaving) opens the share sheet with its link.
     */
    fun loadTemplateSettings(context: Context, authViewModel: AuthViewModel, appData: app.prefs.AppPreferences, isRefreshing: androidx.compose.runtime.MutableState<Boolean>, match: androidx.compose.runtime.MutableState<Match2>, isSaving: androidx.compose.runtime.MutableState<Boolean>, showErrorDialog: androidx.compose.runtime.MutableState<Boolean>, isErrorFatal: androidx.compose.runtime.MutableState<Boolean>, errorMessage: androidx.compose.runtime.MutableState<String>) {
        app.sharing.TemplateShareEffect(appData, isRefreshing, context, this, isSaving, showErrorDialog, authViewModel, isErrorFatal, errorMessage, match)()
    }
    // The start-up checks MainMobileFlowHandler runs on the loaded match
    /** A match left running: its clock is brought up to now, so a period that ran out meanwhile has ended. */
    fun checkTimerExpiry() {
        if (matchState.isStarted && !matchState.isFinished) matchState.updateTimers2()
    }
    /** Records the running match's track (fetchLocation) until it stops. */
    fun createHeatmap() {
        viewModelScope.launch { fetchLocation(this) }
    }
}
