/*
 * Turns the values emitted by the main activity's observed sources into state changes, with one
 * branch for each kind value: 0 to 8 and a default. Each branch casts the incoming value to the
 * type its source emits. It then writes into the repository from
 * mainViewModel.getAppDataRepository(), into matchViewModel and into the state object returned by
 * K_2.f(context), and may start a login, a device registration, a remote activity or an update
 * flow. The branches coordinate through flags in that shared state: accessTokenRead, settingsRead,
 * tokenRefreshStarted, deviceRegistrationStarted and firebaseToken decide whether a later branch
 * acts or waits. The largest path, kind 8, reads stored templates, history, passkeys and the
 * current match once per settings read, then marks settings as read.
 */
package nl.lanlano.whistle

import android.Manifest
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.platform.K_2
import androidx.core.content.ContextCompat
import com.google.android.gms.wearable.Node
import com.google.gson.GsonBuilder
import app.match.ui.ClubUtils
import app.match.ui.DateDeserializer
import app.match.ui.DateSerializer
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.ObjectInputStream
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import app.card.Match2
import nl.lanlano.whistle.data.responses.Passkey
import nl.lanlano.whistle.data.responses.TokenResponse
import nl.lanlano.whistle.data.responses.User
import app.whistle.model.DeviceRegistration
import app.whistle.model.SharingLinkingMatch
import app.whistle.model.UserPreferences
import androidx.wear.remote.interactions.RemoteActivityHelper
import app.common.MatchStorageUtils
import support.UpdateInfo
import support.UpdateOptions
import support.a
import support.availability
import support.b
import support.c
import support.installStatus
import com.google.android.play.core.install.model.AppUpdateType

/**
 * Implements Function1 so an instance can be passed where a one-argument callback is expected. The
 * kind is fixed per instance, so each observed source needs its own instance with its own kind.
 */
