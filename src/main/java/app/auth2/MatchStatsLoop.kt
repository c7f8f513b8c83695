/*
 * Keeps a TvMatchViewModel in step with its Match2 state by polling about four times a second.
 * run() fills the card scoreboard once. On each pass it then advances the match timers and derives
 * a period progress percentage. It also copies timers, texts, names, scores and flags into the
 * view model and refreshes the scoreboard. Polling continues until isRunning is cleared or the
 * calling coroutine is cancelled.
 */
package app.auth2

import android.content.Context
import app.card.Match2
import kotlinx.coroutines.delay

class MatchStatsLoop(
    private val viewModel: TvMatchViewModel,
    private val context: Context
) {
    suspend fun run() {
        viewModel.isRunning.value = true
        viewModel.updateScoreboard(
            context,
            viewModel.showHome.value,
            viewModel.showAway.value,
        )
        while (viewModel.isRunning.value) {
            // Timers are advanced before anything is read, so every value below reflects this
            // tick.
            viewModel.matchState.updateTimers2()
            viewModel.itemCount.value = viewModel.matchState.periods.size
            viewModel.activeIndex.value = viewModel.matchState.currentPeriod
            // Progress is 100 minus the remaining time as a percent of the current period's
            // effective time, and a paused match shows 100. In a started first period, 1000 is
            // added to the divisor. Example: 30000 remaining of 60000 in period 2 gives 50, so
            // progress is 50. Example: 59000 remaining with a first-period time of 59000 gives
            // 5900000/60000, truncated to 98, so progress is 2.
            viewModel.progressPercent.value = try {
                val match = viewModel.matchState
                if(match.isPaused){
                    100
                }else {
                    val waarde: Float = if ((match.currentPeriod == 1) && match.isStarted) {
                        ((match.remainingTime * 100)/(match.periods[0].getEffectiveTime() + 1000)).toFloat()
                    } else {
                        ((match.remainingTime * 100)
                                / (match.periods[match.currentPeriod - 1].getEffectiveTime())).toFloat()
                    }

                    (100 - waarde.toInt())
                }

            } catch (e: Exception) {
                // Any exception, such as an out-of-range period index when currentPeriod is 0,
                // shows 0 rather than ending the loop.
                0
            }
            viewModel.isFinished.value = viewModel.matchState.isStarted
            viewModel.clockMs.value = viewModel.matchState.startOffset
            viewModel.durationMs.value = viewModel.matchState.totalPlayedTime
            viewModel.isPaused.value = viewModel.matchState.isPaused
            viewModel.isOvertime.value = viewModel.matchState.pauseActive
            viewModel.isHalfTime.value = viewModel.matchState.injuryActive
            viewModel.isInjured.value = viewModel.matchState.isFinished
            viewModel.isExtraTime.value = viewModel.matchState.inPeriodExtension

            val the_time = viewModel.matchState.getPauseTimeText()
            viewModel.clockText.value = the_time
            val  period_time = viewModel.matchState.getRemainingText()
            viewModel.periodClock.value = period_time
            viewModel.lastTickMillis.value = System.currentTimeMillis()
            viewModel.scoreText.value =
                viewModel.matchState.getPenaltyRemainingText()
            viewModel.stoppageTime.value = "+" + Match2.formatMinutesSeconds(
                viewModel.matchState.getPeriodPauseShortened(viewModel.matchState.currentPeriod - 1)
            )
            viewModel.elapsedText.value = viewModel.matchState.getElapsedText()
            viewModel.remainingText.value = viewModel.matchState.getInjuryTimeText()
            // A null or blank value falls back to the view model's default name.
            viewModel.homeTeamName.value = viewModel.matchState.stadium?.takeIf { it.isNotBlank() }
                ?: viewModel.defaultHomeName
            viewModel.awayTeamName.value = viewModel.matchState.competition?.takeIf { it.isNotBlank() }
                ?: viewModel.defaultAwayName
            viewModel.homeScore.value = viewModel.matchState.homeScore
            viewModel.awayScore.value = viewModel.matchState.awayScore
            viewModel.showSubstitutes.value = viewModel.matchState.ntpHostSynced
            viewModel.showCards.value = viewModel.matchState.ntpClientSynced
            viewModel.updateScoreboard(
                context,
                viewModel.showHome.value,
                viewModel.showAway.value,
            )
            delay(250L)
        }
    }
}
