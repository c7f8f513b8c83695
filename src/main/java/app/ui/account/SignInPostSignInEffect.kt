package app.ui.account

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.auth2.MatchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Post-sign-in work that starts once both a refresh token and the signed-in flag are present.
 */
class SignInPostSignInEffect(
        private val viewModel: AccountViewModel,
        private val matchViewModel: MatchViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!viewModel.appDataRepository.getAppData().accessToken.refresh_token.isNullOrBlank() &&
                        viewModel.appDataRepository.getAppData().signedIn
        ) {
            // The flag is cleared before any work starts, so a relaunched effect does not repeat
            // the sequence.
            viewModel.appDataRepository.getAppData().signedIn = false

            Log.d(
                    "SignInScreen",
                    "Signing in. Performing post signin ${viewModel.appDataRepository.getAppData().accessToken.refresh_token} ${viewModel.appDataRepository.getAppData().signedIn}"
            )
            // loginState and device registration depend on the user having a profile picture.
            if (viewModel.appDataRepository.getUser().profilepicture != null) {
                viewModel.appDataRepository.getAppData().loginState = true
                viewModel.saveDeviceRegistration(
                        viewModel,
                        matchViewModel,
                        viewModel.appDataRepository.getUser().profilepicture!!
                )
            }
            // Throws if the user or the user's country is null.
            viewModel.appDataRepository.getAppData().session.clubFilterCountryCode =
                    viewModel.appDataRepository.getAppData().user!!.country!!

            viewModel.loadMatches(matchViewModel)

            viewModel.loadTemplates(matchViewModel)

            viewModel.loadSports(matchViewModel)
            viewModel.refreshMatches(matchViewModel)

            // Launched in viewModelScope, so it outlives this effect's scope and does not delay
            // the calls after it.
            viewModel.viewModelScope.launch {
                viewModel.syncUserPrefs(matchViewModel)
            }

            viewModel.updateUserPreferences(viewModel, matchViewModel)

            // The player count is loaded only for users with a club id.
            if (viewModel.appDataRepository.getUser().clubid != null) {
                val clubId = viewModel.appDataRepository.getUser().clubid!!
                viewModel.viewModelScope.launch {
                    viewModel.setPlayerCount(viewModel, clubId, matchViewModel)
                }
            }
        }
    }
}
