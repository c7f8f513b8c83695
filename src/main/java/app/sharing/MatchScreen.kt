@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.sharing

import android.content.Context
import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Healing
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import app.ui.account.ComposeAction
import app.match.ui.ScoreDialog
import app.ui.account.DisposeAction
import android.view.WindowManager
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.auth2.AuthViewModel
import app.auth2.MatchStateUpdater
import app.auth2.MatchViewModel
import app.card.Card
import app.card.Match2
import app.card.MatchDetails
import app.card.MatchFace
import app.match.ui.CardDialog
import app.match.ui.ClubUtils
import app.match.ui.ResetMatchContent
import app.match.ui.content
import app.common.MatchStorageUtils
import java.util.Locale
import kotlin.jvm.internal.Ref
import nl.lanlano.whistle.R

/**
 * The live match: the teams with their scores, the period and the clock, and the referee's
 * actions. The clock and the flags are the view model's Compose state, which MatchStateUpdater
 * copies from the match every 500 ms while the screen is shown; the screen's own listener gets
 * the match's events again. addedSearchClubId and searchClubHomeTeam are the club a club search
 * handed back (the sheet opens again with it, the club (a favourite or from the searched list) chosen for that
 * side); onSearchClub, onProfile and onClubs open those screens from the teams sheet, which a tap
 * on the template's name row opens before the match starts.
 */
