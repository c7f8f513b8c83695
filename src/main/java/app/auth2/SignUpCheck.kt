/*
 * Sends passkey sign-up data (passkey payload, challenge, email address and a language code)
 * through the user repository and routes the outcome. The raw result goes to templateResult. On
 * success passkeyResultHandler2 runs in a new IO coroutine and publishes status 1. On failure
 * apiResults gets status 2. A 401 then either renews the token through login or resets the timing
 * state, with callback passed as the MatchViewModel for both.
 */
package app.auth2

import app.data.preferences.PasswordRequest
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.animation.bodyContains
import app.animation.markStartTime
import app.animation.setTimingState
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.WhistleApiResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

suspend fun signUpCheck(viewModel: AuthViewModel, firstName: String, lastName: String, dateOfBirth: String, userName: String, passkeyData: String, challenge: String, emailAddress: String, callback: MatchViewModel) {
    Log.d(viewModel.logTag, "SignUp check")
    viewModel.templateResult.value = LoadingState
    viewModel.getAppDataRepository().getAppData().apiResults.value = WhistleApiResults(0, null, null, null, false, null, null)
    // Only an exact default locale string of nl_NL gives NL; nl_BE or en_US both give EN.
    val language = if (Locale.getDefault().toString() == "nl_NL") { "NL" } else { "EN" }
    val response = viewModel.getUserRepository().safeApiCall(PasswordRequest(viewModel.getUserRepository(), passkeyData, challenge, emailAddress, language, 2))
    viewModel.templateResult.postValue(response)
    if (response is ApiSuccess) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // launch returns immediately, so signUpCheck ends before status 1 is published and
            // apiResults stays at 0 until the handler runs.
            passkeyResultHandler2(response, viewModel)
        }
    } else if (response is Failure) {
        Log.d(viewModel.logTag, "API error occurred signUpPasskey " + response.errorCode)
        // Status 2 carries the network flag (false when absent), the error code and the error
        // body.
        viewModel.getAppDataRepository().getAppData().apiResults.value = WhistleApiResults(2, null, null, null, (response as? Failure)?.isNetworkError ?: false, (response as? Failure)?.errorCode, (response as? Failure)?.errorBody)
        viewModel.resetTimeouts(false)
        // A 401 for a signed-in user with token_expired in the body renews via login; any other
        // 401 calls setTimingState with 0L.
        if (response.errorCode != null && (response.errorCode == 401)) {
            if (viewModel.getAppDataRepository().getAppData().settings.signedIn.value && bodyContains(response.errorBody, "token_expired")) {
                Log.d(viewModel.logTag, "Renewing signed in user access token")
                markStartTime(viewModel.getAppDataRepository(), viewModel, true)
                viewModel.login(callback)
            } else {
                setTimingState(viewModel, 0L, false, callback)
            }
        }
    }
}
