/*
 * Sends a TV sign-in code to the device repository and reports the outcome. registerResult shows
 * loading and then the raw result. A success publishes the StatusResponse directly as a SUCCESS
 * uiState, without resetting the timeouts. A failure writes the error details to uiState and
 * resets the timeouts. A 401 then leads either to a new login or to setTimingState.
 */
package app.auth2

import app.whistle.model.ApiStatus
import android.util.Log
import app.animation.bodyContains
import app.animation.markStartTime
import app.animation.setTimingState
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.WhistleApiResults
import nl.lanlano.whistle.data.responses.StatusResponse

class RequestSignInTvCoroutine(
    private val viewModel: AuthViewModel,
    private val code: String,
    private val owner: MatchViewModel
) {
    suspend fun invokeSuspend() {
        Log.d(viewModel.logTag, "Request sign in TV")
        viewModel.registerResult.value = LoadingState()
        val result = viewModel.getDeviceRepository().requestSignInTV(code)
        viewModel.registerResult.value = result
        if (result is ApiSuccess) {
            viewModel.getAppDataRepository().appData.uiState.value =
                WhistleApiResults(status = ApiStatus.SUCCESS, statusResponse = 
                    result.data as StatusResponse
                )
        } else if (result is Failure) {
            Log.d(viewModel.logTag, "API error occurred requestSignInTV " + result.errorCode)
            // status is not passed, so it keeps WhistleApiResults' default, whereas the
            // forgot-password failure sets 2.
            viewModel.getAppDataRepository().appData.uiState.value = WhistleApiResults(
                isNetworkError = result.isNetworkError,
                errorCode = result.errorCode,
                errorBody = result.errorBody
            )
            viewModel.resetTimeouts()
            // Renewal requires a signed-in user and "token_expired" in the body; every other 401
            // calls setTimingState with 0L and false.
            if (result.errorCode != null && result.errorCode!! == 401) {
                if (viewModel.getAppDataRepository().appData.settings.signedIn.value && bodyContains(
                        result.errorBody, "token_expired"
                    )
                ) {
                    Log.d(viewModel.logTag, "Renewing signed in user access token")
                    markStartTime(viewModel.getAppDataRepository(), viewModel, true)
                    viewModel.login(owner)
                } else {
                    setTimingState(viewModel, 0L, false, owner)
                }
            }
        }
    }
}