@Composable
fun MatchScreen(
    matchViewModel: MatchViewModel,
    authViewModel: AuthViewModel,
    navController: NavController,
    drawerState: DrawerState,
    snackbarHostState: SnackbarHostState,
    addedSearchClubId: Int?,
    searchClubHomeTeam: Boolean,
    onSearchClub: Function2<*, *, *>,
    onProfile: Function0<*>,
    onClubs: Function0<*>,
) {
    val context = LocalContext.current
    LaunchedEffect(Unit) {
        matchViewModel.matchState.listener = matchViewModel.matchListener
        MatchStateUpdater(matchViewModel).run()
    }
    // isRunning mirrors the match's isFinished: a finished match goes to the history once.
    LaunchedEffect(matchViewModel.isRunning) {
        if (matchViewModel.isRunning) addToHistory(context, matchViewModel)
    }
    // The match face with the view model's mirror of the match; the referee's actions go through
    // TemplateActionHandler (0 start, 1 end period, 2 pause, 3 injury time).
    val scoreAction = ScoreOrCardAction(0, authViewModel, matchViewModel)
    val askReset = remember { mutableStateOf(false) }
    val cardDialog = remember { mutableStateOf(false) }
    val scoreDialog = remember { mutableStateOf<Boolean?>(null) }
    val showTeams = remember { mutableStateOf(addedSearchClubId != null) }
    // The teams sheet's choices outlast the club search's route: the clubs saved as their JSON (MatchDetails.toString),
    // the names typed in the sheet in teamsSheet (left behind when the sheet is opened from the match screen)
    val clubSaver = androidx.compose.runtime.saveable.Saver<MatchDetails?, String>({ it?.toString() }, {
        kotlinx.serialization.json.Json { serializersModule = kotlinx.serialization.modules.SerializersModule { contextual(java.time.LocalDate::class, app.card.LocalDateSerializer()) } }
            .decodeFromString(MatchDetails.serializer(), it)
    })
    val teamsSheet = androidx.compose.runtime.saveable.rememberSaveableStateHolder()
    val homeClub = androidx.compose.runtime.saveable.rememberSaveable(stateSaver = clubSaver) { mutableStateOf(matchViewModel.matchState.homeTeam) }
    val awayClub = androidx.compose.runtime.saveable.rememberSaveable(stateSaver = clubSaver) { mutableStateOf(matchViewModel.matchState.awayTeam) }
    LaunchedEffect(addedSearchClubId) {
        if (addedSearchClubId == null) return@LaunchedEffect
        // The picked club is among the favourites or else in the searched list (file "clubs")
        val club = authViewModel.appDataRepository.appData.favoriteClubs.firstOrNull { it.number == addedSearchClubId }
            ?: ClubUtils.loadClubs(context).firstOrNull { it.number == addedSearchClubId } ?: return@LaunchedEffect
        if (searchClubHomeTeam) homeClub.value = club else awayClub.value = club
    }
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(modifier = Modifier.clickable(enabled = !matchViewModel.isTimerActive) { teamsSheet.removeState("teams"); showTeams.value = true }) {
            TemplateSelectionRow(authViewModel, matchViewModel, snackbarHostState)
        }
        MatchFace(
            LocalConfiguration.current.screenWidthDp.toFloat(),
            matchViewModel.periodState,
            matchViewModel.homeGoals,
            matchViewModel.elapsedSeconds,
            matchViewModel.clockText,
            matchViewModel.shortClockText,
            matchViewModel.matchTitle,
            matchViewModel.scoreText,
            matchViewModel.homeScoreText,
            matchViewModel.awayScoreText,
            matchViewModel.homeTeamLabel,
            matchViewModel.awayTeamLabel,
            matchViewModel.homeGoalCount,
            matchViewModel.awayGoalCount,
            matchViewModel.isTimerActive,
            matchViewModel.isMatchStarted,
            matchViewModel.isSoundEnabledState,
            matchViewModel.isSharingState,
            matchViewModel.isRunning,
            matchViewModel.isHalftime,
            matchViewModel.isMuted,
            matchViewModel.isDialogOpen,
            matchViewModel.isShareEnabled,
            matchViewModel.matchDuration,
            matchViewModel.elapsedMillis,
            matchViewModel.matchState.pauseStartTime,
            onStart = { TemplateActionHandler(0, authViewModel, matchViewModel).invoke() },
            onEndPeriod = { TemplateActionHandler(1, authViewModel, matchViewModel).invoke() },
            onPause = { TemplateActionHandler(2, authViewModel, matchViewModel).invoke() },
            onInjury = { TemplateActionHandler(3, authViewModel, matchViewModel).invoke() },
            // A score button opens the score details for its side (the type, given or taken back, the player).
            onHomeScore = { scoreDialog.value = true },
            onAwayScore = { scoreDialog.value = false },
            // The card button beside a team's score opens the card dialog: the type, the side and the player.
            onHomeCard = { cardDialog.value = true },
            onAwayCard = { cardDialog.value = true },
            onReset = { askReset.value = true },
        )
        // Each side's running card, as Match2 picks it (the latest with time left), and its countdown.
        RunningCards(matchViewModel.matchState.getLatestCard(false), matchViewModel.matchState.getLatestCard(true))
    }
    // The teams sheet: the names (a chosen club's name when the sheet leaves it so) and clubs go to the match.
    if (showTeams.value) {
        ModalBottomSheet(onDismissRequest = { showTeams.value = false }) { teamsSheet.SaveableStateProvider("teams") {
            content(
                authViewModel, homeClub, awayClub, matchViewModel.matchState.stadium ?: "", matchViewModel.matchState.competition ?: "",
                onConfirm = { home, away ->
                    val match = matchViewModel.matchState
                    match.stadium = home
                    match.competition = away
                    match.homeTeam = homeClub.value
                    match.awayTeam = awayClub.value
                    MatchStorageUtils.saveMatch(context, match, "match_current")
                    showTeams.value = false
                },
                onCancel = { showTeams.value = false },
                onAccountClubSearchScreenNavigated = { location, isHome -> showTeams.value = false; (onSearchClub as (Any?, Any?) -> Any?)(location, isHome) },
                onAccountProfileScreenNavigated = { showTeams.value = false; onProfile() },
                onAccountClubScreenNavigated = { showTeams.value = false; onClubs() },
            )
        } }
    }
    // A saved card goes to the match (CardUpdateAction, as the cards screen adds one); the cards screen lists it.
    if (cardDialog.value) {
        val match = matchViewModel.matchState
        CardDialog(
            cardDialog, matchViewModel, authViewModel.session().isLoggedIn,
            if (Locale.getDefault().language.uppercase() == "NL") "NL" else "EN",
            match.homeTeam, matchViewModel.homeTeamLabel, match.awayTeam, matchViewModel.awayTeamLabel, -1
        ) { isHome, cardTypeIndex, player, foul ->
            CardUpdateAction(matchViewModel, Ref.ObjectRef<SnapshotStateList<Card>>().apply { element = mutableStateListOf() }, cardDialog, authViewModel)
                .invoke(isHome, cardTypeIndex, player, foul)
        }
    }
    // The score details of the side whose score button was pressed go to ScoreOrCardAction kind 0.
    scoreDialog.value?.let { isHome ->
        ScoreDialog(isHome, matchViewModel, { scoreDialog.value = null }) { home, scoreTypeIndex, checked, player ->
            scoreAction.invoke(home, scoreTypeIndex, checked, player)
        }
    }
    // While the match runs (started, not finished) and the setting keepScreenOn is on, the window keeps the
    // screen on; DisposeAction kind 4 clears the flag when the match stops running or the screen leaves.
    val keepScreenOn = matchViewModel.isTimerActive && !matchViewModel.isRunning && authViewModel.appDataRepository.appData.settings.keepScreenOn
    DisposableEffect(keepScreenOn) {
        if (keepScreenOn) matchViewModel.mainActivity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        DisposeAction(4, matchViewModel)
    }
    // The reset is asked first (ResetMatchContent is the question).
    if (askReset.value) {
        AlertDialog(
            onDismissRequest = { askReset.value = false },
            title = { Text(stringResource(R.string.mobile_match_resetmatch_title)) },
            text = { ResetMatchContent() },
            confirmButton = {
                // The end of the match (ComposeAction 7): a finished match of a signed-in user goes to the
                // account's history, any other is reset; the review prompt counts it
                TextButton(onClick = { askReset.value = false; ComposeAction(authViewModel, matchViewModel, context, mutableStateOf(false), mutableStateOf(false), mutableStateOf(false)).invoke() }, modifier = Modifier.testTag("reset_confirm")) {
                    Text(stringResource(R.string.mobile_match_confirm))
                }
            },
            dismissButton = { TextButton(onClick = { askReset.value = false }) { Text(stringResource(R.string.mobile_match_cancel)) } }
        )
    }
}

