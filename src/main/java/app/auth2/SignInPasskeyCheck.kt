/*
 * Checks a username with the user repository and publishes the outcome. profileResult shows
 * loading and uiState is cleared before the call, and afterwards profileResult holds the raw
 * result. A success is passed to PasskeyResultHandler on a background coroutine. A failure becomes
 * a status-2 uiState and a timeout reset, and for a 401 either token renewal or setTimingState
 * with retryAction.
 */
package app.auth2

import app.data.preferences.UserCheckRequest
import app.animation.setTimingState
import app.animation.markStartTime
import app.animation.bodyContains
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.WhistleApiResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// -----------------------------------------------------------------------
// Helper class: Sign In Passkey Check
// -----------------------------------------------------------------------

class SignInPasskeyCheck(
    private val viewModel: AccountViewModel,
    private val username: String,
    private val retryAction: RetryAction,
) {
    suspend operator fun invoke() {
        Log.d(viewModel.logTag, "SignIn check")
        viewModel.profileResult.setValue(LoadingState)
        // This is reset before the request so a stale status from another flow is not read as this
        // check's answer.
        viewModel.getAppDataRepository().getAppData().uiState.value = (WhistleApiResults())
        val result = viewModel.getUserRepository().safeApiCall(UserCheckRequest(viewModel.getUserRepository(), username, 4))
        viewModel.profileResult.setValue(result)
        if (result is ApiSuccess)
            // This runs fire-and-forget on the IO dispatcher, so invoke does not wait for
            // PasskeyResultHandler to finish.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                PasskeyResultHandler(result, viewModel).run()
            }
        else if (result is Failure) {
            Log.d(viewModel.logTag, "API error occurred signInPasskeyCheck ${result.errorCode}")
            viewModel.getAppDataRepository().getAppData().uiState.value = (
                WhistleApiResults(status = 2, isNetworkError = result.isNetworkError, errorCode = result.errorCode, errorBody = result.errorBody))
            viewModel.resetTimeouts()
            if (result.errorCode == 401)
                // For example, a 401 whose body contains "token_expired" while signed in renews
                // via login, and the same 401 while signed out goes to setTimingState with 0L.
                if (viewModel.getAppDataRepository().getAppData().settings.signedIn.value &&
                    bodyContains(result.errorBody, "token_expired")) {
                    Log.d(viewModel.logTag, "Renewing signed in user access token")
                    markStartTime(viewModel.getAppDataRepository(), viewModel, true)
                    viewModel.login(retryAction)
                }
                else setTimingState(viewModel, 0L, false, retryAction)
        }
    }
}
