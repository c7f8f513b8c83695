package app.auth2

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
    /**
     * Sends the password with the device id and name; matchResult tracks this request's loading
     * and result.
     */
    suspend operator fun invoke() {
        Log.d(viewModel.logTag, "SignIn password")
        viewModel.matchResult.setLoading(LoadingState)
        viewModel.getAppDataRepository().getAppData().uiState.setValue(WhistleApiResults())
        val result = viewModel.getUserRepository().safeApiCall {
            it.userGetPassword(PasswordRequest(username, password, deviceId, deviceName))
        }
        viewModel.matchResult.setResult(result)
        // Handed off on Dispatchers.IO, so uiState is set after invoke has returned.
        if (result is ApiSuccess) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                PasswordSignInSuccess(result, viewModel).invoke()
            }
        } else if (result is Failure) {
            Log.d(viewModel.logTag, "API error occurred signInPassword ${result.errorCode}")
            when (result.errorCode) {
                // A 401 neither publishes state 2 nor resets timeouts; it only renews the token or
                // passes retryAction on.
                401 -> {
                    // The == true checks treat a null isSignedIn or a null errorBody as false, so
                    // such a 401 goes to setTimingState.
                    if (viewModel.getAppDataRepository().getAppData().preferences.isSignedIn.value == true &&
                        result.errorBody?.bodyContains("token_expired") == true) {
                        Log.d(viewModel.logTag, "Renewing signed in user access token")
                        viewModel.getAppDataRepository().markStartTime(viewModel, true)
                        viewModel.login(retryAction)
                    } else viewModel.setTimingState(0L, false, action = retryAction)
                }
                else -> {
                    // Every code other than 401, including network failures, stops here with no
                    // retry.
                    viewModel.getAppDataRepository().getAppData().uiState.setValue(
                        WhistleApiResults(state = 2, networkError = result.isNetworkError, errorCode = result.errorCode, errorBody = result.errorBody))
                    viewModel.resetTimeouts()
                }
            }
        }
    }
}
