package app.auth2

import android.util.Log
import app.data.preferences.ApiSuccess
import app.whistle.model.SharingLinkingMatch
import app.whistle.model.UiState
import nl.lanlano.whistle.data.responses.StatusResponse

/**
 * Shared success path for stopSharingMatch and unlinkDevice. It clears the sharing link, relinks
 * the stored linkingMatch, resets timeouts, and only then reports success.
 */
internal suspend fun AuthViewModel.unlinkSuccess(
    result: ApiSuccess,
    mainActivityViewModel: MatchViewModel
) {
    Log.d(TAG, "Set sharingLinkingMatch to not linked")
    appDataRepository.sharingLinkingMatch =
        SharingLinkingMatch(null, false, false)
    linkSharedMatch(appDataRepository.linkingMatch)

    resetTimeouts(false)

    // Save success uiState
    appDataRepository.uiStateHolder.setUiState(
        UiState(success = true, response = result.value)
    )
}
