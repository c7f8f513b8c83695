/*
 * Asks the match repository to unlink one device from a match. The outcome goes to deviceResult
 * and, for errors, to the UiState holder. Success is handed to unlinkSuccess in an IO coroutine in
 * viewModelScope, which sets the success UiState later. Failures follow the shared 401
 * token-renewal path; unlike stopSharingMatch, other errors leave sharingLinkingMatch as it is.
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
import app.whistle.model.WhistleApiResults
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Unlinks one device from a match. Unlike the other jobs, no loading UiState is set here; only
 * deviceResult shows loading.
 */
internal suspend fun AuthViewModel.unlinkDevice(
    matchCode: String,
    deviceId: String,
    mainActivityViewModel: MatchViewModel
) {
    Log.d(logTag, "Unlink device from match")

    deviceResult.value = LoadingState

    val result = matchRepository.safeApiCall {
        matchRepository.unlinkDevice(matchCode, deviceId)
    }
    deviceResult.value = result
    when (result) {
        LoadingState -> {}
        is ApiSuccess -> {
            // The launch returns at once, so deviceResult shows ApiSuccess while
            // sharingLinkingMatch is still being reset in the background.
            viewModelScope.launch(Dispatchers.IO) {
                unlinkSuccess(result, mainActivityViewModel)
            }
        }
        is Failure -> {
            val message = "API error occurred unlinkDevice ${result.errorCode}"
            Log.d(logTag, message)

            // Save error uiState
            appDataRepository.appData.uiState.value = (WhistleApiResults(status = ApiStatus.ERROR, isNetworkError = result.isNetworkError, errorCode = result.errorCode, errorBody = result.errorBody))

            // This runs on every failure, before the 401 check, whether or not login is retried.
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
            }
        }
    }
}
