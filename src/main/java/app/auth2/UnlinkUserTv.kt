/*
 * Sends an unlink request for one device ID through the device repository and publishes the
 * outcome. registerResult shows Loading and then the returned result. uiState is only written
 * after the response, either as SUCCESS with the StatusResponse or as ERROR with the network flag,
 * code and body. Every failure also resets timeouts. On a 401, an expired token for a signed-in
 * user triggers renewal through login, and any other 401 calls setTimingState.
 */
package app.auth2

import nl.lanlano.whistle.data.responses.StatusResponse
import app.data.preferences.LoadingState
import app.data.preferences.Failure
import app.data.preferences.ApiSuccess
import app.whistle.model.ApiStatus
import android.util.Log
import app.animation.bodyContains
import app.animation.markStartTime
import app.animation.setTimingState
import app.whistle.model.WhistleApiResults

class UnlinkUserTv(
    private val viewModel: AuthViewModel,
    private val deviceId: Int,
    private val host: MatchViewModel
) {
    suspend operator fun invoke() {
        Log.d(viewModel.logTag, "Unlink user tv")
        // Set the auth status to Loading
        viewModel.registerResult.postValue(LoadingState)
        // Call method to unlink user device
        val result = viewModel.getDeviceRepository().unlinkUserTv(deviceId)
        // The result is stored before the branch, so registerResult observers get it either way.
        viewModel.registerResult.setValue(result)
        // Handle api call result
        when (result) {
            is ApiSuccess -> {
                // result.data must be a StatusResponse, or the cast throws.
                viewModel.getAppDataRepository().getAppData().uiState.value =
                    WhistleApiResults(status = ApiStatus.SUCCESS, statusResponse = result.data as StatusResponse)
            }

            is Failure -> {
                Log.d(viewModel.logTag, "API error occurred unlinkUserTv ${result.errorCode}")
                viewModel.getAppDataRepository().getAppData().uiState.value =
                    WhistleApiResults(
                        status = ApiStatus.ERROR,
                        isNetworkError = result.isNetworkError,
                        errorCode = result.errorCode,
                        errorBody = result.errorBody
                    )
                // Called for all failures before the error code is inspected.
                viewModel.resetTimeouts(false)
                if (result.errorCode == 401) {
                    val isSignedIn =
                        viewModel.getAppDataRepository().getAppData().settings.signedIn.value
                    // Renewal only when signedIn is true and the error body contains
                    // token_expired. A null signedIn.value makes !! throw. Other 401 cases fall to
                    // setTimingState.
                    if (isSignedIn!! && bodyContains(result.errorBody,"token_expired")
                    ) {
                        Log.d(viewModel.logTag, "Renewing signed in user access token")

                            // markStartTime(..., true) is called first, then login(host) performs
                            // the renewal.
                            markStartTime(
                                viewModel.getAppDataRepository(),
                                viewModel,
                                true
                            )
                        viewModel.login(host)
                    } else {
                        setTimingState(
                            viewModel,
                            0,
                            false,
                            host
                        )
                    }
                }
            }

            // A LoadingState result is ignored.
            LoadingState -> {

            }
        }
    }
}
