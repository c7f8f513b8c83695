/*
 * Fetches a template by name and language through templateRepository and reports the outcome on
 * syncResult and on the shared uiState, which is cleared before the request. A success sets
 * uiState to SUCCESS with the response cast to StatusResponse. A failure sets ERROR with the
 * failure's network flag, code and body, then calls resetTimeouts(false). A 401 from a signed-in
 * user whose body contains "token_expired" leads to markStartTime and login with onResult; any
 * other 401 goes to setTimingState with onResult. Other error codes stop once ERROR is published.
 */
package app.auth2

import nl.lanlano.whistle.data.responses.StatusResponse
import app.animation.setTimingState
import app.animation.markStartTime
import app.animation.bodyContains
import app.whistle.model.ApiStatus
import android.util.Log
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.WhistleApiResults

// Template api calls

/**
 * Sends an API request to retrieves a template by name and language and responds with the result.
 *
 * @param templateName A [String] of the template.
 * @param languageCode The language code to use.
 */
internal suspend fun AuthViewModel.retrieveTemplate(
    templateName: String,
    languageCode: String,
    onResult: RetryAction
) {
    Log.d(logTag, "Start retrieving template")
    // This call reports on syncResult, while the password and role calls use userResult.
    syncResult.value = LoadingState
    appDataRepository.appData.uiState.value = WhistleApiResults()
    val result = templateRepository.retrieveTemplate(templateName, languageCode)
    syncResult.value = result
    when (result) {
        LoadingState -> {}
        is ApiSuccess -> {
            Log.d(logTag, "Retrieving template was successfull")
            // Success is published right here on the caller's coroutine, and this path calls no
            // resetTimeouts, unlike the user calls that go through statusResult.
            appDataRepository.appData.uiState.value = WhistleApiResults(
                status = ApiStatus.SUCCESS,
                statusResponse = result.data as StatusResponse
            )
        }
        is Failure -> {
            val message = "API error occurred retrieveTemplate ${result.errorCode}"
            Log.d(logTag, message)
            appDataRepository.appData.uiState.value = WhistleApiResults(
                status = ApiStatus.ERROR,
                isNetworkError = result.isNetworkError,
                errorCode = result.errorCode,
                errorBody = result.errorBody
            )
            resetTimeouts(false)
            when (result.errorCode) {
                401 ->  {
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
