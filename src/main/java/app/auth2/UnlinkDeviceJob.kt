package app.auth2

import android.util.Log
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.UiState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Unlinks one device from a match. Unlike the other jobs, no loading UiState is set here; only
 * _deviceResult shows loading.
 */
internal suspend fun AuthViewModel.unlinkDevice(
    matchCode: String,
    deviceId: String,
    mainActivityViewModel: MatchViewModel
) {
    Log.d(TAG, "Unlink device from match")

    _deviceResult.value = LoadingState

    val result = matchRepository.safeApiCall {
        matchRepository.unlinkDevice(matchCode, deviceId)
    }
    _deviceResult.value = result
    when (result) {
        is ApiSuccess -> {
            // Success handling runs in its own IO coroutine, so it can finish after this function
            // returns.
            viewModelScope.launch(Dispatchers.IO) {
                unlinkSuccess(result, mainActivityViewModel)
            }
        }
        is Failure -> {
            val message = "API error occurred unlinkDevice ${result.code}"
            Log.d(TAG, message)

            // Save error uiState
            appDataRepository.uiStateHolder.setUiState(UiState(error = true, isNetworkError = result.isNetworkError, errorCode = result.code, errorbody = result.errorBody))

            resetTimeouts(false)

            //401 Renew token
            if (result.code == 401) {
                // Non-401 failures leave the sharing state unchanged here, unlike
                // stopSharingMatch.
                if (appDataRepository.uiStateHolder.settings.isSignedIn.value == true && appDataRepository.session.body?.contains("token_expired") == true) {
                    Log.d(TAG, "Renewing signed in user access token")

                    appDataRepository.markStartTime(this, true)

                    login(mainActivityViewModel)
                } else {
                    this.setTimingState(0L, false, mainActivityViewModel)
                }
            }
        }
    }
}
