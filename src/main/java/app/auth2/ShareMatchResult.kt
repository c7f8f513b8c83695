/*
 * Applies a successful share response: it records whether the match is linked, passes that state
 * to linkSharedMatch, stops loading and publishes the response into uiState. When started from
 * shareMatch it runs on an IO coroutine.
 */
package app.auth2

import android.util.Log
import app.common.MatchStorageUtils
import app.data.preferences.ApiSuccess
import app.whistle.model.SharingLinkingMatch
import app.whistle.model.WhistleApiResults
import nl.lanlano.whistle.data.responses.StatusResponse

internal suspend fun AccountViewModel.shareMatchResult(apiResult: ApiSuccess, owner: MatchViewModel) {
    val status = apiResult.data as StatusResponse
    // A result of "-2" stores an unshared state; any other value, such as "17", is stored as the
    // link id with the shared flag true.
    if (status.result == "-2") {
        getAppDataRepository().setSharingLinkingMatch(SharingLinkingMatch(null, false, false))
    } else {
        Log.d(logTag, "Set sharingLinkingMatch to shared")
        // The shared match is stored, so a restart resumes it with its sharing state.
        MatchStorageUtils.saveMatch(owner.mainActivity, owner.matchState, "match_current")
        getAppDataRepository().setSharingLinkingMatch(SharingLinkingMatch(status.result.toString(), true, false))
    }
    linkSharedMatch(getAppDataRepository().getSharingLinkingMatch())
    loading.value = false
    val appData = getAppDataRepository()
    appData.getAppData().uiState.value = WhistleApiResults(1, apiResult.data as StatusResponse?, null, null, false, null, null)
}
