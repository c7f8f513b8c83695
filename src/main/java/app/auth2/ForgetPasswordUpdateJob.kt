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
import java.util.Locale

// Forget password update api call

/**
 * Sends an API request to update the password and responds with the result.
 *
 * @param email A [String] of the user email address.
 * @param currentPassword A [String] of the current user password.
 * @param password A [String] of the new user password.
 * @param onResult Passed on when the access token has to be renewed or the timing state is set.
 */
internal suspend fun AuthViewModel.forgetPasswordUpdate(
    email: String,
    currentPassword: String,
    password: String,
    onResult: RetryAction) {
    Log.d(logTag, "User forget password update")
    // Marks the call as loading and clears the previous UI result before the request, so observers
    // never see an outcome from an earlier call.
    userResult.value = LoadingState
    appDataRepository.appData.uiState.value = WhistleApiResults()
    // Only a default locale of exactly nl_NL maps to NL. Every other locale, including other Dutch
    // ones such as nl_BE, falls back to EN.
    val languageCode = if (Locale.getDefault().toString() == "nl_NL") "NL" else "EN"
    val result = userRepository.forgetPasswordUpdate(email, currentPassword, password, languageCode)
    userResult.value = result
    when (result) {
        LoadingState -> {}
        is ApiSuccess -> {
            // The success is published from a separate coroutine on the IO dispatcher, so this
            // function returns without waiting for it.
            viewModelScope.launch(Dispatchers.IO) { statusResult(result) }
        }
        is Failure -> {
            val message = "API error occurred userForgetPasswordUpdate ${result.errorCode}"
            Log.d(logTag, message)
            appDataRepository.appData.uiState.value = WhistleApiResults(
                status = ApiStatus.ERROR,
                isNetworkError = result.isNetworkError,
                errorCode = result.errorCode,
                errorBody = result.errorBody
            )
            // Timeouts are reset for every failure, before the 401 handling below.
            resetTimeouts(false)
            when (result.errorCode) {
                401 -> {
                    // On a 401, a login runs only while signed in and the stored session error
                    // body contains token_expired. Any other 401 sets the timing state to 0. Other
                    // error codes end once the error is published.
                    if (appDataRepository.appData.settings.signedIn.value == true && bodyContains(result.errorBody, "token_expired")) {
                        Log.d(logTag, "Renewing signed in user access token")
                        markStartTime(appDataRepository, this@forgetPasswordUpdate, true)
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
