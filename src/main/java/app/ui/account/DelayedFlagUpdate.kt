package app.ui.account

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel

class DelayedFlagUpdate(
    val value: MutableState<Boolean>,
    val viewModel: AuthViewModel,
    val matchViewModel: MatchViewModel,
    val matchId: Int
) {
    suspend operator fun invoke() {
        // After three seconds the flag is set before the TV status request runs, so it stays true
        // even if that call throws.
        delay(3000L)
        value.value = true
        viewModel.setPlayerCount(matchViewModel, matchId)
    }
}