class MainMobileFlowHandler(
    val mainActivity: MainMobileActivity,
    val kind: Int,
) : Function1<Any?, Unit> {

    /**
     * Each branch casts p1 with as to a nullable type, so a value of another type throws
     * ClassCastException. Branches 5, 6, 7 and the default also throw a NullPointerException
     * through !! when p1 is null.
     */
    override fun invoke(p1: Any?) {
        // The activity also serves as the Android Context for logging, intents and file access in
        // every branch.
        val context = this.mainActivity
        when (this.kind) {
            0 -> {
                // firebaseFlow
                val firebaseToken = p1 as String?
                val message = "Received Firebase Token " + K_2.f(context).firebaseTokenData.value
                Log.d(context.logTag, message)
                // A null token only produces the log line; a non-null token is synced and may
                // release a pending intent.
                if (firebaseToken != null) {
                    context.mainViewModel.syncFirebaseToken(context.matchViewModel)
                    val message2 = "Checking intent processing firebaseFlow: " + (context.mainViewModel.getAppDataRepository().getAppData().pendingIntentData != null) + " " + K_2.f(context).accessTokenRead + " " + K_2.f(context).intentReceiver
                    Log.d(context.logTag, message2)
                    // A stored pending intent is handed over only once the access token has been
                    // read. It is then cleared in the app data, so this null check and the one in
                    // kind 4 fail on later emissions and the intent is not delivered twice.
                    if (context.mainViewModel.getAppDataRepository().getAppData().pendingIntentData != null && K_2.f(context).accessTokenRead) {
                        K_2.f(context).intentData.value = K_2.f(context).pendingIntentData
                        context.mainViewModel.getAppDataRepository().getAppData().pendingIntentData = null
                    }
                }
            }
            1 -> {
                // Firebase token read from the repository
                val accessToken = p1 as String?
                Log.d(context.logTag, "Firebase Token read from Repository")
                if (accessToken != null) {
                    // A null value keeps any token set earlier. In both cases a new token is
                    // requested first and then synced.
                    K_2.f(context).firebaseToken = accessToken
                }
                context.mainViewModel.requestFirebaseToken(context.matchViewModel)
                context.mainViewModel.syncFirebaseToken(context.matchViewModel)
            }
            2 -> {
                val updateRequested = p1 as Boolean?
                // The downloaded-update trigger (signedInLiveData, see MatchViewModel.isSignedIn)
                if (context.matchViewModel.signedInLiveData.value == true) {
                    // This branch reads the live data, not p1. Setting the flag back to false
                    // makes each true value trigger b() once; otherwise every later emission while
                    // it stayed true would call it again.
                    context.matchViewModel.signedInLiveData.value = false
                    val appUpdateManager = context.appUpdateManager
                    appUpdateManager.b()
                }
            }
            3 -> {
                // Open the Play Store on watches that don't have the app
                val openPlayStoreRequested = p1 as Boolean?
                // The watches-without-the-app trigger (renewLiveData, see MatchViewModel.isRenewing)
                if (context.matchViewModel.renewLiveData.value == true) {
                    // Reset first for the same reason as kind 2, so the Play Store is opened once
                    // per trigger.
                    context.matchViewModel.renewLiveData.value = false
                    Log.d(context.logTag, "openPlayStoreOnWearDevicesWithoutApp()")
                    // Runs only when at least one node lacks the app; a null list and an empty
                    // list both skip it.
                    if (context.mainViewModel.getAppDataRepository().getAppData().nodesWithoutApp != null && context.mainViewModel.getAppDataRepository().getAppData().nodesWithoutApp!!.isNotEmpty()) {
                        val appUrl = K_2.f(context).nodesWithoutApp!!
                        val message = "Number of nodes without app: " + appUrl.size
                        Log.d(context.logTag, message)

                        // One view intent with the market URI is built and reused for every node.
                        val intentAndroid = Intent(Intent.ACTION_VIEW)
                            .addCategory(Intent.CATEGORY_BROWSABLE)
                            .setData(Uri.parse("market://details?id=" + "nl.lanlano.whistle"))

                        // Each node gets its own RemoteActivityHelper and its own
                        // startRemoteActivity call. The returned value is only logged, not waited
                        // on, so the loop visits every node.
                        for (node in (context.mainViewModel.getAppDataRepository().getAppData().nodesWithoutApp!! as List<Node>)) {
                            val callback = RemoteActivityHelper(context)
                            val node_id = node.id
                            val callbackDone = callback.startRemoteActivity(intentAndroid, node_id)
                            Log.d(context.logTag, "Result: $callbackDone")
                        }
                    }

                }
            }
            4 -> {
                // accessRequestTokenFlow
                val tokenResponse = p1 as TokenResponse?
                Log.d(context.logTag, "Access Token read from Repository")
                if (tokenResponse != null) {
                    // The token is stored before any check, so the expiry comparisons below read
                    // the value just received.
                    context.mainViewModel.getAppDataRepository().setAccessToken(tokenResponse)
                    // Expiry handling is skipped when token checks are disabled. Otherwise it runs
                    // when the token had not yet been read or when no refresh is marked as
                    // running.
                    if ((!context.mainViewModel.getAppDataRepository().getAppData().accessTokenRead || !K_2.f(context).isRefreshing) && !K_2.f(context).tokenCheckDisabled) {
                        val message3 = "Access Token expires: " + context.mainViewModel.getAppDataRepository().getAccessToken().expires_at + " Current Time: " + System.currentTimeMillis() + " difference: " + (context.mainViewModel.getAppDataRepository().getAccessToken().expires_at - System.currentTimeMillis())
                        Log.d(context.logTag, message3)
                        // A token is due when less than 3600000 ms remain. For example, expires_at
                        // 30 minutes ahead gives 1800000 and takes the refresh path, while 2 hours
                        // ahead gives 7200000 and takes the else branch. An expired token gives a
                        // negative difference and is also due.
                        if (context.mainViewModel.getAppDataRepository().getAccessToken().expires_at - System.currentTimeMillis() < 3600000L) {
                            val refresh_token = context.mainViewModel.getAppDataRepository().getAccessToken().refresh_token
                            // Login starts only when no refresh is running (tokenRefreshStarted is
                            // 0) and either there is no refresh token or settings have already
                            // been read. The current time goes to setTokenExpiry and refreshing is
                            // set before login; the else branch resets them to 0 and false.
                            if ((refresh_token.isNullOrEmpty() || K_2.f(context).settingsRead) && K_2.f(context).tokenRefreshStarted == 0L) {
                                context.mainViewModel.getAppDataRepository().setTokenExpiry(System.currentTimeMillis())
                                context.mainViewModel.setRefreshing(true)
                                context.mainViewModel.login(context.matchViewModel)
                            }
                        } else {
                            // A token valid for at least another hour clears the expiry mark and
                            // the refreshing flag, and only on this path can the pending intent be
                            // released.
                            context.mainViewModel.getAppDataRepository().setTokenExpiry(0)
                            context.mainViewModel.setRefreshing(false)

                            val message2 = "Checking intent processing Access Token Flow: " + (context.mainViewModel.getAppDataRepository().getAppData().pendingIntentData != null) + " " + K_2.f(context).accessTokenRead + " " + K_2.f(context).intentReceiver
                            Log.d(context.logTag, message2)
                            // Unlike kind 0, this release requires a non-null intentReceiver
                            // instead of accessTokenRead.
                            if (context.mainViewModel.getAppDataRepository().getAppData().pendingIntentData != null && (K_2.f(context).intentReceiver != null)) {
                                K_2.f(context).intentData.value = K_2.f(context).pendingIntentData
                                context.mainViewModel.getAppDataRepository().getAppData().pendingIntentData = null
                            }
                        }

                        // Device registration waits while a token refresh is running. A device
                        // that is not registered gets a new registration. Otherwise the
                        // registration is updated only when the stored OS release or app version
                        // differs from the current ones.
                        // The signed-in user's e-mail address identifies the account
                        val user_id = context.mainViewModel.getAppDataRepository().getUser().email
                        // and registers with the device's push token: none yet, kind 0 registers once it comes
                        if (user_id.isNullOrBlank().not() && (K_2.f(context).tokenRefreshStarted == 0L) && K_2.f(context).firebaseToken != null) {
                            // Both registration paths require deviceRegistrationStarted to be 0,
                            // which kind 5 resets once a registration reports deviceRegistered.
                            if (K_2.f(context).deviceRegistrationStarted == 0L && !context.mainViewModel.getAppDataRepository().deviceRegistration.deviceRegistered) {
                                Log.d(context.logTag, "We gaan device registreren! accessRequestTokenFlow.observe")
                                // The app data's settingsRead flag is cleared before the
                                // registration call.
                                context.mainViewModel.getAppDataRepository().getAppData().settingsRead = false
                                context.mainViewModel.registerDevice(context.matchViewModel, null)
                            } else if (K_2.f(context).deviceRegistrationStarted == 0L && (context.mainViewModel.getAppDataRepository().deviceRegistration.osVersion != Build.VERSION.RELEASE || context.mainViewModel.getAppDataRepository().deviceRegistration.appVersion != K_2.f(context).appVersion)) {
                                Log.d(context.logTag, "We gaan device registratie updaten! accessRequestTokenFlow.observe")
                                context.mainViewModel.getAppDataRepository().getAppData().settingsRead = false
                                context.mainViewModel.updateDeviceRegistration(context.matchViewModel)
                            }
                        }
                    }
                    // Set for every non-null token, whether or not the checks above ran; kinds 0
                    // and 8 test it before acting on the token.
                    K_2.f(context).accessTokenRead = true
                } else if (K_2.f(context).authResponse == null && (K_2.f(context).tokenRefreshStarted == 0L)) {
                    context.mainViewModel.getAppDataRepository().setTokenExpiry(System.currentTimeMillis())
                    context.mainViewModel.setRefreshing(true)
                    context.mainViewModel.login(context.matchViewModel)
                }
            }
            5 -> {
                // device registration
                val deviceRegistration = p1 as DeviceRegistration?
                context.mainViewModel.getAppDataRepository().setDeviceRegistration(deviceRegistration!!)
                if (context.mainViewModel.getAppDataRepository().deviceRegistration.deviceRegistered) {
                    K_2.f(context).deviceRegistrationStarted = 0L
                    context.mainViewModel.setRefreshing(false)
                }
            }
            6 -> {
                // user information
                val user = p1 as User?
                context.mainViewModel.getAppDataRepository().setUser(user!!)
                val message = "Loading user information ... " + context.mainViewModel.getAppDataRepository().getAppData().userPreferences.signedIn.value + " " + (user.profilepicture)
                Log.d(context.logTag, message)
                // The picture is loaded here only once settings have been read and
                // profilePictureLoaded is still false; before that, the preference handler checks
                // for it.
                if (!user.profilepicture.isNullOrEmpty() && K_2.f(context).settingsRead && !K_2.f(context).profilePictureLoaded) {
                    context.loadProfileImage()
                }
            }
            7 -> {
                // Starts the update flow when the Play Store reports an available update
                val appUpdateResult = p1 as UpdateInfo?
                if (appUpdateResult!!.installStatus == 11) {
                    context.matchViewModel.updateDownloaded.value = true
                }
                if (appUpdateResult.availability == 2) {
                    // Play hands an update intent only for an allowed type: without it (flexible
                    // not allowed) no update flow is started. The install state listener is passed
                    // before the flow call.
                    if (appUpdateResult.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        Log.d(context.logTag, "Update available 1")
                        val oU = UpdateOptions()
                        val appUpdateManager = context.appUpdateManager
                        appUpdateManager.c(context.installStateListener)
                        val appUpdateManager2 = context.appUpdateManager
                        appUpdateManager2.a(appUpdateResult, context, oU)
                    }
                }
            }
            8 -> {
                this.onUserPreferencesRead(p1)
            }
            else -> {
                // SharingLinkingMatchFlow
                val matchSharingLinking = p1 as SharingLinkingMatch?
                Log.d(context.logTag, "SharingLinkingMatchFlow changed!")
                // The record is stored before its flags are copied into matchState, so the
                // repository and the running match hold the same shared and linked values.
                context.mainViewModel.getAppDataRepository().setSharingLinkingMatch(matchSharingLinking!!)
                context.matchViewModel.sharingLinkingRead = true
                context.matchViewModel.matchState.isShared = matchSharingLinking.isSharing
                context.matchViewModel.matchState.isLinked = matchSharingLinking.isLinked
                // A zero elapsedSeconds leaves matchState untouched. Any other value is applied
                // again after the flags change, as the preference handler does after loading the
                // match.
                if (context.matchViewModel.elapsedSeconds != 0L) {
                    context.matchViewModel.matchState.applyElapsedTime(context.matchViewModel.elapsedSeconds)
                }
            }
        }
    }

    /**
     * Applies stored preferences to the view models. While settingsRead is false, it also loads
     * everything the match screens need from local files: templates, pending template updates,
     * match history, passkeys, clubs, the current match and the current template. A null value
     * means no preferences were stored, so defaults are saved and nothing is loaded. Every path
     * ends with setLoading(false), so the loading state also clears on first start.
     */
    private fun onUserPreferencesRead(obj: Any?) {
        val context = this.mainActivity
        val userPreferences = obj as UserPreferences?
        val message0 = "onCreate userPreferencesFlow - start"
        Log.d(context.logTag, message0)
        if (userPreferences != null) {
            // These three fields are copied to matchViewModel on every emission, even when the
            // full load below is skipped.
            context.matchViewModel.secondsToShowCardColor = userPreferences.secondsToShowCardColor
            context.matchViewModel.isClockVisible = userPreferences.vibrateOnInjury
            context.matchViewModel.matchPeriod = userPreferences.vibrateFrequency
            val message0a = "onCreate userPreferencesFlow - settingsRead: " + context.mainViewModel.getAppDataRepository().getAppData().settingsRead + " " + (context.matchViewModel.currentTemplate != null)
            Log.d(context.logTag, message0a)
            // Settings that were read without a current template count as incomplete, so the flag
            // is cleared and the full load runs again.
            if (K_2.f(context).settingsRead && context.matchViewModel.currentTemplate == null) {
                K_2.f(context).settingsRead = false
            }

            // The full load runs once per settingsRead reset. A later emission with settingsRead
            // true only reaches the autoContinue branch and the steps after it.
            if (!K_2.f(context).settingsRead) {
                // A first start's welcome (startPage 1) waits on the settings it saved
                if (K_2.f(context).userPreferences.startPage == 1) userPreferences.startPage = 1
                K_2.f(context).userPreferences = userPreferences
                // A signed-in user's picture is loaded once
                if (K_2.f(context).settings.signedIn.value && !K_2.f(context).profilePictureLoaded) {
                    val imageState = context.mainViewModel.getAppDataRepository().getUser().profilepicture
                    if (!imageState.isNullOrEmpty()) {
                        context.loadProfileImage()
                    }
                }
                val loggedIn = userPreferences.signedIn
                // This block needs a signed-in user with token checks enabled; otherwise
                // templates, pending updates, user history and passkeys are not read here.
                if (loggedIn.value && !K_2.f(context).tokenCheckDisabled) {
                    // Unlike kind 4, this refresh needs a non-empty refresh token and runs only
                    // after the token has been read.
                    if (K_2.f(context).accessTokenRead) {
                        val refresh_token = context.mainViewModel.getAppDataRepository().getAccessToken().refresh_token
                        if (!refresh_token.isNullOrEmpty() && context.mainViewModel.getAppDataRepository().getAccessToken().expires_at - System.currentTimeMillis() < 3600000L && K_2.f(context).tokenRefreshStarted == 0L) {
                            context.mainViewModel.getAppDataRepository().setTokenExpiry(System.currentTimeMillis())
                            context.mainViewModel.setRefreshing(true)
                            context.mainViewModel.login(context.matchViewModel)
                        }
                    }
                    // Templates and their ids come from separate files. A count mismatch, for
                    // example 5 templates but 4 ids, calls reloadTemplates instead of reconciling
                    // the two.
                    context.matchViewModel.templates = MatchStorageUtils.loadMatches(context.applicationContext, "user_match_templates", true)
                    val templateArrayId2 = MatchStorageUtils.loadTemplateIds2(context.applicationContext, "user_match_templates_ids")
                    if (context.matchViewModel.templates.size != templateArrayId2.length()) {
                        context.mainViewModel.reloadTemplates(context.matchViewModel)
                    } else {
                        // With matching counts, processApiIds2 reconciles the list with the ids;
                        // its boolean arguments differ from the history call below only in the
                        // second position.
                        context.matchViewModel.templates = MatchStorageUtils.processApiIds2(context.applicationContext, templateArrayId2, context.matchViewModel.templates, false, true, false, "user_match_templates", "user_match_templates_ids")
                    }

                    // Ids of templates whose updates are still waiting to be sent
                    val pendingUpdates = ArrayList<Int>()
                    try {
                        // A missing file throws FileNotFoundException, which is caught below and
                        // leaves the list empty. Any other read failure is logged, and ids added
                        // before it are kept.
                        val stream = context.applicationContext.openFileInput("user_match_templates_pending_updates")
                        try {
                            val objectStream = ObjectInputStream(stream)
                            val storedIds = objectStream.readObject()
                            for (id in storedIds as ArrayList<*>) {
                                // Each element goes through toString().toInt(), so an Integer 7
                                // and a String "7" both become 7. A non-numeric entry throws and
                                // ends the loop.
                                pendingUpdates.add(id.toString().toInt())
                            }
                            objectStream.close()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Log.d("Common addPendingTemplateUpdate()", "Exception occurred")
                        } finally {
                            // The file stream is closed in finally whether or not reading
                            // succeeded.
                            stream.close()
                        }
                    } catch (e: FileNotFoundException) {
                        // no pending updates stored
                    }
                    // The list is assigned even when empty, replacing any earlier one, before
                    // processPendingUpdates works through it.
                    context.mainViewModel.pendingTemplateUpdates = pendingUpdates
                    context.mainViewModel.processPendingUpdates(context.matchViewModel)

                    context.matchViewModel.matchHistory = MatchStorageUtils.loadMatches(context.applicationContext, "user_match_history", false)
                    val matchArrayId2 = MatchStorageUtils.loadTemplateIds2(context.applicationContext, "user_match_history_ids")
                    context.matchViewModel.matchHistory = MatchStorageUtils.processApiIds2(context.applicationContext, matchArrayId2, context.matchViewModel.matchHistory, false, false, false, "user_match_history", "user_match_history_ids")

                    // Passkeys are stored as a serialized list of JSON strings
                    val appState = K_2.f(context)
                    // A snapshot state list, so readers of pendingSession observe the loaded
                    // passkeys as Compose state.
                    val passkeys = mutableStateListOf<Passkey>()
                    Log.d("Common loadPasskeysInfo", "Loading passkeys info: " + "user_passkey_info")
                    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    // One LocalDateTime adapter is registered for reading and one for writing, so
                    // date fields in the stored JSON strings parse into LocalDateTime.
                    val gson = GsonBuilder()
                        .registerTypeAdapter(LocalDateTime::class.java, DateDeserializer(1))
                        .registerTypeAdapter(LocalDateTime::class.java, DateSerializer(formatter, 1))
                        .create()
                    // A missing passkey file yields null and leaves the list empty.
                    val fileStream: FileInputStream? = try {
                        context.openFileInput("user_passkey_info")
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                        null
                    }
                    if (fileStream != null) {
                        var objectStream: ObjectInputStream? = null
                        try {
                            objectStream = ObjectInputStream(fileStream)
                            val storedPasskeys = objectStream.readObject()
                            // Each stored element is a JSON string parsed into a Passkey. A
                            // failure is logged and keeps the passkeys parsed before it.
                            for (item in storedPasskeys as ArrayList<*>) {
                                val passkey: Passkey = gson.fromJson(item.toString(), Passkey::class.java)
                                passkeys.add(passkey)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        } finally {
                            // Each stream is closed in its own try, so a failure closing one still
                            // lets the other close.
                            try {
                                objectStream?.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            try {
                                fileStream.close()
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    // Stored under pendingSession through an unchecked cast to
                    // SnapshotStateList<Any?>.
                    @Suppress("UNCHECKED_CAST")
                    appState.pendingSession = passkeys as androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
                }

                // Signed-out users load history from match_history. Signed-in users instead get
                // the current club and favorites, each loaded only when not already present.
                if (!loggedIn.value) {
                    context.matchViewModel.matchHistory = MatchStorageUtils.loadMatches(context.applicationContext, "match_history", false)
                } else {
                    if (K_2.f(context).currentClub.value == null) {
                        K_2.f(context).currentClub.value = ClubUtils.loadClub(context)
                    }
                    if (K_2.f(context).favoriteClubs.isEmpty()) {
                        K_2.f(context).favoriteClubs = ClubUtils.loadClubsFile(context, "user_favorite_clubs", false)
                    }
                }

                Log.d(context.logTag, "Loading match")
                // The match is loaded with the shared and linked flags of the stored sharing
                // record, which the default branch keeps up to date.
                context.matchViewModel.matchState = MatchStorageUtils.loadMatch(context.applicationContext, "match_current", context.mainViewModel.getAppDataRepository().getSharingLinkingMatch().isSharing, context.mainViewModel.getAppDataRepository().getSharingLinkingMatch().isLinked)
                context.matchViewModel.matchState.templateState = context.matchViewModel.templateState
                context.matchViewModel.startAutomaticNTPUpdates()
                // Match2, built from the localized card and score-type labels, reports the current
                // object version after initialize(). When that version exceeds the stored
                // matchObjectVersion, for example 4 against 3, the preferences are raised to 4 and
                // saved.
                val matchData = Match2(
                    context.applicationContext.getString(R.string.generic_card_green_1),
                    context.applicationContext.getString(R.string.generic_card_green_2),
                    context.applicationContext.getString(R.string.generic_card_yellow_5),
                    context.applicationContext.getString(R.string.generic_card_yellow_10),
                    context.applicationContext.getString(R.string.generic_card_red),
                    context.applicationContext.getString(R.string.generic_scoretype),
                )
                matchData.initialize()
                if (matchData.objectVersion > userPreferences.matchObjectVersion) {
                    Log.d(context.logTag, "Objectversion mismatch. Objects are converted, version in settings need to be updated too")
                    userPreferences.matchObjectVersion = matchData.objectVersion
                    K_2.f(context).userPreferences = userPreferences
                    context.mainViewModel.saveUserPrefs(K_2.f(context).userPreferences)
                }
                context.matchViewModel.currentTemplate = MatchStorageUtils.loadMatch(context.applicationContext, "match_current_template", false, false)
                if (context.matchViewModel.elapsedSeconds != 0L) {
                    context.matchViewModel.matchState.applyElapsedTime(context.matchViewModel.elapsedSeconds)
                }
                // isFinished is sampled before updateState, so a match that becomes finished
                // during this load is counted once in appReviewFinishedMatches and saved. A match
                // that was already finished is not counted again.
                val wasFinished = context.matchViewModel.matchState.isFinished
                context.matchViewModel.matchState.updateState()
                if (!wasFinished && context.matchViewModel.matchState.isFinished) {
                    K_2.f(context).userPreferences.appReviewFinishedMatches += 1
                    context.mainViewModel.saveUserPrefs(K_2.f(context).userPreferences)
                    MatchStorageUtils.saveMatch(context, context.matchViewModel.matchState, "match_current")
                }
                context.matchViewModel.matchState.autoContinue = K_2.f(context).userPreferences.autoContinue
                if (context.matchViewModel.templateState != null) {
                    context.matchViewModel.matchState.templateState = context.matchViewModel.templateState
                }
                // Settings are marked read only after the match and template are in place. This
                // keeps the block from running on the next emission and lets kinds 4 and 6 act on
                // it.
                K_2.f(context).settingsRead = true
                K_2.f(context).settingsLoaded.value = true
                // The templates, history and match are loaded: a template link retrieves at once
                context.mainViewModel.getAppDataRepository().modelsLoaded = true

                // From Android 13 (TIRAMISU), a notification status of -1 becomes 0 once; below 13
                // it is set to 4 unless it already is. The location status gets the same -1 to 0
                // step on every version, and each change is saved.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (K_2.f(context).userPreferences.notificationPermissionStatus == -1) {
                        K_2.f(context).userPreferences.notificationPermissionStatus = 0
                        context.mainViewModel.saveUserPrefs(K_2.f(context).userPreferences)
                    }
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && K_2.f(context).userPreferences.notificationPermissionStatus != 4) {
                    K_2.f(context).userPreferences.notificationPermissionStatus = 4
                    context.mainViewModel.saveUserPrefs(K_2.f(context).userPreferences)
                }
                if (K_2.f(context).userPreferences.locationPermissionStatus == -1) {
                    K_2.f(context).userPreferences.locationPermissionStatus = 0
                    context.mainViewModel.saveUserPrefs(K_2.f(context).userPreferences)
                }

                // A first start is assumed when the current template is the hockey template and no
                // default is set. If the template list is not empty and lacks hockey, its first
                // entry becomes the default and current template, and both are saved.
                if (context.matchViewModel.currentTemplate.templateName == context.applicationContext.getString(R.string.generic_sports_hockey) && K_2.f(context).userPreferences.defaultTemplate.isEmpty()) {
                    Log.d(context.logTag, "Assume first start")
                    var isHockeyAvailableInTemplates = false
                    for (template in context.matchViewModel.templates) {
                        if (template.templateName == context.applicationContext.getString(R.string.generic_sports_hockey)) {
                            isHockeyAvailableInTemplates = true
                        }
                    }
                    if (!isHockeyAvailableInTemplates && context.matchViewModel.templates.isNotEmpty()) {
                        K_2.f(context).userPreferences.defaultTemplate = context.matchViewModel.templates[0].templateName!!
                        context.matchViewModel.currentTemplate = context.matchViewModel.templates[0]
                        context.mainViewModel.saveUserPrefs(K_2.f(context).userPreferences)
                        MatchStorageUtils.saveMatch(context.applicationContext, context.matchViewModel.currentTemplate, "match_current_template")
                    }
                } else if (K_2.f(context).userPreferences.defaultTemplate.isNotEmpty()) {
                    var isTemplateAvailableInTemplates = false
                    for (template in context.matchViewModel.templates) {
                        if (template.templateName == K_2.f(context).userPreferences.defaultTemplate) {
                            isTemplateAvailableInTemplates = true
                        }
                    }
                    if (!isTemplateAvailableInTemplates) {
                        if (context.matchViewModel.templates.isNotEmpty()) {
                            K_2.f(context).userPreferences.defaultTemplate = context.matchViewModel.templates[0].templateName!!
                            context.matchViewModel.currentTemplate = context.matchViewModel.templates[0]
                        } else {
                            K_2.f(context).userPreferences.defaultTemplate = ""
                        }
                        context.mainViewModel.saveUserPrefs(K_2.f(context).userPreferences)
                    }
                }

                // statusText shows the match's template name only when a template with that name
                // exists in the list.
                if (!context.matchViewModel.matchState.templateName.isNullOrEmpty()) {
                    for (template in context.matchViewModel.templates) {
                        if (template.templateName == context.matchViewModel.matchState.templateName) {
                            context.matchViewModel.statusText = context.matchViewModel.matchState.templateName!!
                        }
                    }
                }

                // Runs last, after templates, the match and the settings flags are final.
                context.mainViewModel.checkPendingUpdates(context.matchViewModel.templates, context.matchViewModel)
            } else if (userPreferences.autoContinue) {
                context.matchViewModel.matchState.continued = true
            }
            // Runs whenever preferences are non-null, whether or not the full load happened.
            context.matchViewModel.checkTimerExpiry()

            val message = "onCreate createHeatmap ${K_2.f(context).userPreferences.createHeatmap}"
            Log.d(context.logTag, message)
            // The heatmap starts only when coarse location is granted, the preference is on, and
            // the match has started but not finished.
            if (ContextCompat.checkSelfPermission(context,
                    Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                K_2.f(context).userPreferences.createHeatmap && context.matchViewModel.matchState.isStarted && !context.matchViewModel.matchState.isFinished) {
                context.matchViewModel.createHeatmap()
            }
        } else {
            // first start
            Log.d(context.logTag, "No user preferences found, saving default values.")
            context.matchViewModel.isShareEnabled = true
            context.mainViewModel.getAppDataRepository().getAppData().userPreferences.startPage = 1
            K_2.f(context).userPreferences.vibrationEnabled = true
            K_2.f(context).userPreferences.soundEnabled = true
            K_2.f(context).userPreferences.keepScreenOn = true
            context.mainViewModel.saveUserPrefs(K_2.f(context).userPreferences)
        }
        // Reached on every path, including first start, so the loading state always ends here.
        context.matchViewModel.setLoading(false)
    }
}
