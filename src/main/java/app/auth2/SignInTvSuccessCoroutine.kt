/*
 * Finishes a successful TV sign-in by resetting the view model's timeouts and then publishing the
 * StatusResponse as a SUCCESS uiState. A result whose data is not a StatusResponse makes the cast
 * throw ClassCastException.
 */
package app.auth2

import app.whistle.model.ApiStatus
import app.data.preferences.ApiSuccess
import app.whistle.model.WhistleApiResults
import nl.lanlano.whistle.data.responses.StatusResponse

class SignInTvSuccessCoroutine(
    private val signInResult: ApiSuccess,
    private val viewModel: AuthViewModel
) {
    suspend fun invokeSuspend() {
        if ((signInResult.data as StatusResponse).result != "-1") {
        }
        viewModel.resetTimeouts()
        viewModel.getAppDataRepository().appData.uiState.value =
            WhistleApiResults(status = ApiStatus.SUCCESS, statusResponse = 
                (signInResult.data as StatusResponse)
            )
    }
}
