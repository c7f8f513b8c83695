/*
 * Handles one confirm input during a match. If the user's state is locked, it does nothing.
 * Otherwise it either starts the match or, once the match is started, runs exactly one outcome
 * chosen from an ordered chain of MatchViewModel conditions, and then calls vibrateOnConfirm. The
 * possible outcomes are ending the period, setting the pause state to true or false, shortening
 * the current period's pause, or setting the loading flag. When AppReviewAction gets the same
 * MutableState, this action sets the flag and that one clears it.
 */
package app.ui.account

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.animation.setAndReadState
import app.auth2.SignOut
import kotlinx.coroutines.launch
import app.sharing.checkAppReview
import app.sharing.endPeriod
import app.sharing.startMatch2
import app.sharing.updatePauseState

class MatchSyncAction(
    private val loading: androidx.compose.runtime.MutableState<Boolean>,
    private val matchViewModel: app.auth2.MatchViewModel,
    private val viewModel: app.auth2.AuthViewModel
) : Function0<Unit> {
    override fun invoke() {
        // A locked user gets no effect at all, not even the vibration at the end.
        if (!(viewModel.getStartupIsLoggedIn().getUser().getState().isLocked)) {
            if (!matchViewModel.isMatchStarted()) {
                startMatch2(viewModel, matchViewModel)
            } else {
                // Branches are tested top to bottom and only the first match runs, so reordering
                // them changes the outcome when several hold. Every branch but the last needs
                // isTutorialDismissed false, and the last needs it true.
                if (matchViewModel.isMatchStarted() &&
                    matchViewModel.getIsTimeoutAvailable() &&
                    matchViewModel.getName() &&
                    !matchViewModel.getPendingPeriodExtraKick() &&
                    !matchViewModel.getInspectionActive() &&
                    !matchViewModel.isTutorialDismissed) {
                    endPeriod(viewModel, matchViewModel)
                } else if (matchViewModel.isMatchStarted() &&
                    !matchViewModel.getPendingPeriodExtraKick() &&
                    !matchViewModel.getInspectionActive() &&
                    !matchViewModel.isTutorialDismissed) {
                    // Since this shares the extra-kick, inspection and tutorial conditions with
                    // the branch above, it runs exactly when the timeout is unavailable or
                    // getName() is false.
                    updatePauseState(matchViewModel, viewModel, true)
                } else if (matchViewModel.isMatchStarted() &&
                    !matchViewModel.altLanguageMode &&
                    !matchViewModel.getInspectionActive() &&
                    !matchViewModel.isTutorialDismissed) {
                    // This branch is reached only with a pending extra kick, because without one
                    // the branch above would already have matched. It also needs altLanguageMode
                    // off.
                    updatePauseState(matchViewModel, viewModel, false)
                } else if (matchViewModel.isMatchStarted() &&
                    matchViewModel.getInspectionActive() &&
                    matchViewModel.altLanguageMode &&
                    !matchViewModel.isTutorialDismissed) {
                    // With an active inspection, altLanguageMode picks the path: on sets the pause
                    // state to true here, and off falls to the pause-shortening branch below.
                    updatePauseState(matchViewModel, viewModel, true)
                } else if (matchViewModel.isMatchStarted() &&
                    matchViewModel.getInspectionActive() &&
                    !matchViewModel.isTutorialDismissed) {
                    val state = matchViewModel.matchState
                    // If any of these fails, nothing changes here, but the vibration below still
                    // runs.
                    if (state.isGameRunning &&
                        !state.isOvertimeFinished &&
                        !state.multiplierActive &&
                        !state.pauseStartTime &&
                        state.isTutorialDismissed &&
                        state.lastPauseOpenedAt > 1000L) {
                        val currentPeriod = state.currentPeriod
                        val periods = state.periods
                        // currentPeriod counts from 1, so period 2 uses periods[1], and
                        // currentPeriod must be at least 1. For lastPauseOpenedAt 1500,
                        // pendingCount becomes 1500 and startTime drops by 1500.
                        periods[currentPeriod - 1].pendingCount = state.lastPauseOpenedAt
                        state.startTime -= periods[state.currentPeriod - 1].pendingCount
                        Log.d(state.logTag, "Shorten period pause duration: " + periods[state.currentPeriod - 1].pendingCount)
                        // save() runs before the listener is told; a null listener skips only the
                        // notification.
                        state.save()
                        val listener = state.listener
                        if (listener != null) {
                            listener.onMatchChanged()
                        }
                    }
                } else if (matchViewModel.isMatchStarted() && matchViewModel.isTutorialDismissed) {
                    loading.value = true
                }
            }
            // This runs after whichever branch ran, even if none matched, as long as the user is
            // not locked.
            matchViewModel.vibrateOnConfirm()
        }
    }
}

// SignOutAction and PenaltyShootoutToggleAction moved to SettingsActions.kt

class AppReviewAction(
    private val matchViewModel: app.auth2.MatchViewModel,
    private val viewModel: app.auth2.AuthViewModel,
    private val loading: androidx.compose.runtime.MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        // The flag is cleared before checkAppReview, so it is false even if that call throws.
        loading.value = false
        checkAppReview(viewModel, matchViewModel)
    }
}
