package app.ui.account

import kotlinx.coroutines.delay
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel

class DelayedMatchLoad(
    val viewModel: AuthViewModel,
    val matchViewModel: MatchViewModel
) {
    suspend operator fun invoke() {
        // Waits one second; cancellation during the wait means no refresh is launched.
        delay(1000L)
        // Launches the update in the view model's own scope
        viewModel.fetchRoles(matchViewModel)
    }
}
