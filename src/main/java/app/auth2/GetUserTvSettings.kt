package app.auth2

import app.whistle.model.ApiStatus
import android.util.Log
import app.animation.AnimationUtils
import app.whistle.model.UiState

/**
 * Fetches settings for the TV with deviceId; the outcome goes to registerResult and uiState, with
 * no LOADING uiState beforehand.
 */
class GetUserTvSettings(
    private val viewModel: AuthViewModel,
    private val deviceId: Int,
    private val host: MatchViewModel
) {
    suspend operator fun invoke() {
        Log.d(viewModel.logTag, "Retrieve user tv settings")
        // Set the auth status to Loading
        viewModel.registerResult.postValue(ApiResult.LoadingState)
        // Call method to retrieve user device settings
        val result = viewModel.getDeviceRepository().getUserTvSettings(deviceId)
        // setValue must run on the main thread, otherwise LiveData throws.
        viewModel.registerResult.setValue(result)
        // Handle api call result
        when (result) {
            is ApiResult.Success -> {
                viewModel.getAppDataRepository().getAppData().uiState.value =
                    UiState(status = ApiStatus.SUCCESS, status2Response = result.data)
            }

            is ApiResult.Failure -> {
                Log.d(viewModel.logTag, "API error occurred getUserTvSettings ${result.errorCode}")
                // ERROR is published first, so observers see the failure even when a token renewal
                // follows.
                viewModel.getAppDataRepository().getAppData().uiState.value =
                    UiState(
                        status = ApiStatus.ERROR,
                        isNetworkError = result.isNetworkError,
                        errorCode = result.errorCode,
                        errorBody = result.errorBody
                    )
                viewModel.resetTimeouts(false)
                if (result.errorCode == 401) {
                    val isSignedIn =
                        viewModel.getAppDataRepository().getAppData().authState.isSignedIn.value
                    // Throws NullPointerException if isSignedIn has no value. Only a signed-in
                    // user with token_expired in the session error detail triggers login; any
                    // other 401 goes to setTimingState.
                    if (isSignedIn!! && AnimationUtils.bodyContains(viewModel.getAppDataRepository().getSession().errorDetail,"token_expired")
                    ) {
                        Log.d(viewModel.logTag, "Renewing signed in user access token")

                            AnimationUtils.markStartTime(
                                repository = viewModel.getAppDataRepository(),
                                viewModel = viewModel,
                                true
                            )
                        viewModel.login(
                            host = host
                        )
                    } else {
                        AnimationUtils.setTimingState(
                            viewModel = viewModel,
                            0,
                            false,
                            host
                        )
                    }
                }
            }

            ApiResult.LoadingState -> {

            }
        }
    }
}
