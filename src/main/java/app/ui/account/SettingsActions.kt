/*
 * Two click callbacks that first update a caller-owned MutableState<Boolean>. One flags loading
 * and signs out on the view model's scope. The other toggles the flag and copies it into the match
 * state and the saved settings.
 */
package app.ui.account

import androidx.lifecycle.viewModelScope
import app.animation.setAndReadState
import app.auth2.SignOut
import kotlinx.coroutines.launch

// Moved from MatchSyncAction.kt: the account screen's sign-out and the penalty-shootout switch, apart
// from MatchSyncAction, whose names have no members yet.

class SignOutAction(
    private val viewModel: app.auth2.AuthViewModel,
    private val matchViewModel: app.auth2.MatchViewModel,
    private val loading: androidx.compose.runtime.MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        loading.value = true
        // invoke returns at once; SignOut runs later in the coroutine.
        viewModel.viewModelScope.launch { SignOut(viewModel, matchViewModel).invoke() }
    }
}

class PenaltyShootoutToggleAction(private val matchViewModel: app.auth2.MatchViewModel, private val viewModel: app.auth2.AuthViewModel, private val loading: androidx.compose.runtime.MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        // showPeriodTotal is cleared only when setAndReadState returns true; both later writes use
        // loading.value as read after that call.
        val set = setAndReadState(loading, !loading.value) as Boolean
        if (set) {
            matchViewModel.matchState.showPeriodTotal = false
        }
        matchViewModel.matchState.penaltyShootout = loading.value
        viewModel.appDataRepository.getAppData().settings.usePenaltyCornerCountdownTimer = loading.value
        viewModel.saveUserPrefs(viewModel.appDataRepository.getAppData().settings)
    }
}
