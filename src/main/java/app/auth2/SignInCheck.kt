/*
 * Checks an email for sign-in against the user repository and routes the outcome. The raw result
 * goes to templateResult. apiResults starts at status 0 and moves to status 2 on failure. On
 * success a PasskeyResultHandler runs in a new IO coroutine, so this function returns before that
 * handler finishes. A 401 failure follows the renew-or-reset rule: login when signed in and the
 * body has token_expired, setTimingState with 0L otherwise.
 */
package app.auth2

import app.data.preferences.UserCheckRequest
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

suspend fun signInCheck(viewModel: AuthViewModel, email: String, matchViewModel: MatchViewModel) {
    Log.d(viewModel.logTag, "SignIn check")
    viewModel.templateResult.value = LoadingState
    viewModel.getAppDataRepository().getAppData().apiResults.value = WhistleApiResults(0, null, null, null, false, null, null)
    val response = viewModel.getUserRepository().safeApiCall(UserCheckRequest(viewModel.getUserRepository(), email, 6))
    viewModel.templateResult.postValue(response)
    if (response is ApiSuccess) {
        // Any status update after success comes from the handler, not from this function, so
        // apiResults stays at 0 until it runs.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            PasskeyResultHandler(response, viewModel).run()
        }
    } else if (response is Failure) {
        Log.d(viewModel.logTag, "API error occurred signUpActivate " + response.errorCode)
        // Status 2 carries the network flag (false when absent), the error code and the error
        // body.
        viewModel.getAppDataRepository().getAppData().apiResults.value = WhistleApiResults(2, null, null, null, (response as? Failure)?.isNetworkError ?: false, (response as? Failure)?.errorCode, (response as? Failure)?.errorBody)
        viewModel.resetTimeouts(false)
        // Non-401 failures end after resetTimeouts with no token or timing change.
        if (response.errorCode != null && (response.errorCode == 401)) {
            if (viewModel.getAppDataRepository().getAppData().settings.signedIn.value && bodyContains(response.errorBody, "token_expired")) {
                Log.d(viewModel.logTag, "Renewing signed in user access token")
                markStartTime(viewModel.getAppDataRepository(), viewModel, true)
                viewModel.login(matchViewModel)
            } else {
                setTimingState(viewModel, 0L, false, matchViewModel)
            }
        }
    }
}
