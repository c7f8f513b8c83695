/*
 * Ends the session on the server and reports the outcome. uiState is emptied and userResult shows
 * loading before the request, and userResult holds the result after it. On success the timeouts
 * are reset and the StatusResponse is published on uiState; on failure the call goes to
 * handleApiFailure.
 */
package app.auth2

import android.util.Log
import app.data.preferences.AccountRequest
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.ApiStatus
import app.whistle.model.WhistleApiResults
import nl.lanlano.whistle.data.responses.StatusResponse

/**
 * Ends the user's session on the server (SignOutAction launches it). On success the account screen
 * (AccountResultsCollector) runs logout, which wipes the account's local data.
 */
class SignOut(
    private val viewModel: AccountViewModel,
    private val host: RetryAction
) {
    suspend operator fun invoke() {
        Log.d(viewModel.logTag, "User sign out")
        viewModel.userResult.value = LoadingState
        viewModel.getAppDataRepository().getAppData().uiState.value = WhistleApiResults()
        // AccountRequest kind 2 is the sign-out call. Kind 0 deletes the profile picture and kind
        // 1 loads the passkeys.
        val result = viewModel.getUserRepository().safeApiCall(AccountRequest(viewModel.getUserRepository(), 2))
        viewModel.userResult.value = result
        when (result) {
            is ApiSuccess -> {
                viewModel.resetTimeouts(false)
                // The cast expects a successful reply to carry a StatusResponse; any other data
                // type throws ClassCastException.
                viewModel.getAppDataRepository().getAppData().uiState.value =
                    WhistleApiResults(status = ApiStatus.SUCCESS, statusResponse = result.data as StatusResponse)
            }

            is Failure -> viewModel.handleApiFailure("signOut", result, host)

            LoadingState -> {}
        }
    }
}
