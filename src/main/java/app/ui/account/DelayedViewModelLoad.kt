/*
 * Waits one second, then calls viewModel.updateUserPreferences, passing viewModel itself and
 * matchViewModel.
 */
package app.ui.account

import kotlinx.coroutines.delay
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel

class DelayedViewModelLoad(
    val viewModel: AuthViewModel,
    val matchViewModel: MatchViewModel
) {
    suspend operator fun invoke() {
        delay(1000L)
        viewModel.updateUserPreferences(viewModel, matchViewModel)
    }

}
