package app.auth2

import app.data.preferences.ApiSuccess
import app.whistle.model.WhistleApiResults
import nl.lanlano.whistle.data.responses.StatusResponse

/**
 * Runs after a successful reset request. It resets timeouts and publishes the StatusResponse as a
 * success UI state.
 */
class ForgotPasswordSuccessCoroutine(
    private val forgotPasswordResult: ApiSuccess,
    private val viewModel: AuthViewModel
) {
    suspend fun invokeSuspend() {
        if ((forgotPasswordResult.response as StatusResponse).result != "-1") {
        }
        viewModel.resetTimeouts()
        viewModel.getAppDataRepository().appData.uiState.value =
            WhistleApiResults.success(
                (forgotPasswordResult.response as StatusResponse)
            )
    }
}
