/*
 * Requests the TV settings stored for one device ID and mirrors the outcome into shared view-model
 * state. registerResult first gets Loading and then the repository's result. Only after that is
 * the app-data uiState set, either to SUCCESS carrying the StatusResponse or to ERROR carrying the
 * network flag, code and body. uiState is not set to LOADING here, so it keeps its earlier status
 * while the request runs. A 401 failure either renews an expired token for a signed-in user or
 * falls back to setTimingState.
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

class GetUserTvSettings(
    private val viewModel: AuthViewModel,
    private val deviceId: Int,
    private val host: MatchViewModel
) {
    suspend operator fun invoke() {
        Log.d(viewModel.logTag, "Retrieve user tv settings")
        // Set the auth status to Loading
        viewModel.registerResult.postValue(LoadingState)
        // Call method to retrieve user device settings
        val result = viewModel.getDeviceRepository().getUserTvSettings(deviceId)
        // Stored before branching, so registerResult observers see failures as well as successes.
        viewModel.registerResult.setValue(result)
        // Handle api call result
        when (result) {
            is ApiSuccess -> {
                // Casting result.data to StatusResponse throws if the repository returned another
                // payload type.
                viewModel.getAppDataRepository().getAppData().uiState.value =
                    WhistleApiResults(status = ApiStatus.SUCCESS, statusResponse = result.data as StatusResponse)
            }

            is Failure -> {
                Log.d(viewModel.logTag, "API error occurred getUserTvSettings ${result.errorCode}")
                viewModel.getAppDataRepository().getAppData().uiState.value =
                    WhistleApiResults(
                        status = ApiStatus.ERROR,
                        isNetworkError = result.isNetworkError,
                        errorCode = result.errorCode,
                        errorBody = result.errorBody
                    )
                // resetTimeouts(false) runs for every failure, whatever the error code.
                viewModel.resetTimeouts(false)
                if (result.errorCode == 401) {
                    val isSignedIn =
                        viewModel.getAppDataRepository().getAppData().settings.signedIn.value
                    // Token renewal needs a 401, a signed-in user and an error body containing
                    // token_expired. A 401 missing either of the last two goes to setTimingState.
                    // signedIn.value must not be null here, or !! throws.
                    if (isSignedIn!! && bodyContains(result.errorBody,"token_expired")
                    ) {
                        Log.d(viewModel.logTag, "Renewing signed in user access token")

                            // Called with true just before login(host) begins the renewal.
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

            // A LoadingState result leaves uiState and timeouts untouched.
            LoadingState -> {

            }
        }
    }
}
