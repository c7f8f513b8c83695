/*
 * Confirms a user sign-off by sending the access token and a language code in a
 * PasskeyPictureRequest, storing the raw result in userResult. uiState is not cleared before the
 * call. Success writes status 1 with a StatusResponse in place. Failure writes status 2 with the
 * error details and resets timeouts, and a 401 leads to token renewal or setTimingState with
 * retryAction.
 */
package app.auth2

import app.animation.setTimingState
import app.animation.markStartTime
import app.animation.bodyContains
import android.util.Log
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.data.preferences.PasskeyPictureRequest
import app.whistle.model.WhistleApiResults
import java.util.Locale
import nl.lanlano.whistle.data.responses.StatusResponse

class SignOffConfirm(
    private val viewModel: AccountViewModel,
    private val accessToken: String,
    private val retryAction: RetryAction,
) {
    suspend operator fun invoke() {
        Log.d(viewModel.logTag, "User sign off confirm")
        viewModel.userResult.setValue(LoadingState)
        // Only the exact default locale string "nl_NL" yields "NL", while "nl_BE", "nl" or "en_US"
        // all yield "EN".
        val language = if (Locale.getDefault().toString() == "nl_NL") "NL" else "EN"
        val result = viewModel.getUserRepository().safeApiCall(
                PasskeyPictureRequest(
                    viewModel.getUserRepository(),
                    accessToken,
                    language,
                    3
                )
        )
        viewModel.userResult.setValue(result)
        if (result is ApiSuccess)
            // The cast throws ClassCastException if the data is not a StatusResponse.
            viewModel.getAppDataRepository().getAppData().uiState.value = (
                WhistleApiResults(status = 1, statusResponse = result.data as StatusResponse))
        else if (result is Failure) {
            Log.d(viewModel.logTag, "API error occurred signOffConfirm ${result.errorCode}")
            viewModel.getAppDataRepository().getAppData().uiState.value = (
                WhistleApiResults(status = 2, isNetworkError = result.isNetworkError, errorCode = result.errorCode, errorBody = result.errorBody))
            viewModel.resetTimeouts()
            if (result.errorCode == 401)
                // A 401 renews through login only when the user is signed in and the body contains
                // "token_expired".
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
