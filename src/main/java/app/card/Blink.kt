package app.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Healing
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material.icons.filled.Style
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.lanlano.whistle.R

/*
 * The live match faces. Their parameters keep the order and types of the compiled calls in
 * ScreenContent (MatchFace) and ScreenContentNarrow (ScoreboardWithTeams); the values are the
 * view model's mirror of the match that MatchStateUpdater fills, in its order: the period count
 * and current period, the match's times (start offset, played time, the last update, the pause
 * start), the clock texts (pause time, time left, penalty time left, the period's extra time,
 * time played, injury time), the team names and scores, and the flags started, paused, pause
 * running, injury running, finished, in the period's extension, penalty shoot-out and the NTP
 * host's and client's sync.
 */

/**
 * The phone's match face at width dp: the teams and their scores (a tap on a score adds a
 * goal), the period, the clock (a tap starts the match, then opens or closes a pause), what runs
 * beside the clock (pause, injury time, extension, penalty time), and the referee's buttons.
 */
@Composable
fun MatchFace(
    width: Float,
    periodCount: Int,
    currentPeriod: Int,
    startOffset: Long,
    pauseTimeText: String,
    remainingText: String,
    penaltyText: String,
    extraText: String,
    elapsedText: String,
    injuryText: String,
    homeName: String,
    awayName: String,
    homeScore: Int,
    awayScore: Int,
    isStarted: Boolean,
    isPaused: Boolean,
    pauseActive: Boolean,
    injuryActive: Boolean,
    isFinished: Boolean,
    inExtension: Boolean,
    penaltyShootout: Boolean,
    ntpHostSynced: Boolean,
    ntpClientSynced: Boolean,
    playedTime: Long,
    updatedAt: Long,
    pauseStartTime: Long,
    onStart: () -> Unit,
    onEndPeriod: () -> Unit,
    onPause: () -> Unit,
    onInjury: () -> Unit,
    onHomeScore: () -> Unit,
    onAwayScore: () -> Unit,
    onHomeCard: () -> Unit,
    onAwayCard: () -> Unit,
    onReset: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Teams(homeName, awayName, homeScore, awayScore, isStarted && !isFinished, onHomeScore, onAwayScore, onHomeCard, onAwayCard)
        Clock(
            (width / 5f).coerceIn(40f, 96f), periodCount, currentPeriod, remainingText, pauseTimeText, penaltyText, extraText,
            injuryText, isStarted, pauseActive, injuryActive, isFinished, inExtension, penaltyShootout, onStart, onPause
        )
        Buttons(isStarted, pauseActive, injuryActive, isFinished, onStart, onPause, onInjury, onEndPeriod, onReset)
    }
}

/**
 * The match face with the clubs: a chosen club's name stands for its team's name; onHomeTeam and
 * onAwayTeam open the team's choice, onHomeSubstitution and onAwaySubstitution a substitution.
 */
@Composable
fun ScoreboardWithTeams(
    language: String,
    startOffset: Long,
    playedTime: Long,
    pauseStartTime: Long,
    periodCount: Int,
    currentPeriod: Int,
    isStarted: Boolean,
    isPaused: Boolean,
    pauseActive: Boolean,
    injuryActive: Boolean,
    isFinished: Boolean,
    inExtension: Boolean,
    penaltyShootout: Boolean,
    updatedAt: Long,
    pauseTimeText: String,
    remainingText: String,
    penaltyText: String,
    extraText: String,
    elapsedText: String,
    injuryText: String,
    homeClub: MatchDetails?,
    homeName: String,
    awayClub: MatchDetails?,
    awayName: String,
    homeScore: Int,
    awayScore: Int,
    ntpHostSynced: Boolean,
    ntpClientSynced: Boolean,
    showClubs: Boolean,
    onStart: () -> Unit,
    onEndPeriod: () -> Unit,
    onPause: () -> Unit,
    onInjury: () -> Unit,
    onHomeScore: () -> Unit,
    onAwayScore: () -> Unit,
    onHomeCard: () -> Unit,
    onAwayCard: () -> Unit,
    onReset: () -> Unit,
    onHomeTeam: () -> Unit,
    onAwayTeam: () -> Unit,
    onHomeSubstitution: () -> Unit,
    onAwaySubstitution: () -> Unit,
) {
    val home = if (showClubs) homeClub?.name ?: homeName else homeName
    val away = if (showClubs) awayClub?.name ?: awayName else awayName
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            TextButtonish(home, "team_home", onHomeTeam)
            TextButtonish(away, "team_away", onAwayTeam)
        }
        Teams(home, away, homeScore, awayScore, isStarted && !isFinished, onHomeScore, onAwayScore, onHomeCard, onAwayCard)
        Clock(
            64f, periodCount, currentPeriod, remainingText, pauseTimeText, penaltyText, extraText, injuryText,
            isStarted, pauseActive, injuryActive, isFinished, inExtension, penaltyShootout, onStart, onPause
        )
        Buttons(isStarted, pauseActive, injuryActive, isFinished, onStart, onPause, onInjury, onEndPeriod, onReset)
        if (isStarted && !isFinished) {
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                val substitution = stringResource(R.string.mobile_historydetails_substitutions_title)
                TextButtonish(substitution, "subst_home", onHomeSubstitution)
                TextButtonish(substitution, "subst_away", onAwaySubstitution)
            }
        }
    }
}

