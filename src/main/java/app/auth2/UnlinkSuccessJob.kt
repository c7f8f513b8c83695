/*
 * Success path for stopSharingMatch and unlinkDevice, run in their launched IO coroutine. It
 * clears the shared-match link state, passes it to linkSharedMatch, resets timeouts and only then
 * publishes a success UiState.
 */
package app.auth2

import app.whistle.model.ApiStatus
import android.util.Log
import app.data.preferences.ApiSuccess
import app.whistle.model.SharingLinkingMatch
import app.whistle.model.WhistleApiResults
import nl.lanlano.whistle.data.responses.StatusResponse

internal suspend fun AuthViewModel.unlinkSuccess(
    result: ApiSuccess,
    mainActivityViewModel: MatchViewModel
) {
    Log.d(logTag, "Set sharingLinkingMatch to not linked")
    appDataRepository.sharingLinkingMatch =
        SharingLinkingMatch(null, false, false)
    linkSharedMatch(appDataRepository.sharingLinkingMatch)

    resetTimeouts(false)

    // Save success uiState
    appDataRepository.appData.uiState.value = (
        WhistleApiResults(status = ApiStatus.SUCCESS, statusResponse = result.data as StatusResponse)
    )
}
