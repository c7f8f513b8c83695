package app.auth2

import android.util.Log
import app.common.MatchStorageUtils.saveDevices
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.UiState

/**
 * Loads every device of the user. Progress is reported on _registerResult, not _settingsResult,
 * and mirrored into the UiState holder.
 */
internal suspend fun AuthViewModel.fetchAllDevices(
    mainActivityViewModel: MatchViewModel
) {
    Log.d(TAG, "Get all devices")

    _registerResult.value = LoadingState

    // Save that call is loading
    appDataRepository.uiStateHolder.setUiState(UiState(loading = true))

    val result = deviceRepository.getUserDevices()
    _registerResult.value = result
    when (result) {
        is ApiSuccess -> {
            Log.d(TAG, "Retrieving all devices was successful")

            // A null result is stored as an empty string, so saveDevices always receives a value.
            saveDevices(mainActivityViewModel.mainActivity, result.value.result ?: "")

            // Save success uiState
            appDataRepository.uiStateHolder.setUiState(UiState(success = true, response = result.value))
        }
        is Failure -> {
            Log.d(TAG, "API error occurred getUserDevices ${result.code}")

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
            }

        }
    }
}
