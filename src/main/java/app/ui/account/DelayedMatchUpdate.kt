package app.ui.account

import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import kotlinx.coroutines.delay

/**
 * Waits one second, then passes the match view model to [AuthViewModel.updateUserPreferences].
 */
suspend fun AuthViewModel.delayedMatchUpdate(
    matchViewModel: MatchViewModel
) {
    delay(1_000)
    // Skipped if the coroutine is cancelled during the one-second delay.
    updateUserPreferences(this, matchViewModel)
}
