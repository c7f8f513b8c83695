package app.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The match face without the team names' row of clubs, for little room: the teams with their
 * scores, the period and the clock, and the referee's buttons. Its parameters keep the order and
 * types of the compiled call in SettingsPanelLambda; the values are those MatchFace takes (see
 * Blink.kt), grouped as that call groups them.
 */
@Composable
fun ScoreboardCompact(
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
    homeName: String,
    awayName: String,
    homeScore: Int,
    awayScore: Int,
    ntpHostSynced: Boolean,
    ntpClientSynced: Boolean,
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
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Teams(homeName, awayName, homeScore, awayScore, isStarted && !isFinished, onHomeScore, onAwayScore, onHomeCard, onAwayCard)
        Clock(
            40f, periodCount, currentPeriod, remainingText, pauseTimeText, penaltyText, extraText, injuryText,
            isStarted, pauseActive, injuryActive, isFinished, inExtension, penaltyShootout, onStart, onPause
        )
        Buttons(isStarted, pauseActive, injuryActive, isFinished, onStart, onPause, onInjury, onEndPeriod, onReset)
    }
}
