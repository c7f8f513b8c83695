/*
 * Publishes a successful passkey response to the shared app data as status 1, after resetting the
 * auth timeouts. The cast throws if the result data is not a PasskeyResponse.
 */
package app.auth2

import app.data.preferences.ApiSuccess
import app.whistle.model.WhistleApiResults
import nl.lanlano.whistle.data.responses.PasskeyResponse

class PasskeyResultHandler(
    private val result: ApiSuccess,
    private val viewModel: AuthViewModel
) {
    suspend fun run() {
        when ((result.data as PasskeyResponse).result) {
            "-1" -> {}
            else -> {}
        }
        viewModel.resetTimeouts(false)
        viewModel.getAppDataRepository().getAppData().apiResults.value = WhistleApiResults(
            status = 1,
            passkeyResponse = result.data as PasskeyResponse
        )
    }
}
