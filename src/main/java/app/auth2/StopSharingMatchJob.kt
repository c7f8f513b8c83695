/*
 * Asks the match repository to stop sharing a match by its code and reports the outcome on
 * deviceResult and the UiState holder. Success work runs in unlinkSuccess, on a coroutine launched
 * in viewModelScope on the IO dispatcher, so this function returns before that work finishes. On a
 * failure other than 401, the shared-match state is cleared just as on success, but with an error
 * UiState.
 */
package app.auth2

import app.animation.bodyContains
import app.whistle.model.ApiStatus
import app.animation.setTimingState
import app.animation.markStartTime
import android.util.Log
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.SharingLinkingMatch
import app.whistle.model.WhistleApiResults
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Stops sharing the match with this code. Progress is reported on deviceResult.
 */
internal suspend fun AuthViewModel.stopSharingMatch(
    matchCode: String,
    mainActivityViewModel: MatchViewModel
) {
    Log.d(logTag, "Stop sharing match")

    deviceResult.value = LoadingState

    // Save that call is loading
    appDataRepository.appData.uiState.value = (WhistleApiResults(status = ApiStatus.LOADING))

    val result = matchRepository.safeApiCall {
        matchRepository.stopShareMatch(matchCode)
    }
    deviceResult.value = result
    when (result) {
        LoadingState -> {}
        is ApiSuccess -> {
            // Until the launched unlinkSuccess sets success, the UiState still shows the loading
            // state set above.
            viewModelScope.launch(Dispatchers.IO) {
                unlinkSuccess(result, mainActivityViewModel)
            }
        }
        is Failure -> {
            val message = "API error occurred stopShareMatch ${result.errorCode}"
            Log.d(logTag, message)

            // Save error uiState
            appDataRepository.appData.uiState.value = (WhistleApiResults(status = ApiStatus.ERROR, isNetworkError = result.isNetworkError, errorCode = result.errorCode, errorBody = result.errorBody))

            resetTimeouts(false)

            //401 Renew token
            if (result.errorCode == 401) {
                if (appDataRepository.appData.settings.signedIn.value == true && bodyContains(result.errorBody, "token_expired")) {
                    Log.d(logTag, "Renewing signed in user access token")

                    markStartTime(appDataRepository, this, true)

                    login(mainActivityViewModel)
                } else {
                    setTimingState(this, 0L, false, mainActivityViewModel)
                }
            } else {
                appDataRepository.sharingLinkingMatch = SharingLinkingMatch(null, false, false)
                linkSharedMatch(appDataRepository.sharingLinkingMatch)
            }
        }
    }
}
