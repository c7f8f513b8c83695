package app.auth2

import app.whistle.model.ApiStatus
import android.util.Log
import app.animation.AnimationUtils
import app.whistle.model.UiState

/**
 * Unregisters the device with deviceId, sharing registerResult with the other device calls, so the
 * latest call's result is what observers see.
 */
class UnregisterDevice(
    private val viewModel: AuthViewModel,
    private val deviceId: Int,
    private val host: MatchViewModel
) {
    suspend operator fun invoke() {
        Log.d(viewModel.logTag, "Unregistered device")
        // Set the auth status to Loading
        viewModel.registerResult.postValue(ApiResult.LoadingState)
        // Call method to unregister user device
        val result = viewModel.getDeviceRepository().unregisterDevice(deviceId)
        // setValue must run on the main thread, otherwise LiveData throws.
        viewModel.registerResult.setValue(result)
        // Handle api call result
        when (result) {
            is ApiResult.Success -> {
                viewModel.getAppDataRepository().getAppData().uiState.value =
                    UiState(status = ApiStatus.SUCCESS, status2Response = result.data)
            }

            is ApiResult.Failure -> {
                Log.d(viewModel.logTag, "API error occurred unregisterDevice ${result.errorCode}")
                viewModel.getAppDataRepository().getAppData().uiState.value =
                    UiState(
                        status = ApiStatus.ERROR,
                        isNetworkError = result.isNetworkError,
                        errorCode = result.errorCode,
                        errorBody = result.errorBody
                    )
                // Runs on every failure, not only on 401.
                viewModel.resetTimeouts(false)
                if (result.errorCode == 401) {
                    val isSignedIn =
                        viewModel.getAppDataRepository().getAppData().authState.isSignedIn.value
                    // Throws NullPointerException if isSignedIn has no value. The token_expired
                    // check reads the session's error detail, not this response's errorBody; other
                    // 401s reach setTimingState.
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
