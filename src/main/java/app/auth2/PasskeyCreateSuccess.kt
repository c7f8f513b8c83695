/*
 * Completes a successful passkey request: it clears timeouts, then replaces uiState with status 1
 * carrying the PasskeyResponse.
 */
package app.auth2

import app.data.preferences.ApiSuccess
import app.whistle.model.WhistleApiResults
import nl.lanlano.whistle.data.responses.PasskeyResponse

// Helper: handles the success path of createPasskeyStep1
class PasskeyCreateSuccess(
    private val passkeyResult: ApiSuccess,
    private val viewModel: AccountViewModel,
) {
    suspend operator fun invoke() {
        val temporarySession = (passkeyResult.data as PasskeyResponse).result == "-2"
        viewModel.resetTimeouts()
        // The cast throws ClassCastException if the success data is not a PasskeyResponse.
        viewModel.getAppDataRepository().getAppData().uiState.value = (
            WhistleApiResults(status = 1, passkeyResponse = passkeyResult.data as PasskeyResponse))
    }
}
