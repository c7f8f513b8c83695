/*
 * Asks the device repository to unregister one device ID and mirrors the response into view-model
 * state. registerResult is set to Loading and then to whatever the repository returns. uiState
 * receives SUCCESS with the StatusResponse, or ERROR with the network flag, code and body, and it
 * is not marked LOADING beforehand. Every failure resets timeouts. A 401 either renews the access
 * token of a signed-in user whose error body reports token_expired, or calls setTimingState.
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

class UnregisterDevice(
    private val viewModel: AuthViewModel,
    private val deviceId: Int,
    private val host: MatchViewModel
) {
    suspend operator fun invoke() {
        Log.d(viewModel.logTag, "Unregistered device")
        // Set the auth status to Loading
        viewModel.registerResult.postValue(LoadingState)
        // Call method to unregister user device
        val result = viewModel.getDeviceRepository().unregisterDevice(deviceId)
        // Stored before branching, so registerResult reflects failures too.
        viewModel.registerResult.setValue(result)
        // Handle api call result
        when (result) {
            is ApiSuccess -> {
                // The cast to StatusResponse throws if the success payload has a different type.
                viewModel.getAppDataRepository().getAppData().uiState.value =
                    WhistleApiResults(status = ApiStatus.SUCCESS, statusResponse = result.data as StatusResponse)
            }

            is Failure -> {
                Log.d(viewModel.logTag, "API error occurred unregisterDevice ${result.errorCode}")
                viewModel.getAppDataRepository().getAppData().uiState.value =
                    WhistleApiResults(
                        status = ApiStatus.ERROR,
                        isNetworkError = result.isNetworkError,
                        errorCode = result.errorCode,
                        errorBody = result.errorBody
                    )
                // Runs for any failure, whether or not the code is 401.
                viewModel.resetTimeouts(false)
                if (result.errorCode == 401) {
                    val isSignedIn =
                        viewModel.getAppDataRepository().getAppData().settings.signedIn.value
                    // All three must hold for renewal: code 401, signedIn true and token_expired
                    // in the error body. signedIn.value must be non-null, or !! throws. Otherwise
                    // setTimingState runs.
                    if (isSignedIn!! && bodyContains(result.errorBody,"token_expired")
                    ) {
                        Log.d(viewModel.logTag, "Renewing signed in user access token")

                            // The true flag is passed here before login(host) starts renewing the
                            // token.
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

            // Nothing happens when the repository returns LoadingState.
            LoadingState -> {

            }
        }
    }
}