/**
 * The running card of the home and the away side (null: none): its type and the time left of its
 * penalty, which the match's tick counts down (Card.timeRemaining).
 */
@Composable
fun RunningCards(home: Card?, away: Card?) {
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
        for ((card, side) in listOf(home to "home", away to "away")) {
            Text(
                if (card == null) "" else card.cardType.name + "  " + Match2.formatMinutesSeconds(card.timeRemaining.longValue),
                modifier = Modifier.weight(1f).testTag("cardtime_$side"),
                textAlign = TextAlign.Center
            )
        }
    }
}

/** Starts the match; its listener saves and shares it. */
fun startMatch2(authViewModel: AuthViewModel, matchViewModel: MatchViewModel) {
    Log.d(matchViewModel.tag, "startMatch2()")
    matchViewModel.matchState.startMatch()
}

/** Ends the running period, or its break, by hand. */
fun endPeriod(authViewModel: AuthViewModel, matchViewModel: MatchViewModel) {
    Log.d(matchViewModel.tag, "endPeriod()")
    matchViewModel.matchState.endPeriod()
}

/** Opens or closes a pause (isPause) or injury time. */
fun updatePauseState(matchViewModel: MatchViewModel, authViewModel: AuthViewModel, isPause: Boolean) {
    Log.d(matchViewModel.tag, "updatePauseState($isPause)")
    matchViewModel.matchState.togglePause(isPause)
}

/**
 * Clears the match for the next one; a finished match is kept in the history first. Period
 * layout, card types and score types stay.
 */
fun resetMatch(context: Context, authViewModel: AuthViewModel, matchViewModel: MatchViewModel) {
    Log.d(matchViewModel.tag, "resetMatch()")
    addToHistory(context, matchViewModel)
    matchViewModel.matchState.reset()
    MatchStorageUtils.saveMatch(context, matchViewModel.matchState, "match_current")
}

/** Adds a finished match to the stored history, once: a match is known by its start time. */
private fun addToHistory(context: Context, matchViewModel: MatchViewModel) {
    val match = matchViewModel.matchState
    if (!match.isFinished || matchViewModel.matchHistory.any { it.startOffset == match.startOffset }) return
    matchViewModel.matchHistory.add(MatchStorageUtils.jsonToMatch(context, match.toString()))
    MatchStorageUtils.saveMatches(context, matchViewModel.matchHistory, "match_history", false, false)
}

