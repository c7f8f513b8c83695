package app.auth2

import app.whistle.model.ApiStatus
import app.data.preferences.ApiSuccess
import app.whistle.model.WhistleApiResults
import nl.lanlano.whistle.data.responses.StatusResponse

/**
 * Resets the timeouts and publishes the successful status response.
 * @param result The result message.
 */
suspend fun AuthViewModel.statusResult(result: ApiSuccess) {
    if ((result.data as StatusResponse).result == "-1") {
        // nothing extra to do for this result
    }
    // Timeouts are reset before SUCCEEDED is published, so observers of uiState see success only
    // after the reset.
    resetTimeouts(false)
    // succeeded
    appDataRepository.appData.uiState.value = WhistleApiResults(
        status = ApiStatus.SUCCESS,
        statusResponse = result.data as StatusResponse
    )
}
