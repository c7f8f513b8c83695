package app.sharing

import android.content.Context
import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.auth2.AuthViewModel
import app.auth2.MatchStateUpdater
import app.auth2.MatchViewModel
import app.common.MatchStorageUtils
import nl.lanlano.whistle.R

/**
 * The live match: the teams with their scores, the period and the clock, and the referee's
 * actions. The clock and the flags are the view model's Compose state, which MatchStateUpdater
 * copies from the match every 500 ms while the screen is shown; the screen's own listener gets
 * the match's events again. addedSearchClubId and searchClubHomeTeam are the club a club search
 * handed back; onSearchClub, onProfile and onClubs open those screens.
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
    onSearchClub: (Any?, Any?) -> Unit,
    onProfile: () -> Unit,
    onClubs: () -> Unit,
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
    // The mirrored flags, under the names the view model gives them.
    val started = matchViewModel.isTimerActive
    val pause = matchViewModel.isSoundEnabledState
    val injury = matchViewModel.isSharingState
    val finished = matchViewModel.isRunning
    val scoreAction = ScoreOrCardAction(0, authViewModel, matchViewModel)

    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(
            stringResource(R.string.mobile_notification_period, matchViewModel.homeGoals, matchViewModel.periodState),
            modifier = Modifier.testTag("period")
        )
        // A tap on the clock starts the match, and afterwards opens or closes a pause.
        Text(
            matchViewModel.shortClockText,
            fontSize = 64.sp,
            modifier = Modifier.testTag("clock").clickable(enabled = !finished) {
                if (!started) startMatch2(authViewModel, matchViewModel) else updatePauseState(matchViewModel, authViewModel, true)
            }
        )
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            TeamScore(matchViewModel.homeTeamLabel, matchViewModel.homeGoalCount, "home", started && !finished) {
                scoreAction.invoke(true, 0, false, "")
            }
            TeamScore(matchViewModel.awayTeamLabel, matchViewModel.awayGoalCount, "away", started && !finished) {
                scoreAction.invoke(false, 0, false, "")
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            IconButton(onClick = { startMatch2(authViewModel, matchViewModel) }, enabled = !started, modifier = Modifier.testTag("start")) {
                Icon(Icons.Filled.PlayArrow, contentDescription = null)
            }
            IconButton(onClick = { updatePauseState(matchViewModel, authViewModel, true) }, enabled = started && !finished && !injury, modifier = Modifier.testTag("pause")) {
                Icon(if (pause) Icons.Filled.PlayArrow else Icons.Filled.Pause, contentDescription = null)
            }
            IconButton(onClick = { updatePauseState(matchViewModel, authViewModel, false) }, enabled = started && !finished && !pause, modifier = Modifier.testTag("injury")) {
                Icon(Icons.Filled.Healing, contentDescription = stringResource(R.string.mobile_settings_vibration_during_injury))
            }
            IconButton(onClick = { endPeriod(authViewModel, matchViewModel) }, enabled = started && !finished && !pause && !injury, modifier = Modifier.testTag("endperiod")) {
                Icon(Icons.Filled.SkipNext, contentDescription = null)
            }
            IconButton(onClick = { resetMatch(context, authViewModel, matchViewModel) }, enabled = started, modifier = Modifier.testTag("reset")) {
                Icon(Icons.Filled.Refresh, contentDescription = stringResource(R.string.generic_reset))
            }
        }
    }
}

@Composable
private fun TeamScore(name: String, score: Int, tag: String, canScore: Boolean, onGoal: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(name, style = MaterialTheme.typography.titleMedium)
        Text(score.toString(), fontSize = 48.sp, modifier = Modifier.testTag("score_$tag"))
        IconButton(onClick = onGoal, enabled = canScore, modifier = Modifier.testTag("goal_$tag")) {
            Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.generic_scoretype))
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
