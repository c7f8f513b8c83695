/*
 * Sends the new password through userRepository and reports the outcome on userResult and on the
 * shared uiState, which is cleared before the request. A success goes to statusResult in a new
 * viewModelScope coroutine on Dispatchers.IO. That coroutine calls resetTimeouts(false) and then
 * publishes SUCCESS, so until it runs uiState stays at the empty WhistleApiResults. A failure
 * publishes ERROR with the network flag, code and body, then calls resetTimeouts(false). A
 * signed-in 401 with "token_expired" renews through markStartTime and login; any other 401 goes to
 * setTimingState, and both receive onResult.
 */
package app.auth2

import app.animation.setTimingState
import app.animation.markStartTime
import app.animation.bodyContains
import app.whistle.model.ApiStatus
import android.util.Log
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.WhistleApiResults
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// User api calls
//
// Change password api calls

/**
 * Sends an API request to update the password and responds with the result.
 *
 * @param password A [String] of the new user password.
 */
internal suspend fun AuthViewModel.updatePassword(
    password: String,
    onResult: RetryAction
) {
    Log.d(logTag, "User update password")
    userResult.value = LoadingState
    appDataRepository.appData.uiState.value = WhistleApiResults()
    val result = userRepository.updatePassword(password)
    userResult.value = result
    when (result) {
        LoadingState -> {}
        is ApiSuccess -> {
            viewModelScope.launch(Dispatchers.IO) { statusResult(result) }
        }
        is Failure -> {
            Log.d(logTag, "API error occurred userUpdatePassword ${result.errorCode}")
            appDataRepository.appData.uiState.value = WhistleApiResults(
                status = ApiStatus.ERROR,
                isNetworkError = result.isNetworkError,
                errorCode = result.errorCode,
                errorBody = result.errorBody
            )
            resetTimeouts(false)
            // Only 401 has follow-up; a 500, for example, ends with just the ERROR state.
            when (result.errorCode) {
                401 -> {
                    if (appDataRepository.appData.settings.signedIn.value == true && bodyContains(result.errorBody, "token_expired")) {
                        Log.d(logTag, "Renewing signed in user access token")
                        markStartTime(appDataRepository, this, true)
                        login(onResult)
                    }
                    else {
                        setTimingState(this, 0, false, onResult)
                    }
                }
            }
        }
    }
}
