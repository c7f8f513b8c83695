/*
 * Sends a forgotten-password reset request for one email address and reports its progress and
 * outcome through the view model's observable state. invokeSuspend first marks userResult as
 * loading and clears the shared uiState. It then calls the user repository and stores whatever
 * result comes back in userResult. A success is handed to ForgotPasswordSuccessCoroutine on a
 * separate IO coroutine. A failure is written into uiState and the timeouts are reset. A 401 then
 * leads either to a fresh login or to setTimingState.
 */
package app.auth2

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.animation.bodyContains
import app.animation.markStartTime
import app.animation.setTimingState
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.WhistleApiResults
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForgotPasswordRequestCoroutine(
    private val viewModel: AuthViewModel,
    private val email: String,
    private val owner: MatchViewModel
) {
    suspend fun invokeSuspend() {
        Log.d(viewModel.logTag, "User forget password request")
        // Both values are reset before the network call, so observers see a loading state and not
        // the outcome of an earlier request.
        viewModel.userResult.value = LoadingState()
        viewModel.getAppDataRepository().appData.uiState.value = WhistleApiResults()

        // The match is exact on the whole locale string: nl_NL gives "NL", while nl_BE or en_US
        // give "EN".
        val lang = if (Locale.getDefault().toString() == "nl_NL") "NL" else "EN"
        val result = viewModel.getUserRepository().forgetPasswordRequestReset(email, lang)

        // Update UI state based on success or failure
        viewModel.userResult.value = result
        if (result is ApiSuccess) {
            // The success work runs in its own coroutine in viewModelScope on Dispatchers.IO, so
            // this method returns without waiting for it.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                ForgotPasswordSuccessCoroutine(result, viewModel).invokeSuspend()
            }
        } else if (result is Failure) {
            Log.d(viewModel.logTag, "API error occurred userForgetPasswordRequestReset " + result.errorCode)
            viewModel.getAppDataRepository().appData.uiState.value = WhistleApiResults(
                status = 2,
                isNetworkError = result.isNetworkError,
                errorCode = result.errorCode,
                errorBody = result.errorBody
            )
            viewModel.resetTimeouts()
            // Only a 401 starts the re-authentication path; other codes, and network errors whose
            // errorCode is null, end after the uiState update.
            if (result.errorCode != null && result.errorCode!! == 401) {
                // Renewal needs both a signed-in user and an error body containing
                // "token_expired"; any other 401 goes to setTimingState with 0L and false.
                if (viewModel.getAppDataRepository().appData.settings.signedIn.value && bodyContains(result.errorBody, "token_expired")) {
                    Log.d(viewModel.logTag, "Renewing signed in user access token")
                    markStartTime(viewModel.getAppDataRepository(), viewModel, true)
                    viewModel.login(owner)
                } else {
                    setTimingState(viewModel, 0L, false, owner)
                }
            }
        }
    }
}
