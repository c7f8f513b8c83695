/*
 * Signs a TV in with a code and id through the device repository, storing the result in
 * registerResult. Unlike the user-repository flows, uiState is not cleared first, and the call
 * goes straight to signInTV rather than through safeApiCall. A failure sets uiState to status 2
 * and resets timeouts, and a 401 may start token renewal or setTimingState.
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

class SignInTv(
    private val viewModel: AccountViewModel,
    private val tvCode: String,
    private val tvId: String,
    private val retryAction: RetryAction,
) {
    /**
     * Success goes through SignInTvSuccessCoroutine, run in place, so uiState holds the status
     * before invoke returns.
     */
    suspend operator fun invoke() {
        Log.d(viewModel.logTag, "Sign in TV")
        viewModel.registerResult.setValue(LoadingState)
        // uiState keeps whatever an earlier flow left there until this call returns.
        val result = viewModel.getDeviceRepository().signInTV(tvCode, tvId)
        viewModel.registerResult.setValue(result)
        if (result is ApiSuccess)
            SignInTvSuccessCoroutine(result, viewModel).invokeSuspend()
        else if (result is Failure) {
            Log.d(viewModel.logTag, "API error occurred signInTV ${result.errorCode}")
            viewModel.getAppDataRepository().getAppData().uiState.value = (
                WhistleApiResults(status = 2, isNetworkError = result.isNetworkError, errorCode = result.errorCode, errorBody = result.errorBody))
            viewModel.resetTimeouts()
            // Only a 401 goes further: when signed in with "token_expired" in the body it renews
            // via login, and anything else calls setTimingState.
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
