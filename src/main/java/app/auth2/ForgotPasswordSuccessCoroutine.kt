/*
 * Finishes a successful forgotten-password request by resetting the view model's timeouts and
 * publishing the StatusResponse as a SUCCESS uiState. The result's data must be a StatusResponse,
 * or the cast throws ClassCastException.
 */
package app.auth2

import app.whistle.model.ApiStatus
import app.data.preferences.ApiSuccess
import app.whistle.model.WhistleApiResults
import nl.lanlano.whistle.data.responses.StatusResponse

class ForgotPasswordSuccessCoroutine(
    private val forgotPasswordResult: ApiSuccess,
    private val viewModel: AuthViewModel
) {
    suspend fun invokeSuspend() {
        if ((forgotPasswordResult.data as StatusResponse).result != "-1") {
        }
        viewModel.resetTimeouts()
        viewModel.getAppDataRepository().appData.uiState.value =
            WhistleApiResults(status = ApiStatus.SUCCESS, statusResponse = 
                (forgotPasswordResult.data as StatusResponse)
            )
    }
}
