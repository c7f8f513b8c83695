/*
 * Sends a TV's settings to the device repository and reports the outcome on registerResult and the
 * shared uiState. invokeSuspend sets registerResult to loading, awaits updateUserTvSettings and
 * posts its result. It then branches: a success publishes uiState kind 1 with the StatusResponse,
 * while a failure publishes kind 2 with the error details, resets timeouts and, on a 401, either
 * renews the session or falls back to setTimingState.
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

class UpdateTvSettings(
    val viewModel: AuthViewModel,
    val tvId: Int,
    val  tvActive: Boolean,
    val tvToken: String,
    val tvLogoutAfterMinutes: Boolean,
    val tvProudOfDowntrend: Boolean,
    val tvShowOnlyAccount: Boolean,
    val tvDowntrendOn: String,
    val tvDowntrendOff: String,
    val tvScreenBrightness: Int,
    val tvShowCircularLogo: Boolean,
    val tvShowTeamCurve: Boolean,
    val tvShowTeamLabel: Boolean,
    val tvShowMinuteLabel: Boolean,
    val tvAccountName: String,
    val contextProvider: MatchViewModel,
) {
    suspend fun invokeSuspend() {
        val logPrefix: String = viewModel.logTag
        Log.d(logPrefix, "Update user tv settings")
        viewModel.registerResult.setValue(LoadingState)
        // Each Boolean flag is sent as an Int, 1 for true and 0 for false; tvActive = true, for
        // example, goes out as 1, while the downtrend strings, brightness and account name pass
        // unchanged.
        val result = viewModel.deviceRepository.updateUserTvSettings(
            tvId,
            if (tvActive) 1 else 0,
            tvToken,
            if (tvLogoutAfterMinutes) 1 else 0,
            if (tvProudOfDowntrend) 1 else 0,
            if (tvShowOnlyAccount) 1 else 0,
            tvDowntrendOn,
            tvDowntrendOff,
            tvScreenBrightness,
            if (tvShowCircularLogo) 1 else 0,
            if (tvShowTeamCurve) 1 else 0,
            if (tvShowTeamLabel) 1 else 0,
            if (tvShowMinuteLabel) 1 else 0,
            tvAccountName
        )
        viewModel.registerResult.postValue(result)

        when (result) {
            LoadingState -> {}
            is ApiSuccess -> {
                // The payload is cast to StatusResponse, so a success carrying any other type
                // throws here.
                viewModel.appDataRepository.getAppData().uiState.value = WhistleApiResults(
                    1,
                    result.data as StatusResponse,
                    null,
                    null,
                    false,
                    null,
                    null
                )
            }
            is Failure -> {
                Log.d(logPrefix, "API error occurred updateUserTvSettings ${result.errorCode}")
                viewModel.appDataRepository.getAppData().uiState.value = WhistleApiResults(
                    2,
                    null,
                    null,
                    null,
                    result.isNetworkError,
                    result.errorCode,
                    result.errorBody
                )
                viewModel.resetTimeouts(false)
                // Unlike the TV-link flow, the error state and timeout reset come before this 401
                // check; a signed-in user whose error body contains token_expired is logged in
                // again, and any other 401 calls setTimingState with 0L and false.
                if (result.errorCode == 401) {
                    val isSignedIn = viewModel.appDataRepository.getAppData().settings.signedIn.value
                    if (isSignedIn && bodyContains(result.errorBody, "token_expired")) {
                        Log.d(logPrefix, "Renewing signed in user access token")
                        markStartTime(viewModel.appDataRepository, viewModel, true)
                        viewModel.login(contextProvider)
                    } else {
                        setTimingState(viewModel, 0L, false, contextProvider)
                    }
                }
            }
        }
    }
}
