/*
 * Signs in with username, password and device details, storing the raw result in matchResult and
 * the outcome in uiState. Unlike the other handlers, a 401 is not written to uiState and does not
 * reset timeouts. It only chooses between renewing the access token through login and calling
 * setTimingState, both with retryAction. Success is handed to PasswordSignInSuccess on a
 * background coroutine.
 */
package app.auth2

import app.animation.setTimingState
import app.animation.markStartTime
import app.animation.bodyContains
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.data.preferences.PasswordRequest
import app.whistle.model.WhistleApiResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignInPassword(
    private val viewModel: AccountViewModel,
    private val username: String,
    private val password: String,
    private val deviceId: String,
    private val deviceName: String,
    private val retryAction: RetryAction,
) {
    suspend operator fun invoke() {
        Log.d(viewModel.logTag, "SignIn password")
        viewModel.matchResult.setValue(LoadingState)
        // uiState is cleared before the call so a previous flow's status does not linger while the
        // request runs.
        viewModel.getAppDataRepository().getAppData().uiState.value = (WhistleApiResults())
        val result = viewModel.getUserRepository().safeApiCall(
            PasswordRequest(viewModel.getUserRepository(), username, password, deviceId, deviceName, 1)
        )
        viewModel.matchResult.setValue(result)
        if (result is ApiSuccess) {
            // This runs on the IO dispatcher in viewModelScope, so uiState reaches status 1 only
            // after invoke may already have returned.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                PasswordSignInSuccess(result, viewModel).invoke()
            }
        } else if (result is Failure) {
            Log.d(viewModel.logTag, "API error occurred signInPassword ${result.errorCode}")
            when (result.errorCode) {
                401 -> {
                    // Renewal needs both conditions, so a 401 with "token_expired" while signed
                    // out falls through to setTimingState.
                    if (viewModel.getAppDataRepository().getAppData().settings.signedIn.value == true &&
                        bodyContains(result.errorBody, "token_expired")) {
                        Log.d(viewModel.logTag, "Renewing signed in user access token")
                        markStartTime(viewModel.getAppDataRepository(), viewModel, true)
                        viewModel.login(retryAction)
                    } else setTimingState(viewModel, 0L, false, retryAction)
                }
                else -> {
                    viewModel.getAppDataRepository().getAppData().uiState.value = (
                        WhistleApiResults(status = 2, isNetworkError = result.isNetworkError, errorCode = result.errorCode, errorBody = result.errorBody))
                    viewModel.resetTimeouts()
                }
            }
        }
    }
}