@Composable
private fun TextButtonish(text: String, tag: String, onClick: () -> Unit) {
    Text(
        text, modifier = Modifier.testTag(tag).clickable(onClick = onClick).padding(8.dp),
        style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis
    )
}

/** Both teams' names and scores; while the match runs, a goal and a card button under each. */
@Composable
internal fun Teams(
    homeName: String, awayName: String, homeScore: Int, awayScore: Int, canScore: Boolean,
    onHomeScore: () -> Unit, onAwayScore: () -> Unit, onHomeCard: () -> Unit, onAwayCard: () -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
        TeamScore(homeName, homeScore, "home", canScore, onHomeScore, onHomeCard)
        TeamScore(awayName, awayScore, "away", canScore, onAwayScore, onAwayCard)
    }
}

@Composable
private fun TeamScore(name: String, score: Int, tag: String, canScore: Boolean, onGoal: () -> Unit, onCard: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(name, style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text(score.toString(), fontSize = 48.sp, modifier = Modifier.testTag("score_$tag"))
        Row {
            IconButton(onClick = onGoal, enabled = canScore, modifier = Modifier.testTag("goal_$tag")) {
                Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.generic_scoretype))
            }
            IconButton(onClick = onCard, enabled = canScore, modifier = Modifier.testTag("card_$tag")) {
                Icon(Icons.Filled.Style, contentDescription = null)
            }
        }
    }
}

/**
 * The period ("Period x of y") and the clock, fontSize sp: the time left, the pause time while a
 * pause runs; beside it the injury time, the period's extra time in its extension and the penalty
 * time left in a shoot-out. A tap on the clock starts the match, and afterwards opens or closes a
 * pause.
 */
@Composable
internal fun Clock(
    fontSize: Float, periodCount: Int, currentPeriod: Int, remainingText: String, pauseTimeText: String,
    penaltyText: String, extraText: String, injuryText: String, isStarted: Boolean, pauseActive: Boolean,
    injuryActive: Boolean, isFinished: Boolean, inExtension: Boolean, penaltyShootout: Boolean,
    onStart: () -> Unit, onPause: () -> Unit,
) {
    Text(
        stringResource(R.string.mobile_notification_period, currentPeriod, periodCount),
        modifier = Modifier.testTag("period")
    )
    Text(
        if (pauseActive) pauseTimeText else remainingText,
        fontSize = fontSize.sp,
        color = if (pauseActive) Color.Gray else Color.Unspecified,
        modifier = Modifier.testTag("clock").clickable(enabled = !isFinished) { if (!isStarted) onStart() else onPause() }
    )
    val beside = when {
        injuryActive -> injuryText
        penaltyShootout -> penaltyText
        inExtension -> extraText
        else -> null
    }
    if (beside != null) Text(beside, fontSize = 24.sp, modifier = Modifier.testTag("beside"))
}

/** Start, pause (or resume), injury time, end of period and reset, each enabled where it applies. */
@Composable
internal fun Buttons(
    isStarted: Boolean, pauseActive: Boolean, injuryActive: Boolean, isFinished: Boolean,
    onStart: () -> Unit, onPause: () -> Unit, onInjury: () -> Unit, onEndPeriod: () -> Unit, onReset: () -> Unit,
) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        IconButton(onClick = onStart, enabled = !isStarted, modifier = Modifier.testTag("start")) {
            Icon(Icons.Filled.PlayArrow, contentDescription = null)
        }
        IconButton(onClick = onPause, enabled = isStarted && !isFinished && !injuryActive, modifier = Modifier.testTag("pause")) {
            Icon(if (pauseActive) Icons.Filled.PlayArrow else Icons.Filled.Pause, contentDescription = null)
        }
        IconButton(onClick = onInjury, enabled = isStarted && !isFinished && !pauseActive, modifier = Modifier.testTag("injury")) {
            Icon(Icons.Filled.Healing, contentDescription = stringResource(R.string.mobile_settings_vibration_during_injury))
        }
        IconButton(onClick = onEndPeriod, enabled = isStarted && !isFinished && !pauseActive && !injuryActive, modifier = Modifier.testTag("endperiod")) {
            Icon(Icons.Filled.SkipNext, contentDescription = null)
        }
        IconButton(onClick = onReset, enabled = isStarted, modifier = Modifier.testTag("reset")) {
            Icon(Icons.Filled.Refresh, contentDescription = stringResource(R.string.generic_reset))
        }
    }
}
