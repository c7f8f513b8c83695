/*
 * Sends one passkey request and routes its outcome into the view model's shared state.
 * templateResult goes to loading and uiState is cleared. After the repository call the result is
 * stored in templateResult. A success hands off to PasskeyCreateSuccess, while a failure is
 * written to uiState and may start token renewal or the retry-timing path with retryAction.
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
import app.data.preferences.PasskeyPictureRequest
import app.whistle.model.WhistleApiResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * First step of passkey creation: requests a passkey for the given [username] and [password].
 * On success the passkey response is published to the UI state.
 */
class CreatePasskeyStep1(
    private val viewModel: AccountViewModel,
    private val username: String,
    private val password: String,
    private val retryAction: RetryAction,
) {
    suspend operator fun invoke() {
        Log.d(viewModel.logTag, "Create passkey step 1")
        viewModel.templateResult.setValue(LoadingState)
        // Clearing first keeps observers from seeing an earlier request's outcome while this one
        // is pending.
        viewModel.getAppDataRepository().getAppData().uiState.value = (WhistleApiResults())
        val result = viewModel.getUserRepository().safeApiCall(
            PasskeyPictureRequest(viewModel.getUserRepository(), username, password, 0)
        )
        viewModel.templateResult.setValue(result)
        if (result is ApiSuccess)
            // This is launched in viewModelScope on the IO dispatcher, so invoke may return before
            // uiState shows status 1.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                PasskeyCreateSuccess(result, viewModel).invoke()
            }
        else if (result is Failure) {
            Log.d(viewModel.logTag, "API error occurred createPasskeyStep1 ${result.errorCode}")
            viewModel.getAppDataRepository().getAppData().uiState.value = (
                WhistleApiResults(status = 2, isNetworkError = result.isNetworkError, errorCode = result.errorCode, errorBody = result.errorBody))
            viewModel.resetTimeouts()
            // The else binds to the inner if: a 401 while signed out, or one without
            // "token_expired" in the body, goes to setTimingState, and other error codes stop
            // after resetTimeouts.
            if (result.errorCode == 401)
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
