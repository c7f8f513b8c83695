/*
 * Shares one template with a recipient through the template repository and publishes the outcome
 * in two places: the raw result on syncResult, and a WhistleApiResults on the app data's uiState.
 * The first argument of that WhistleApiResults is 0 before the request, 1 on ApiSuccess and 2 on
 * Failure. On a 401 failure, the code either renews a signed-in user's expired token or hands off
 * to setTimingState.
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

class ShareTemplateAction(
    private val authViewModel: AuthViewModel,
    private val templateId: String,
    private val templateName: String,
    private val templateType: Int,
    private val recipient: String,
    private val matchViewModel: MatchViewModel,
) {
    suspend fun run() {
        Log.d(authViewModel.getLogTag(), "Start sharing template")
        // Loading is posted and uiState is reset to status 0 before the request, so observers see
        // a pending state while shareTemplate suspends.
        authViewModel.syncResult.postValue(LoadingState)

        authViewModel.getAppDataRepository().getAppData().uiState.value =
            WhistleApiResults(0, null, null, null, false, null, null)

        val result = authViewModel.getTemplateRepository().shareTemplate(
            templateId,
            templateName,
            templateType,
            recipient,
        )
        // The raw result is published whatever its kind. A result that is neither ApiSuccess nor
        // Failure leaves uiState at status 0.
        authViewModel.syncResult.value = result

        val logTag = authViewModel.getLogTag()
        if (result is ApiSuccess) {
            Log.d(logTag, "Sharing template was successfull")
            authViewModel.getAppDataRepository().getAppData().uiState.value =
                WhistleApiResults(1, result.data as StatusResponse?, null, null, false, null, null)
        } else if (result is Failure) {
            val failure = result
            Log.d(logTag, "API error occurred shareTemplate " + failure.errorCode)
            // The failure's network flag, error code and error body are passed on in uiState.
            authViewModel.getAppDataRepository().getAppData().uiState.value =
                WhistleApiResults(
                    2,
                    null,
                    null,
                    null,
                    failure.isNetworkError,
                    failure.errorCode,
                    failure.errorBody
                )
            // Runs on every failure, not only on a 401.
            authViewModel.resetTimeouts(false)
            if (failure.errorCode != null && failure.errorCode.toInt() == 401) {
                val isSignedIn =
                    authViewModel.getAppDataRepository().getAppData().settings.signedIn.value as Boolean
                // A renewal is tried only for a signed-in user whose error body contains
                // "token_expired". Any other 401, such as one for a signed-out user, goes to
                // setTimingState with 0L.
                if (!isSignedIn ||
                    !bodyContains(
                        failure.errorBody,
                        "token_expired"
                    )
                ) {
                    setTimingState(authViewModel, 0L, false, matchViewModel)
                } else {
                    Log.d(logTag, "Renewing signed in user access token")
                    // markStartTime is called before login(matchViewModel) starts the renewal.
                    markStartTime(authViewModel.getAppDataRepository(), authViewModel, true)
                    authViewModel.login(matchViewModel)
                }
            }
        }
    }
}
