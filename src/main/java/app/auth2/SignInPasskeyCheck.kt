package app.auth2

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
    /**
     * Looks up [username] with userMatch. Success goes to PasskeyResultHandler. Failure publishes
     * state 2 with the failure's network flag, code and body.
     */
    suspend operator fun invoke() {
        Log.d(viewModel.logTag, "SignIn check")
        viewModel.profileResult.setLoading(LoadingState)
        // Clears the shared UI state before the call so an earlier request's result is not shown
        // while this one loads.
        viewModel.getAppDataRepository().getAppData().uiState.setValue(WhistleApiResults())
        val result = viewModel.getUserRepository().safeApiCall { it.userMatch(username) }
        viewModel.profileResult.setResult(result)
        if (result is ApiSuccess)
            // Launched, not awaited: invoke returns before the handler runs, and viewModelScope
            // cancels the handler.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                PasskeyResultHandler(result, viewModel).invoke()
            }
        else if (result is Failure) {
            Log.d(viewModel.logTag, "API error occurred signInPasskeyCheck ${result.errorCode}")
            viewModel.getAppDataRepository().getAppData().uiState.setValue(
                WhistleApiResults(state = 2, networkError = result.isNetworkError, errorCode = result.errorCode, errorBody = result.errorBody))
            viewModel.resetTimeouts()
            if (result.errorCode == 401)
                // Only a 401 reaches here. A signed-in user whose session body contains
                // token_expired is logged in again with retryAction. Any other 401 passes
                // retryAction to setTimingState.
                if (viewModel.getAppDataRepository().getAppData().preferences.isSignedIn.value &&
                    viewModel.getAppDataRepository().getSession().body.bodyContains("token_expired")) {
                    Log.d(viewModel.logTag, "Renewing signed in user access token")
                    viewModel.getAppDataRepository().markStartTime(viewModel, true)
                    viewModel.login(retryAction)
                }
                else viewModel.setTimingState(0L, false, action = retryAction)
        }
    }
}
