package app.auth2

import android.util.Log
import app.card.Match2
import app.card.VibrationPatterns
import kotlinx.coroutines.delay

/**
 * Polls matchState and mirrors its fields into the view model's Compose state, so the UI reads
 * snapshots rather than the match object itself.
 */
class MatchStateUpdater(
    private val viewModel: MatchViewModel
) {
    /**
     * Runs until isVisible turns false or the coroutine is cancelled. The flag is checked once per
     * 500 ms poll, so stopping can lag by up to one delay.
     */
    suspend fun run() {
        viewModel.isVisible = true

        while (viewModel.isVisible) {
            viewModel.matchState.update()

            viewModel.periodState = viewModel.matchState.periods.size
            viewModel.homeGoals = viewModel.matchState.currentPeriod
            viewModel.isTimerActive = viewModel.matchState.timerActive
            viewModel.elapsedSeconds = viewModel.matchState.elapsedSeconds
            viewModel.matchDuration = viewModel.matchState.getDuration()
            viewModel.isMatchStarted = viewModel.matchState.matchStarted
            viewModel.isSoundEnabledState = viewModel.matchState.soundEnabled
            viewModel.isSharingState = viewModel.matchState.sharing
            viewModel.isRunning = viewModel.matchState.running
            viewModel.isHalftime = viewModel.matchState.halftime
            viewModel.clockText = viewModel.matchState.clockText()
            viewModel.shortClockText = viewModel.matchState.shortClockText()
            viewModel.elapsedMillis = System.currentTimeMillis()

            viewModel.matchTitle = viewModel.matchState.matchTitle()

            val match = viewModel.matchState
            // Extra time of the current period. The period number is one-based, hence the minus
            // one.
            viewModel.scoreText = "+" + Match2.formatTime(match.getExtraTime(match.currentPeriod - 1))

            viewModel.homeScoreText = viewModel.matchState.homeScoreText()

            viewModel.awayScoreText = viewModel.matchState.awayScoreText()

            viewModel.isMuted = viewModel.matchState.muted
            val candidateHome = viewModel.matchState.homeTeamName
            // A null or blank team name from the match falls back to the localized generic name.
            viewModel.homeTeamLabel =
                if (!candidateHome.isNullOrBlank()) candidateHome.toString() else viewModel.homeTeamName
            val candidateAway = viewModel.matchState.awayTeamName
            viewModel.awayTeamLabel =
                if (!candidateAway.isNullOrBlank()) candidateAway.toString() else viewModel.awayTeamName
            viewModel.homeGoalCount = viewModel.matchState.homeGoals
            viewModel.awayGoalCount = viewModel.matchState.awayGoals
            viewModel.isDialogOpen = viewModel.matchState.dialogOpen
            viewModel.isShareEnabled = viewModel.matchState.shareEnabled

            // Do the vibration
            val shouldVibratePeriod = viewModel.matchState.soundEnabled && viewModel.isHomeVisible

            val shouldVibrateGoal = viewModel.matchState.sharing && viewModel.isClockVisible

            // The 150 ms slack lets a 500 ms poll that lands just short of the interval still
            // count. With matchPeriod 10, another vibration fires once more than 9850 ms have
            // passed.
            if (viewModel.vibrationEnabled && (shouldVibratePeriod || shouldVibrateGoal)) {
                // Vibrate only once per match period interval
                val isDoubleVibration = viewModel.startTime == 0L ||
                        System.currentTimeMillis() - viewModel.startTime > viewModel.matchPeriod * 1000 - 150

                if (isDoubleVibration) {
                    try {
                        // startTime is stamped before vibrating, so a failed vibration (including
                        // a null vibrator) still waits a full interval before the next try.
                        viewModel.startTime = System.currentTimeMillis()
                        viewModel.vibrator!!.vibrate(VibrationPatterns.mediumPulse)
                    } catch (e: Exception) {
                        Log.e(viewModel.tag, "updateMatchface(): Error when trying to vibrate!")
                        e.printStackTrace()
                    }
                }
            }

            delay(500)
        }
    }
}
