/*
 * Links a device to a match through matchRepository and reports the outcome on deviceResult and as
 * a WhistleApiResults in the shared uiState, with status 0 before the call, 1 on success and 2 on
 * failure. On success the rest runs in an IO coroutine, where the response's result code decides
 * how SharingLinkingMatch is set and, for "-2" and "1", returned match JSON replaces and saves the
 * fragment's match state. On failure the sharing state is cleared, and a 401 leads to login or
 * setTimingState.
 */
package app.auth2

import app.animation.setTimingState
import app.animation.markStartTime
import app.animation.bodyContains
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.common.MatchStorageUtils
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.SharingLinkingMatch
import app.whistle.model.WhistleApiResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.lanlano.whistle.data.responses.StatusResponse

internal suspend fun AccountViewModel.linkDeviceSuspend(deviceId: String?, linkCode: String?, fragment: MatchViewModel) {
    Log.d(logTag, "Link device to match")
    deviceResult.postValue(LoadingState)
    val basicApiResults = WhistleApiResults(
        status = 0, statusResponse = null, isNetworkError = false,
        errorCode = null, errorBody = null
    )
    appDataRepository.appData.uiState.value = basicApiResults
    // Null deviceId or linkCode are sent as empty strings. The result is stored before branching,
    // so a result that is neither ApiSuccess nor Failure only reaches deviceResult.
    val result = matchRepository.linkDevice(deviceId ?: "", linkCode ?: "")
    this.deviceResult.value = result
    if (result is ApiSuccess) {

        // The launched coroutine is not awaited, so the success uiState is written only when it
        // finishes, possibly after this function has returned.
        viewModelScope.launch(Dispatchers.IO) {
            // Process the response data; results "1" and "-2" may carry match data to restore
            val resultCode = (result.data as StatusResponse).result
            when (resultCode) {
                "-2" -> {
                    // Without matchdata the match state is left as it is, but the sharing state is
                    // still set to linked.
                    if ((result.data as StatusResponse).matchdata != null) {
                        val matchJson = (result.data as StatusResponse).matchdata!!
                        fragment.matchState = MatchStorageUtils.jsonToMatch(fragment.mainActivity.applicationContext, matchJson)
                        // The listener and sync flags are set on the newly parsed state before
                        // saving, so the stored "match_current" copy carries them. The NTP offset
                        // comes from fragment.lastUpdateTime.
                        fragment.matchState.addListener(fragment.matchListener)
                        fragment.matchState.setNtpHostSynced(false)
                        fragment.matchState.setNtpClientSynced(true)
                        fragment.matchState.setNtpOffset(fragment.lastUpdateTime)
                        fragment.matchState.setRecalcPending(true)
                        MatchStorageUtils.saveMatch(fragment.mainActivity.applicationContext, fragment.matchState, "match_current")
                    }
                    appDataRepository.setSharingLinkingMatch(SharingLinkingMatch(deviceId, false, true))
                }
                "-1" -> {
                    // Result "-1" records no device and not linked, the same value the failure
                    // path sets.
                    appDataRepository.setSharingLinkingMatch(SharingLinkingMatch(null, false, false))
                }
                "1" -> {
                    if ((result.data as StatusResponse).matchdata != null) {
                        val matchJson = (result.data as StatusResponse).matchdata!!
                        fragment.matchState = MatchStorageUtils.jsonToMatch(
                            fragment.mainActivity.applicationContext,
                            matchJson
                        )
                        fragment.matchState.addListener(fragment.matchListener)
                        fragment.matchState.setNtpHostSynced(false)
                        fragment.matchState.setNtpClientSynced(true)
                        fragment.matchState.setNtpOffset(fragment.lastUpdateTime)
                        fragment.matchState.setRecalcPending(true)
                        MatchStorageUtils.saveMatch(
                            fragment.mainActivity.applicationContext,
                            fragment.matchState, "match_current"
                        )
                    }
                    appDataRepository.setSharingLinkingMatch(
                        SharingLinkingMatch(
                            deviceId, false,
                            true
                        )
                    )
                }
                else -> {
                    Log.d(logTag, "Set sharingLinkingMatch to linked")
                    // Any other code becomes the id itself: a result of "7" stores
                    // SharingLinkingMatch("7", false, true).
                    appDataRepository.setSharingLinkingMatch(SharingLinkingMatch(resultCode.toString(), false, true))
                }
            }
            // This runs after the when, so it receives whichever value the branch just stored.
            linkSharedMatch(appDataRepository.sharingLinkingMatch)
            resetTimeouts(false)
            val succesApiResults = WhistleApiResults(
                status = 1, statusResponse = (result.data as StatusResponse),
                isNetworkError = false,
                errorCode = null, errorBody = null
            )
            appDataRepository.appData.uiState.value = succesApiResults
        }
    } else if (result is Failure) {
        Log.d(logTag, "API error occurred linkDevice " + result.errorCode)
        val failureApiResults = WhistleApiResults(
            status = 2, statusResponse = null, isNetworkError = result.isNetworkError,
            errorCode = result.errorCode, errorBody = result.errorBody
        )
        appDataRepository.appData.uiState.value = failureApiResults
        resetTimeouts(false)
        // The sharing state is cleared and handed to linkSharedMatch, as after a successful link.
        appDataRepository.setSharingLinkingMatch(SharingLinkingMatch(null, false, false))
        linkSharedMatch(appDataRepository.sharingLinkingMatch)
        val errorCode: Int? = result.errorCode
        // Only a 401 gets further handling. Other error codes stop after the steps above.
        if (errorCode == 401) {
            // Comparing with true treats a null signedIn value as signed out.
            val isSignedIn = appDataRepository.getAppData().settings.signedIn.value == true
            val errorContent = result.errorBody
            val tokenExpired = bodyContains(errorContent, "token_expired")
            // A signed-in user whose error body contains token_expired gets markStartTime and a
            // new login. Any other 401 calls setTimingState with 0 and false.
            if (isSignedIn == true && tokenExpired == true) {
                Log.d(logTag, "Renewing signed in user access token")
                markStartTime( appDataRepository, this, true)
                login(fragment)
            } else
                setTimingState(this, 0, false, fragment)
        }
    }
}
