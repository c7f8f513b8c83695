/*
 * Screen that copies the user's stored preferences into remembered state holders and sets up back
 * navigation, two permission request launchers and a one-time start effect. It then shows the list
 * built by SubstitutionList in a full-size, centered LazyColumn. The holders are created once from
 * the preferences read at first composition, and the launcher callbacks, the effect and the list
 * share some of them, so a value set by one is seen by the others.
 */
package app.sharing

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.ui.account.BackHandlerAction
import app.ui.account.ComposeCallback
import app.ui.account.ScreenActionLambda
import kotlinx.coroutines.CoroutineScope

@Composable
fun HistoryScreen(
    navController: NavController,
    currentPick: MutableIntState,
    authViewModel: AuthViewModel,
    matchViewModel: MatchViewModel
) {
    val context = LocalContext.current

    // userPrefs is read on every recomposition, but only the first read seeds the key-less
    // remember blocks below.
    val userPrefs =
        authViewModel.appDataRepository.getAppData().userPreferences

    val vibrateOnPause = remember {
        mutableStateOf(userPrefs.vibrateOnPause)
    }
    val vibrateOnInjury = remember {
        mutableStateOf(userPrefs.vibrateOnInjury)
    }
    val vibrateOnPauseEnd = remember {
        mutableStateOf(userPrefs.vibrateOnWarnAtPauseEnd)
    }
    val vibrateFrequency = remember {
        mutableIntStateOf(userPrefs.vibrateFrequency)
    }
    val usePenaltyCornerCountdownTimer = remember {
        mutableStateOf(userPrefs.usePenaltyCornerCountdownTimer)
    }
    val showCardColorSeconds = remember {
        mutableIntStateOf(userPrefs.secondsToShowCardColor)
    }
    val useSoundOnPauseEnd = remember {
        mutableStateOf(userPrefs.useSoundWarning)
    }
    val useSharingLinkingWizard = remember {
        mutableStateOf(userPrefs.useSharingLinkingWizard)
    }
    val startAppOnWearOS = remember {
        mutableStateOf(userPrefs.startAppOnWearOS)
    }
    val doNotAskAgainGoToMatchScreenAfterLink = remember {
        mutableStateOf(userPrefs.doNotAskAgainGoToMatchScreenAfterLink)
    }
    val doNotAskAgainLinkToSameMatchAsOnWatch = remember {
        mutableStateOf(userPrefs.doNotAskAgainLinkToSameMatchAsOnWatch)
    }
    val doNotAskAgainStartShareFromWatch = remember {
        mutableStateOf(userPrefs.doNotAskAgainStartShareFromWatch)
    }
    val createHeatmap = remember {
        mutableStateOf(userPrefs.createHeatmap)
    }

    // authId goes to ScreenActionLambda, PermissionStatusEffect and SubstitutionList;
    // externalUserId goes to ComposeCallback and PermissionStatusEffect; both start empty.
    val authId = remember {
        mutableStateOf("")
    }
    val externalUserId = remember {
        mutableStateOf("")
    }

    // Remembered per navController and currentPick so the same handler survives recomposition. The
    // cast requires the passed controller to be a NavHostController, or it throws
    // ClassCastException.
    val onBackAction = remember(navController, currentPick) {
        BackHandlerAction(navController as NavHostController, currentPick, 13)
    }
    BackHandler(onBack = onBackAction as () -> Unit)
    // With RequestPermission, each launcher's callback receives a Boolean telling whether the
    // permission was granted.
    val createMatchLauncher = ActivityResultContracts.RequestPermission()
    val onMatchResult = remember(authViewModel, context) {
        ScreenActionLambda(authViewModel, context, authId, 9)
    }
    val matchResultLauncher = rememberLauncherForActivityResult(createMatchLauncher, onMatchResult)

    val createTeamsLauncher = ActivityResultContracts.RequestPermission()
    val onTeamsResult = remember(authViewModel, context) {
        ComposeCallback(authViewModel, context, createHeatmap, externalUserId)
    }
    val teamsResultLauncher = rememberLauncherForActivityResult(createTeamsLauncher, onTeamsResult as (Boolean) -> Unit)

    // LaunchedEffect is keyed on Unit, so the effect starts once when the screen enters
    // composition. A new startEffect built after authViewModel or context changes does not restart
    // it.
    val startEffect = remember(authViewModel, context) {
        PermissionStatusEffect(
            authViewModel, context, authId, createHeatmap, externalUserId, null
        ) as suspend CoroutineScope.() -> Unit
    }
    LaunchedEffect(Unit, block = startEffect)

    // The list is rebuilt when a view model, the context or a launcher changes. It keeps the same
    // remembered holders, so their values survive the rebuild.
    val listContent = remember(authViewModel, context, matchViewModel, teamsResultLauncher, matchResultLauncher) {
        SubstitutionList(
            authViewModel,
            vibrateOnPause,
            context,
            vibrateOnInjury,
            vibrateOnPauseEnd,
            vibrateFrequency,
            matchViewModel,
            usePenaltyCornerCountdownTimer,
            showCardColorSeconds,
            teamsResultLauncher,
            createHeatmap,
            useSoundOnPauseEnd,
            useSharingLinkingWizard,
            startAppOnWearOS,
            doNotAskAgainGoToMatchScreenAfterLink,
            doNotAskAgainLinkToSameMatchAsOnWatch,
            doNotAskAgainStartShareFromWatch,
            matchResultLauncher,
            authId
        )
    }

    // LazyColumn calls listContent as its LazyListScope content, so SubstitutionList must have
    // that function type.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = listContent
    )
}
