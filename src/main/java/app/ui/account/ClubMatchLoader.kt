package app.ui.account

import androidx.lifecycle.viewModelScope
import app.auth2.AuthViewModel
import app.auth2.fetchUserClub
import app.auth2.MatchViewModel
import app.prefs.AppPreferences
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Waits one second, then starts fetching the club of the current user in the
 * view model's scope.
 */
suspend fun AppPreferences.loadClubMatch(
    viewModel: AuthViewModel,
    matchViewModel: MatchViewModel
) {
    delay(1_000)

    val user = viewModel.getAppDataRepository().user
    // Returns without fetching when the signed-in user has no clubid, checked after the wait.
    val nlClubid = user.clubid ?: return

    viewModel.viewModelScope.launch { viewModel.fetchUserClub(nlClubid, matchViewModel) }
}
