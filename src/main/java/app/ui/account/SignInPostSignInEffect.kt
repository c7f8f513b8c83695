/*
 * Performs the one-time work after a sign-in, but only when a non-blank refresh token exists and
 * the app data's isLoggedIn flag is set. It clears that flag first, so a later invocation does
 * nothing until something sets it again. It then handles the profile picture, sets the club
 * country filter from the user's country, loads matches, templates and sports, and syncs the user.
 * Fetching roles and the user's club is launched on viewModelScope rather than on the scope passed
 * in.
 */
package app.ui.account

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.auth2.AccountViewModel
import app.auth2.MatchViewModel
import app.auth2.RolesFetch
import app.auth2.fetchUserClub
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SignInPostSignInEffect(
        private val viewModel: AccountViewModel,
        private val matchViewModel: MatchViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!viewModel.appDataRepository.accessToken.refresh_token.isNullOrBlank() &&
                        viewModel.appDataRepository.getAppData().isLoggedIn
        ) {
            // Clearing the flag before the work makes this a one-shot; for the same reason, the
            // log below always prints false as its second value.
            viewModel.appDataRepository.getAppData().isLoggedIn = false

            Log.d(
                    "SignInScreen",
                    "Signing in. Performing post signin ${!viewModel.appDataRepository.accessToken.refresh_token.isNullOrBlank()} ${viewModel.appDataRepository.getAppData().isLoggedIn}"
            )
            // loginState and the profile picture download depend on the user having one.
            if (viewModel.appDataRepository.getUser().profilepicture != null) {
                viewModel.appDataRepository.getAppData().loginState.value = true
                viewModel.downloadProfilePicture(
                        viewModel,
                        matchViewModel,
                        viewModel.appDataRepository.getUser().profilepicture!!
                )
            }
            viewModel.appDataRepository.getAppData().settings.clubFilterCountryCode =
                    viewModel.appDataRepository.getUser().country!!

            viewModel.loadMatches(matchViewModel)

            viewModel.loadTemplates(matchViewModel)

            viewModel.loadSports(matchViewModel)
            viewModel.syncUser(matchViewModel)

            // Launched on viewModelScope, so the fetch runs alongside the following calls and is
            // not cancelled with the caller's scope.
            viewModel.viewModelScope.launch {
                RolesFetch(viewModel, matchViewModel).invoke()
            }

            viewModel.updateUserPreferences(viewModel, matchViewModel)

            // The club is loaded only for users with a club id.
            if (viewModel.appDataRepository.getUser().clubid != null) {
                // The id is read once into a local, so the launched coroutine uses the value
                // present at this point.
                val clubId = viewModel.appDataRepository.getUser().clubid!!
                viewModel.viewModelScope.launch {
                    viewModel.fetchUserClub(clubId, matchViewModel)
                }
            }
        }
    }
}
