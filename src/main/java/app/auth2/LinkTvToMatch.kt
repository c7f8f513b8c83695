/*
 * Links a TV to a match by sending the code, secret, account id and name through the match
 * repository's safeApiCall, and reports progress on deviceResult and the shared uiState.
 * invokeSuspend marks both as loading, waits for the call and posts its result. It then branches
 * on that result: a success hands off to statusResult, while a failure is logged, may renew the
 * session on a 401, and is published as an error uiState.
 */
package app.auth2

import app.data.preferences.PasswordRequest
import app.animation.setTimingState
import app.animation.markStartTime
import app.animation.bodyContains
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.WhistleApiResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LinkTvToMatch(
    val viewModel: AuthViewModel,
    val code: String,
    val secret: String,
    val accountId: Int?,
    val accountName: String,
    val contextProvider: MatchViewModel,
) {
    suspend fun invokeSuspend() {
        val logPrefix: String = viewModel.logTag
        Log.d(logPrefix, "Link TV to match")
        // Set before the request starts so observers see the loading state ahead of the posted
        // result.
        viewModel.deviceResult.setValue(LoadingState)
        // Clears uiState to kind 0 with no payload or error while the call is pending.
        viewModel.appDataRepository.getAppData().uiState.value =
            WhistleApiResults(0, null, null, null, false, null, null)
        val repository = viewModel.matchRepository
        val match = repository.safeApiCall(
            PasswordRequest(repository, code, secret, accountId, accountName)
        )
        viewModel.deviceResult.postValue(match)

        when (match) {

            LoadingState -> {}
            is ApiSuccess -> {
                // statusResult runs in a separate coroutine on Dispatchers.IO within
                // viewModelScope, so invokeSuspend returns without waiting for it.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.statusResult(match)
                }
            }
            is Failure -> {
                Log.d(logPrefix, "API error occurred linkTV ${match.errorCode}")
                // Only a 401 triggers session handling: a signed-in user whose error body contains
                // token_expired is logged in again, and every other 401 goes to setTimingState
                // with 0L and false.
                if (match.errorCode == 401) {
                    val isSignedIn = viewModel.appDataRepository.getAppData().settings.signedIn.value
                    if (isSignedIn && bodyContains(match.errorBody, "token_expired")) {
                        Log.d(logPrefix, "Renewing signed in user access token")
                        markStartTime(viewModel.appDataRepository, viewModel, true)
                        viewModel.login(contextProvider)
                    } else {
                        setTimingState(viewModel, 0L, false, contextProvider)
                    }
                }
                viewModel.appDataRepository.getAppData().uiState.value = WhistleApiResults(
                    2,
                    null,
                    null,
                    null,
                    match.isNetworkError,
                    match.errorCode,
                    match.errorBody
                )
                viewModel.resetTimeouts(false)
                viewModel.appDataRepository.getAppData().uiState.value = WhistleApiResults(
                    2,
                    null,
                    null,
                    null,
                    match.isNetworkError,
                    match.errorCode,
                    match.errorBody
                )
                viewModel.resetTimeouts(false)
            }
        }
    }
}
