/*
 * Polls the running match twice a second and copies it into the view model's Compose state, so
 * screens that read those fields redraw from matchState. run first marks the view model visible.
 * Each pass then moves the match clocks forward and copies flags, counters, scores and formatted
 * clock texts. It may also fire a vibration. The loop ends when isVisible is false at the top of a
 * pass, or when the coroutine is cancelled during its wait.
 */
package app.auth2

import android.util.Log
import app.card.Match2
import app.card.VibrationPatterns
import kotlinx.coroutines.delay

class MatchStateUpdater(
    private val viewModel: MatchViewModel
) {
    suspend fun run() {
        viewModel.isVisible = true

        while (viewModel.isVisible) {
            // The clocks are moved forward before anything is read, so every value copied below
            // describes the same moment.
            viewModel.matchState.updateTimers2()

            viewModel.periodState = viewModel.matchState.periods.size
            viewModel.homeGoals = viewModel.matchState.currentPeriod
            viewModel.isTimerActive = viewModel.matchState.isStarted
            viewModel.elapsedSeconds = viewModel.matchState.startOffset
            viewModel.matchDuration = viewModel.matchState.totalPlayedTime
            viewModel.isMatchStarted = viewModel.matchState.isPaused
            viewModel.isSoundEnabledState = viewModel.matchState.pauseActive
            viewModel.isSharingState = viewModel.matchState.injuryActive
            viewModel.isRunning = viewModel.matchState.isFinished
            viewModel.isHalftime = viewModel.matchState.inPeriodExtension
            viewModel.clockText = viewModel.matchState.getPauseTimeText()
            viewModel.shortClockText = viewModel.matchState.getRemainingText()
            // Stamps the wall-clock time of this pass.
            viewModel.elapsedMillis = System.currentTimeMillis()

            viewModel.matchTitle = viewModel.matchState.getPenaltyRemainingText()
            // The name of the match's template, as MatchSelectAction sets it on a pick
            viewModel.statusText = viewModel.matchState.templateName ?: ""

            val match = viewModel.matchState
            // The previous period's index is passed. With currentPeriod 2, index 1's value is
            // formatted as minutes and seconds behind a "+".
            viewModel.scoreText = "+" + Match2.formatMinutesSeconds(match.getPeriodPauseShortened(match.currentPeriod - 1))

            viewModel.homeScoreText = viewModel.matchState.getElapsedText()

            viewModel.awayScoreText = viewModel.matchState.getInjuryTimeText()

            viewModel.isMuted = viewModel.matchState.penaltyShootout
            val candidateHome = viewModel.matchState.stadium
            // A null or blank stadium, such as "  ", falls back to homeTeamName, which the view
            // model's init loads from a string resource.
            viewModel.homeTeamLabel =
                if (!candidateHome.isNullOrBlank()) candidateHome.toString() else viewModel.homeTeamName
            val candidateAway = viewModel.matchState.competition
            viewModel.awayTeamLabel =
                if (!candidateAway.isNullOrBlank()) candidateAway.toString() else viewModel.awayTeamName
            viewModel.homeGoalCount = viewModel.matchState.homeScore
            viewModel.awayGoalCount = viewModel.matchState.awayScore
            viewModel.isDialogOpen = viewModel.matchState.ntpHostSynced
            viewModel.isShareEnabled = viewModel.matchState.ntpClientSynced

            // Do the vibration
            val shouldVibratePeriod = viewModel.matchState.pauseActive && viewModel.isHomeVisible

            // Each trigger needs both its match flag and its visibility setting. Either trigger is
            // enough, but only while vibrationEnabled is set.
            val shouldVibrateGoal = viewModel.matchState.injuryActive && viewModel.isClockVisible

            if (viewModel.vibrationEnabled && (shouldVibratePeriod || shouldVibrateGoal)) {
                // Vibrate only once per match period interval
                val isDoubleVibration = viewModel.startTime == 0L ||
                        System.currentTimeMillis() - viewModel.startTime > viewModel.matchPeriod * 1000 - 150

                // A startTime of 0 means nothing has vibrated yet, so the first vibration fires at
                // once. After that, with matchPeriod 5, another needs more than 4850 ms since the
                // last one. The 150 ms margin lets a 500 ms pass that lands slightly early still
                // fire.
                if (isDoubleVibration) {
                    try {
                        // startTime is stamped before vibrating, so a null or failing vibrator
                        // still restarts the interval. The exception is logged and the loop goes
                        // on.
                        viewModel.startTime = System.currentTimeMillis()
                        viewModel.vibrator!!.vibrate(VibrationPatterns.mediumPulse)
                    } catch (e: Exception) {
                        Log.e(viewModel.tag, "updateMatchface(): Error when trying to vibrate!")
                        e.printStackTrace()
                    }
                }
            }

            // This wait sets the refresh rate. delay suspends rather than blocks, and cancelling
            // the caller's coroutine ends the loop here.
            delay(500)
        }
    }
}
