/*
 * Finishes a successful sign-up by resetting the view model's timeouts and publishing a success
 * result with code 1 that carries the server's status response.
 */
package app.auth2

import app.data.preferences.ApiSuccess
import app.whistle.model.WhistleApiResults
import nl.lanlano.whistle.data.responses.StatusResponse

class SignUpSuccess(
    private val apiResult: ApiSuccess,
    private val viewModel: AccountViewModel
) {
    suspend operator fun invoke() {
        // The cast throws if the success data is not a StatusResponse.
        val statusResponse = apiResult.data as StatusResponse
        if (statusResponse.result == "-2") {
            // result "-2" gets no separate handling
        }

        //reset timeouts
        viewModel.resetTimeouts(false)

        viewModel.getAppDataRepository().getAppData().apiResults.value =
            WhistleApiResults(1, apiResult.data as StatusResponse)
    }
}
