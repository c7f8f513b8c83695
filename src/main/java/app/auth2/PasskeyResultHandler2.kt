/*
 * Publishes a successful passkey response as status 1 in apiResults, with the PasskeyResponse in
 * the third slot, after resetting timeouts.
 */
package app.auth2

import app.data.preferences.ApiSuccess
import app.whistle.model.WhistleApiResults
import nl.lanlano.whistle.data.responses.PasskeyResponse

suspend fun passkeyResultHandler2(response: ApiSuccess, viewModel: AuthViewModel) {
    val idNumber = (response.data as PasskeyResponse).result
    // The outcome of this comparison is not used
    idNumber == "-2"
    viewModel.resetTimeouts(false)
    viewModel.getAppDataRepository().getAppData().apiResults.value = WhistleApiResults(1, null, response.data as PasskeyResponse, null, false, null, null)
}
