/*
 * Signs a watch in with a code through the device repository and reports the outcome in uiState,
 * with registerResult holding the raw result. Unlike the passkey and password flows, success is
 * handled in place, so uiState is at status 1 before invoke returns. Failures follow the shared
 * pattern: status 2 with error details, a timeout reset, and for a 401 either token renewal or
 * setTimingState.
 */
package app.auth2

import app.animation.setTimingState
import app.animation.markStartTime
import app.animation.bodyContains
import android.util.Log
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.WhistleApiResults
import nl.lanlano.whistle.data.responses.StatusResponse

// -----------------------------------------------------------------------
// Sign In Watch
// -----------------------------------------------------------------------

class SignInWatch(
    private val viewModel: AccountViewModel,
    private val watchCode: String,
    private val retryAction: RetryAction,
) {
    suspend operator fun invoke() {
        Log.d(viewModel.logTag, "Sign in Watch")
        viewModel.registerResult.setValue(LoadingState)
        // uiState is cleared before the request so observers cannot mistake an earlier status for
        // this sign-in's result.
        viewModel.getAppDataRepository().getAppData().uiState.value = (WhistleApiResults())
        val result = viewModel.getDeviceRepository().signInWatch(watchCode)
        viewModel.registerResult.setValue(result)
        if (result is ApiSuccess)
            // The cast throws ClassCastException if the success data is not a StatusResponse.
            viewModel.getAppDataRepository().getAppData().uiState.value = (
                WhistleApiResults(status = 1, statusResponse = result.data as StatusResponse))
        else if (result is Failure) {
            Log.d(viewModel.logTag, "API error occurred signInWatch ${result.errorCode}")
            viewModel.getAppDataRepository().getAppData().uiState.value = (
                WhistleApiResults(status = 2, isNetworkError = result.isNetworkError, errorCode = result.errorCode, errorBody = result.errorBody))
            viewModel.resetTimeouts()
            // Non-401 failures end here after resetTimeouts.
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
