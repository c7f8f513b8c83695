/*
 * Fetches the user's devices, saves the returned text with saveDevices and mirrors the outcome
 * into the shared UiState holder. registerResult and the UiState both show loading first, then the
 * outcome. A 401 with an expired token while signed in records a start time and calls login; any
 * other 401 goes to setTimingState.
 */
package app.auth2

import app.animation.bodyContains
import nl.lanlano.whistle.data.responses.StatusResponse
import app.whistle.model.ApiStatus
import app.animation.setTimingState
import app.animation.markStartTime
import android.util.Log
import app.common.MatchStorageUtils.saveDevices
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.WhistleApiResults

/**
 * Loads every device of the user. Progress is reported on registerResult, not settingsResult,
 * and mirrored into the UiState holder.
 */
internal suspend fun AuthViewModel.fetchAllDevices(
    mainActivityViewModel: MatchViewModel
) {
    Log.d(logTag, "Get all devices")

    registerResult.value = LoadingState

    // Save that call is loading
    appDataRepository.appData.uiState.value = (WhistleApiResults(status = ApiStatus.LOADING))

    // Unlike the other jobs, getUserDevices is called directly rather than through safeApiCall.
    // Its result is published on registerResult before it is inspected, so observers see
    // ApiSuccess before the devices are saved.
    val result = deviceRepository.getUserDevices()
    registerResult.value = result
    when (result) {
        LoadingState -> {}
        is ApiSuccess -> {
            Log.d(logTag, "Retrieving all devices was successful")

            saveDevices(mainActivityViewModel.mainActivity, (result.data as StatusResponse).result ?: "")

            // Save success uiState
            appDataRepository.appData.uiState.value = (WhistleApiResults(status = ApiStatus.SUCCESS, statusResponse = result.data as StatusResponse))
        }
        is Failure -> {
            Log.d(logTag, "API error occurred getUserDevices ${result.errorCode}")

            // Save error uiState
            appDataRepository.appData.uiState.value = (WhistleApiResults(status = ApiStatus.ERROR, isNetworkError = result.isNetworkError, errorCode = result.errorCode, errorBody = result.errorBody))

            resetTimeouts(false)

            //401 Renew token
            if (result.errorCode == 401) {
                // Both checks must hold for renewal. A signed-out user, or a body without
                // token_expired, goes to setTimingState with 0L instead.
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