/*
 * The match screen's smaller pieces, named by the Java classes that run them again on
 * recomposition (SwitchComposable kinds 2 to 4, ComposableWrapper variant 0) or call them as
 * actions (ResetStateAction); their parameters are those classes' arguments.
 */

/** Refreshes the three clock texts a screen holds (time left, time played, pause time) from the match. */
fun updateTimeStrings(
    matchViewModel: MatchViewModel,
    remainingText: MutableState<String>,
    elapsedText: MutableState<String>,
    pauseTimeText: MutableState<String>,
) {
    val match = matchViewModel.matchState
    remainingText.value = match.getRemainingText()
    elapsedText.value = match.getElapsedText()
    pauseTimeText.value = match.getPauseTimeText()
}

/** The template the match runs on, by name (snackbarHostState: the screen's, for its messages). */
@Composable
fun TemplateSelectionRow(authViewModel: AuthViewModel, matchViewModel: MatchViewModel, snackbarHostState: SnackbarHostState) {
    Text(
        // The view model's mirror of the template's name (MatchSelectAction, MatchStateUpdater): the stored match is
        // read at start, which may come after the screen composed
        matchViewModel.statusText,
        style = MaterialTheme.typography.titleMedium,
        modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("template")
    )
}

/** The match's actions in a sheet: each runs the match action and then onAction (which closes it). */
@Composable
fun MatchActionsSheet(authViewModel: AuthViewModel, matchViewModel: MatchViewModel, onAction: () -> Unit) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(
            stringResource(R.string.generic_reset),
            modifier = Modifier.fillMaxWidth().testTag("action_reset").clickable {
                resetMatch(context, authViewModel, matchViewModel)
                onAction()
            }.padding(12.dp)
        )
    }
}

/** A chosen club in a sheet: its name, city and country, with a close button (onClose). */
@Composable
fun ClubSelectionSheet(authViewModel: AuthViewModel, club: MatchDetails, onClose: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Text(club.name, style = MaterialTheme.typography.titleMedium)
        Text(listOf(club.city, club.country).filter { it.isNotBlank() }.joinToString(", "))
        TextButton(onClick = onClose, modifier = Modifier.testTag("club_close")) { Text(stringResource(R.string.generic_close)) }
    }
}

/**
 * The question, while shown, how to pick a club for the home (isHomeTeam) or away team: search a
 * club (onSearchClub with the search's start text and the side, as the route's club search takes
 * them), take one of the user's own clubs (onSelectClub with the same arguments) or edit the
 * user's clubs (onClubs); onDismiss closes it. onProfile (the profile screen) is not offered here.
 */
@Composable
fun ConfirmClubSelection(
    authViewModel: AuthViewModel,
    shown: MutableState<Boolean>,
    isHomeTeam: MutableState<Boolean>,
    title: String,
    message: String,
    onSearchClub: Function2<Any?, Any?, Any?>,
    onProfile: () -> Unit,
    onSelectClub: Function2<Any?, Any?, Any?>,
    onClubs: () -> Unit,
    onDismiss: () -> Unit,
) {
    if (!shown.value) return
    val close = { shown.value = false; onDismiss() }
    AlertDialog(
        onDismissRequest = close,
        title = { Text(title) },
        text = {
            Column {
                Text(message)
                TextButton(onClick = { shown.value = false; onSearchClub("0", isHomeTeam.value) }, modifier = Modifier.testTag("club_search")) {
                    Text(stringResource(R.string.mobile_match_teams_club_select_using_map))
                }
                TextButton(onClick = { shown.value = false; onSelectClub("1", isHomeTeam.value) }, modifier = Modifier.testTag("club_own")) {
                    Text(stringResource(R.string.mobile_account_club_icon_description))
                }
                TextButton(onClick = { shown.value = false; onClubs() }) { Text(stringResource(R.string.mobile_account_club_edit_icon_description)) }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = close) { Text(stringResource(R.string.generic_cancel)) } }
    )
}
