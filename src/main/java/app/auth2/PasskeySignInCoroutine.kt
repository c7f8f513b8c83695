/*
 * Runs one passkey sign-in request and publishes its progress to the shared app data. It sets
 * status 0 before the call, stores the raw result in matchResult afterwards, and on failure sets
 * status 2 with the error details. A success is handed to PasskeyUserSignInHandler on an IO
 * coroutine, so run() can return before status 1 is published.
 */
package app.auth2

import app.animation.bodyContains
import app.animation.setTimingState
import app.animation.markStartTime
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.WhistleApiResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PasskeySignInCoroutine(
    private val viewModel: AuthViewModel,
    private val email: String,
    private val sessionId: String,
    private val challenge: String,
    private val clientData: String,
    private val signature: String,
    private val onResult: MatchViewModel
) {
    suspend fun run() {
        Log.d(viewModel.getLogTag(), "SignIn Passkey")
        // LoadingState is published before the suspending call, so observers can show progress
        // while the request runs.
        viewModel.matchResult.value = LoadingState
        viewModel.getAppDataRepository().getAppData().apiResults.value = WhistleApiResults(
            status = 0
        )

        val result = viewModel.getUserRepository().signInPasskey(
            email, sessionId, challenge, clientData, signature
        )
        viewModel.matchResult.value = result
        when (result) {
            is ApiSuccess -> {
                // The handler is launched in viewModelScope rather than awaited, so it is
                // cancelled along with the view model and does not hold up this method's return.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    PasskeyUserSignInHandler(
                        result = result,
                        viewModel = viewModel
                    ).run()
                }
            }
            is Failure -> {
                Log.d(viewModel.getLogTag(), "API error occurred signInPasskey ${result.errorCode}")
                viewModel.getAppDataRepository().getAppData().apiResults.value = WhistleApiResults(
                    status = 2,
                    isNetworkError = result.isNetworkError,
                    errorCode = result.errorCode,
                    errorBody = result.errorBody
                )
                viewModel.resetTimeouts(false)

                // Only a 401 is acted on. For a user who is already signed in and whose error body
                // contains token_expired, the start time is marked and a fresh login is run with
                // onResult. Any other 401 calls setTimingState with 0 and false.
                when (result.errorCode) {
                    401 -> {
                        if (viewModel.getAppDataRepository().getAppData().settings.signedIn.value as Boolean && bodyContains(result.errorBody, "token_expired")) {
                            Log.d(viewModel.getLogTag(), "Renewing signed in user access token")
                            markStartTime(viewModel.getAppDataRepository(), viewModel, true)
                            viewModel.login(onResult)
                        } else {
                            setTimingState(viewModel, 0L, false, onResult)
                        }
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }
}
