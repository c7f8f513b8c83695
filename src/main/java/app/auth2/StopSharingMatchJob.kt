package app.auth2

import android.util.Log
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.SharingLinkingMatch
import app.whistle.model.UiState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Stops sharing the match with this code. Progress is reported on _deviceResult.
 */
internal suspend fun AuthViewModel.stopSharingMatch(
    matchCode: String,
    mainActivityViewModel: MatchViewModel
) {
    Log.d(TAG, "Stop sharing match")

    _deviceResult.value = LoadingState

    // Save that call is loading
    appDataRepository.uiStateHolder.setUiState(UiState(loading = true))

    val result = matchRepository.safeApiCall {
        matchRepository.stopShareMatch(matchCode)
    }
    _deviceResult.value = result
    when (result) {
        is ApiSuccess -> {
            // The success work runs in a separate IO coroutine. This function can return before
            // the sharing state is reset and before the success UiState is set.
            viewModelScope.launch(Dispatchers.IO) {
                unlinkSuccess(result, mainActivityViewModel)
            }
        }
        is Failure -> {
            val message = "API error occurred stopShareMatch ${result.code}"
            Log.d(TAG, message)

            // Save error uiState
            appDataRepository.uiStateHolder.setUiState(UiState(error = true, isNetworkError = result.isNetworkError, errorCode = result.code, errorbody = result.errorBody))

            resetTimeouts(false)

            //401 Renew token
            if (result.code == 401) {
                // Login is retried only for a signed-in user with an expired token. Other 401s
                // reset the timing state to zero.
                if (appDataRepository.uiStateHolder.settings.isSignedIn.value == true && appDataRepository.session.body?.contains("token_expired") == true) {
                    Log.d(TAG, "Renewing signed in user access token")

                    appDataRepository.markStartTime(this, true)

                    login(mainActivityViewModel)
                } else {
                    this.setTimingState(0L, false, mainActivityViewModel)
                }
            } else {
                // Other failures still mark the match as not linked, as success would, while the
                // UiState stays in error.
                appDataRepository.sharingLinkingMatch = SharingLinkingMatch(null, false, false)
                linkSharedMatch(appDataRepository.linkingMatch)
            }
        }
    }
}
