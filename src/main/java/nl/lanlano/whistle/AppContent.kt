/*
 * Builds the phone app's root screen in Compose. It first puts the hosting activity and a camera
 * launcher into the shared view models. It then starts effects that react to settings, club
 * account data, user preferences, incoming intents, push and in-app messages, and sign-in or
 * renewal changes, and hands each one to AuthViewModel or MatchViewModel together with the same
 * dialog and sheet state holders. From the current navigation route and the screen orientation it
 * decides whether the top app bar shows and how it looks and scrolls. Those choices and the shared
 * holders go to MainScaffold inside a modal navigation drawer, whose swipe gestures follow the
 * same route check.
 */
package nl.lanlano.whistle

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import camera.CameraUpdates
import com.google.firebase.analytics.FirebaseAnalytics
import app.match.listener.MatchEventHandler
import app.ui.dialogs.LoadingOverlay
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import kotlinx.coroutines.flow.first

/**
 * The opt-in covers the experimental Material 3 top app bar scroll behaviours used in Content; the
 * class keeps no state beyond the two view models it was given.
 */
@OptIn(ExperimentalMaterial3Api::class)
class AppContent(
    private val authViewModel: AuthViewModel,
    private val matchViewModel: MatchViewModel
) {
    /**
     * Values wrapped in remember survive recomposition while Content stays in composition, but the
     * plain vars below are worked out again on every pass.
     */
    @Composable
    fun Content() {
        val context = LocalContext.current
        // Walks the ContextWrapper chain through baseContext until it reaches an Activity; a
        // context that is neither gives null.
        fun Context.findActivity(): Activity? = when (this) {
            is Activity -> this
            is ContextWrapper -> baseContext.findActivity()
            else -> null
        }
        // Precondition: the host must be a MainMobileActivity, because any other Activity type
        // throws at this cast, and a null result fails at the !! that follows.
        val activity = context.findActivity() as MainMobileActivity?
        // Set the activity in the MatchViewModel
        matchViewModel.activity.value = activity!!

        val cameraLauncher = CameraUpdates.rememberCameraLauncher()
        // Runs on every recomposition, so code that later reads dependencies.cameraLauncher gets
        // the launcher from the most recent composition.
        authViewModel.appContainer.dependencies.cameraLauncher = cameraLauncher

        // This one controller is shared by the analytics listener, the effect handlers, the drawer
        // and MainScaffold, so they all work on the same back stack.
        val navController = rememberNavController()
        val drawerState = rememberDrawerState(DrawerValue.Closed)
        // Reassigned during composition further down; in the end it is the value that turns the
        // drawer's swipe gestures on or off.
        var mainActivityShowSheetContent by remember { mutableStateOf(true) }
        val snackbarHostState = remember { SnackbarHostState() }
        // Starts at index 1 and is shared by the drawer content and the scaffold, so a change made
        // in either one is seen by the other.
        val selectedNavigationItem = remember { mutableIntStateOf(1) }
        // Declared without a value, then set at the defaults step and possibly replaced in the
        // route branch, so it always has a value before MainScaffold reads it.
        var scrollBehavior: TopAppBarScrollBehavior
        // Both behaviours are created on every pass, so the route check further down only has to
        // pick one and never calls a composable factory conditionally.
        val topAppBarScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
        val pinnedScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior()
        // These flags are MutableState holders rather than delegated values, so the same objects
        // can go to several handlers and to the scaffold, and a write by any one of them
        // recomposes every reader.
        val mainActivityShowExitDialog = remember { mutableStateOf(false) }
        val mainActivityShowNavIcon = remember { mutableStateOf(true) }
        val mainActivityBottomSheetTitle = remember { mutableStateOf("") }
        val mainActivityIsSheetExpanded = remember { mutableStateOf(false) }
        val mainActivitySelectedTabIndex = remember { mutableIntStateOf(0) }
        val scope = rememberCoroutineScope()

        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        // observeAsState gives null until the LiveData emits, so the club-account effect further
        // down first runs with null.
        val viewClubAccountInfo = authViewModel.appContainer.dependencies.clubLiveData.observeAsState()
        val showDialogPrivacyStatement = remember { mutableStateOf(false) }
        val showSnackBarAccount = remember { mutableStateOf(false) }

        // Keyed on the analytics instance, so the listener object stays the same across
        // recompositions and the DisposableEffect below does not register it again on every pass.
        val destinationChangedListener = remember(firebaseAnalytics) {
            ScreenViewTracker(firebaseAnalytics)
        }

        // Analytics: Track screen changes
        DisposableEffect(navController, destinationChangedListener) {
            navController.addOnDestinationChangedListener(destinationChangedListener)
            // Runs when the keys change or Content leaves composition, so no listener stays
            // attached to a controller that is no longer used.
            onDispose { navController.removeOnDestinationChangedListener(destinationChangedListener) }
        }

        // Observe settings changes
        LaunchedEffect(authViewModel.appContainer.dependencies.settings.value) {
            // The effect restarts whenever the settings value changes, and any onSettingsChanged
            // call still running is cancelled; the flags are passed as holders so the handler can
            // open dialogs or change the sheet.
            authViewModel.onSettingsChanged(
                context,
                mainActivityShowExitDialog,
                matchViewModel,
                showDialogPrivacyStatement,
                showSnackBarAccount,
                mainActivityShowNavIcon,
                mainActivityBottomSheetTitle
            )
        }

        LaunchedEffect(viewClubAccountInfo.value) {
            // Also runs for the first null value. The composition scope passed here is not
            // cancelled when this effect restarts, unlike the effect's own coroutine.
            authViewModel.processLinkingCode(
                scope,
                matchViewModel,
                context,
                mainActivityShowExitDialog,
                viewClubAccountInfo.value,
                navController,
                mainActivityShowNavIcon,
                mainActivityBottomSheetTitle,
                showDialogPrivacyStatement
            )
        }

        // Null until the LiveData emits, just like the club account state above.
        val userPreferences = authViewModel.appContainer.dependencies.userPrefs.observeAsState()

        // Launched Effect for onCreateMain logic
        LaunchedEffect(userPreferences.value) {
            // Re-runs for each new preferences value. The first pass may see null before the
            // LiveData has emitted.
            // A watch's request to link it (addWear) reads the sign-in state: the stored one is
            // loaded once the start-up wait (IntentStateUpdater) is over
            snapshotFlow { authViewModel.appDataRepository.appData.isStartingUp.value }.first { !it }
            // A new preferences value cancels this effect, including while it waits above, so a
            // value that is replaced before start-up ends never reaches onCreateMain.
            authViewModel.onCreateMain(
                userPreferences.value,
                navController,
                context,
                mainActivityShowExitDialog,
                mainActivityBottomSheetTitle,
                mainActivityShowNavIcon
            )
        }

        // An intent the running activity receives (launchMode singleTask: onNewIntent keeps it in
        // newIntent), or the app link it started with (kept by onCreate), goes where onCreate sends
        // a starting intent: a watch's request to link it to the account to addWear, an app link
        // to AppLinkIntentHandler
        val appData = authViewModel.appDataRepository.appData
        // Clearing newIntent below changes this key and restarts the effect; on that second pass
        // both sources are null and the early return below ends it.
        LaunchedEffect(appData.newIntent.value) {
            // A freshly received intent takes priority over the one kept by onCreate; with neither
            // present there is nothing to route.
            val received = appData.newIntent.value ?: appData.pendingIntentData ?: return@LaunchedEffect
            // Both sources are cleared before routing, so a restart caused by any later change
            // finds nothing left to handle again.
            appData.newIntent.value = null
            appData.pendingIntentData = null
            // Each intent once: the activity's own comes again from IntentStateUpdater after the start-up wait
            if (received.getBooleanExtra("handled", false)) return@LaunchedEffect
            // The mark is put on the Intent object itself, so the same instance coming back
            // through either source stops at the check above.
            received.putExtra("handled", true)
            // The order decides the route: startedbywatch wins over linkwatch, either watch extra
            // skips the data branch, and an intent with none of these and no data is only marked.
            if (received.hasExtra("startedbywatch")) appData.startedByWatch.value = true
            else if (received.hasExtra("linkwatch")) authViewModel.appDataRepository.addWear()
            else if (received.data != null) authViewModel.appDataRepository.appLinkIntent.value = received
        }

        val fcm = authViewModel.appContainer.dependencies.fcm
        // The whole state object is passed, so handleFCMMessage reads the current value itself;
        // the key only decides when it runs.
        LaunchedEffect(fcm.value) {
            authViewModel.handleFCMMessage(matchViewModel, navController, fcm)
        }
        // Effect for handling incoming messages
        val message = authViewModel.appContainer.dependencies.message
        // Like the push handler, this gets the message holder itself and reads the value inside.
        LaunchedEffect(message.value) {
            authViewModel.handleMessage(
                matchViewModel,
                context,
                mainActivityShowExitDialog,
                message,
                mainActivityBottomSheetTitle,
                mainActivityShowNavIcon
            )
        }

        // A pushed match of another format version: the warning the messaging service broadcasts
        VersionMismatchWarning(mainActivityShowExitDialog, mainActivityShowNavIcon, mainActivityBottomSheetTitle)

        // A new handler is built on every recomposition, but only the one from the first
        // composition reaches observeMatchEvents, because that effect is keyed on Unit and
        // launches just once.
        val matchEventHandler = MatchEventHandler(
            matchViewModel, authViewModel, context, mainActivityShowExitDialog, mainActivityBottomSheetTitle, mainActivityShowNavIcon, mainActivityIsSheetExpanded, mainActivitySelectedTabIndex
        )
        // Observe signin status changes
        LaunchedEffect(matchViewModel.isSignedIn) {
            // Runs on first composition and again whenever the isSignedIn key changes; snackbars
            // are shown through the shared host state that MainScaffold also receives.
            matchViewModel.updateSheetAfterSigninStatus(scope, snackbarHostState, context)
        }

        // Effect for renewal status changes
        LaunchedEffect(matchViewModel.isRenewing) {
            // Works like the sign-in effect, but is keyed on isRenewing.
            matchViewModel.updateSheetVisibilityOnRenewal(scope, snackbarHostState, context)
        }

        // MatchEventHandler for matchEvents (Centralised match logic)
        LaunchedEffect(Unit) {
            // Launched once for as long as Content stays in composition, and cancelled when it
            // leaves.
            matchViewModel.observeMatchEvents(matchEventHandler, authViewModel)
        }

        // Reading the back stack entry as state makes every route change recompose this code and
        // recompute the app bar settings below.
        val backstackEntry by navController.currentBackStackEntryAsState()
        val currentDestination = backstackEntry?.destination
        val currentRoute = currentDestination?.route

        // The configuration changes on rotation, which recomposes this code with a new
        // isLandscape.
        val configuration = LocalConfiguration.current
        val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        // Full-screen routes: landscape match views, welcome, club search and camera
        var hideTopAppBar = false
        // && binds tighter than ||, so match, cards and sharinglinking hide the bar only in
        // landscape, while welcome, club search and camera hide it in every orientation. Routes
        // are compared as their full patterns with placeholders; for example, cards in portrait
        // gives false and shows the bar with the cards title.
        if ((currentRoute == "match" ||
                    currentRoute == "cards" ||
                    currentRoute == "sharinglinking") && isLandscape ||
            currentRoute == "welcome" ||
            currentRoute == "accountclubsearch/{0}/{1}" ||
            currentRoute == "camera/{tvLink}/{tvLinkToAccount}/{startedAsLinkTVAfterShareMatch}/{startedAsLinkTVDuringWizardShared}/{startedAsLinkTVDuringWizardFollow}"
        ) {
            hideTopAppBar = true
        }

        // Defaults for every route; each branch changes only what differs, so history keeps
        // scrollWithContent true and gets the enter-always behaviour.
        var topAppBarTitle = ""
        var scrollWithContent = true
        var showNavigateBack = false
        var showMenuButton = false
        var showTemplateMenu = false
        var showTemplateActions = false
        scrollBehavior = topAppBarScrollBehavior

        // Remembered across route changes; only the template branch resets isOwnTemplate, and
        // templateTitle keeps its last value when no template id matches.
        val isOwnTemplate = remember { mutableStateOf(false) }
        val templateTitle = remember { mutableStateOf("") }

        if (!hideTopAppBar) {
            // Whenever the bar is shown, sheet content and drawer gestures are on.
            mainActivityShowSheetContent = true
            when (currentRoute) {
                "about" -> {
                    topAppBarTitle = stringResource(R.string.mobile_about_topappbar_title)
                    scrollWithContent = false
                    showNavigateBack = true
                }
                "settings" -> {
                    topAppBarTitle = stringResource(R.string.mobile_settings_topappbar_title)
                    showMenuButton = true
                }
                "templatescoretypes/{templateName}" -> {
                    topAppBarTitle = stringResource(R.string.mobile_templatescoretype_topappbar_title)
                    scrollWithContent = false
                    showNavigateBack = true
                }
                "templatecardtypes/{templateName}" -> {
                    topAppBarTitle = stringResource(R.string.mobile_templatecardtype_topappbar_title)
                    scrollWithContent = false
                    showNavigateBack = true
                }
                "templateperiods/{templateName}" -> {
                    topAppBarTitle = stringResource(R.string.mobile_templateperiods_topappbar_title)
                    scrollWithContent = false
                    showNavigateBack = true
                }
                "template/{templateId}" -> {
                    // The template route needs a templateId argument; the !! throws if the entry
                    // lacks one.
                    val templateId = backstackEntry?.arguments?.getString("templateId")!!
                    isOwnTemplate.value = false
                    // The loop does not stop at a match, so if several templates share the id, the
                    // last one sets the title and ownership.
                    for (item in matchViewModel.templates) {
                        if (item.id == templateId) {
                            templateTitle.value = item.title!!
                            // Ownership is decided by comparing the template's title with the
                            // signed-in user's name.
                            if (item.title == authViewModel.appContainer.dependencies.user.name) {
                                isOwnTemplate.value = true
                            }
                        }
                    }
                    topAppBarTitle = stringResource(R.string.mobile_template_topappbar_title)
                    scrollWithContent = false
                    showNavigateBack = true
                    showTemplateActions = true
                    showTemplateMenu = true
                }
                "templates" -> {
                    topAppBarTitle = stringResource(R.string.mobile_templates_topappbar_title)
                    showMenuButton = true
                }
                "historydetails/{historyId}" -> {
                    topAppBarTitle = stringResource(R.string.mobile_historydetails_topappbar_title)
                    showNavigateBack = true
                }
                "history" -> {
                    topAppBarTitle = stringResource(R.string.mobile_history_topappbar_title)
                    showMenuButton = true
                }
                "sharinglinking" -> {
                    topAppBarTitle = stringResource(R.string.mobile_linkshare_topappbar_title)
                    scrollWithContent = false
                    showMenuButton = true
                }
                "sharinglinkingexplainer" -> {
                    scrollWithContent = false
                    showNavigateBack = true
                }
                "cards" -> {
                    // Writes the label on the shared destination object each time this route
                    // composes.
                    backstackEntry?.destination?.label = "CardsScreen"
                    topAppBarTitle = stringResource(R.string.mobile_cards_topappbar_title)
                    showMenuButton = true
                }
                "signin/{usepasskey}/{email}" -> {
                    backstackEntry?.destination?.label = "SignInScreen"
                    topAppBarTitle = stringResource(R.string.mobile_signin_topappbar_title)
                    scrollWithContent = false
                    showNavigateBack = true
                }
                "Signintroubleshooter" -> {
                    backstackEntry?.destination?.label = "SignInTroubleShooterScreen"
                    scrollWithContent = false
                    showNavigateBack = true
                }
                "signup/{usepasskey}/{email}" -> {
                    topAppBarTitle = stringResource(R.string.mobile_signup_topappbar_title)
                    scrollWithContent = false
                    showNavigateBack = true
                }
                "signupotheroptions" -> {
                    scrollWithContent = false
                    showNavigateBack = true
                }
                "signuppasskeyexplainer" -> {
                    scrollWithContent = false
                    showNavigateBack = true
                }
                "account" -> {
                    topAppBarTitle = stringResource(R.string.mobile_account_topappbar_title)
                    scrollWithContent = false
                    showNavigateBack = true
                }
                "accountexplainer" -> {
                    scrollWithContent = true
                    showNavigateBack = true
                }
                "accountprofile/{0}" -> {
                    topAppBarTitle = stringResource(R.string.mobile_account_profile_topappbar_title)
                    scrollWithContent = true
                    showNavigateBack = true
                }
                "accountclub" -> {
                    topAppBarTitle = stringResource(R.string.mobile_account_club_topappbar_title)
                    scrollWithContent = false
                    showNavigateBack = true
                }
                "accountclubsexplainer" -> {
                    scrollWithContent = true
                    showNavigateBack = true
                }
                "accountdevices/{0}" -> {
                    topAppBarTitle = stringResource(R.string.mobile_account_devices_topappbar_title)
                    scrollWithContent = true
                    showNavigateBack = true
                }
                "accounttv" -> {
                    topAppBarTitle = stringResource(R.string.mobile_account_tv_topappbar_title)
                    scrollWithContent = false
                    showMenuButton = true
                }
                "accounttvexplainer" -> {
                    scrollWithContent = false
                    showNavigateBack = true
                }
                "accounttvdetail/{deviceId}" -> {
                    topAppBarTitle = stringResource(R.string.mobile_account_tv_detail_topappbar_title)
                    scrollWithContent = false
                    showNavigateBack = true
                }
                "accounttvsettings/{deviceId}" -> {
                    topAppBarTitle = stringResource(R.string.mobile_account_tv_settings_topappbar_title)
                    scrollWithContent = false
                    showNavigateBack = true
                }
                "accountsecurity" -> {
                    topAppBarTitle = stringResource(R.string.mobile_account_security_topappbar_title)
                    scrollWithContent = true
                    showNavigateBack = true
                }
                "accountsecuritydeleteaccount" -> {
                    topAppBarTitle = stringResource(R.string.mobile_account_security_deleteaccount_topappbar_title)
                    scrollWithContent = true
                    showNavigateBack = true
                }
                "welcome" -> hideTopAppBar = true
                else -> {
                    // Covers match in portrait, any route not listed here, and a null route; for
                    // example, match in portrait gets the match title, a pinned bar and the menu
                    // button.
                    topAppBarTitle = stringResource(R.string.mobile_match_topappbar_title)
                    scrollWithContent = false
                    showMenuButton = true
                }
            }
            // true picks the enter-always behaviour, which hides the bar as content scrolls; false
            // keeps it pinned.
            scrollBehavior = if (scrollWithContent) topAppBarScrollBehavior else pinnedScrollBehavior
        } else {
            // With the bar hidden, sheet content stays on only for the landscape match views;
            // welcome, club search and camera turn it off.
            mainActivityShowSheetContent = (currentRoute == "match" ||
                    currentRoute == "cards" ||
                    currentRoute == "sharinglinking") && isLandscape
        }

        // The drawer's swipe follows the same flag, so on the camera route a swipe does not open
        // the drawer.
        val gesturesEnabled = mainActivityShowSheetContent
        ModalNavigationDrawer(
            drawerContent = {
                NavigationDrawerContent(authViewModel, drawerState, selectedNavigationItem, navController, context)
            },
            drawerState = drawerState,
            gesturesEnabled = gesturesEnabled
        ) {
            // Every argument is passed by position, so the order must match MainScaffold's
            // parameter list exactly; three adjacent Boolean flags and several MutableState
            // holders could be swapped without a type error.
            MainScaffold(
                hideTopAppBar,
                scrollBehavior,
                scrollWithContent,
                topAppBarTitle,
                showNavigateBack,
                showMenuButton,
                showTemplateMenu,
                showTemplateActions,
                navController,
                authViewModel,
                matchViewModel,
                scope,
                drawerState,
                isOwnTemplate,
                templateTitle,
                selectedNavigationItem,
                snackbarHostState,
                mainActivityShowExitDialog,
                mainActivityShowNavIcon,
                mainActivityBottomSheetTitle,
                mainActivityIsSheetExpanded,
                mainActivitySelectedTabIndex
            )
        }
        // The spinner of a template link's retrieval: the flag AppLinkIntentHandler sets as its
        // templateLoadingState and StatusResultHandler clears with the answer (its retrievePending)
        LoadingOverlay(showDialogPrivacyStatement, 64)
    }
}
