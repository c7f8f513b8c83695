/*
 * Sends the user's reasons for removing the account and reports the outcome. userResult shows
 * loading first and then holds the call's result. On success the timeouts are reset and the
 * StatusResponse is published on uiState; on failure the call takes handleApiFailure's path.
 */
package app.auth2

import android.util.Log
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.ApiStatus
import app.whistle.model.WhistleApiResults
import nl.lanlano.whistle.data.responses.StatusResponse

/**
 * Sends the reasons the user gave for removing the account (EmailMatchAction launches it), each
 * option 1 when chosen and 0 when not, in their numbered order.
 */
class SignOffFeedback(
    private val viewModel: AccountViewModel,
    private val email: String,
    private val option1: Int,
    private val option2: Int,
    private val option3: Int,
    private val option4: Int,
    private val option5: Int,
    private val option6: Int,
    private val option7: Int,
    private val host: RetryAction
) {
    /**
     * uiState is not emptied before this call, unlike in SignOffRequest and SignOut, so its
     * earlier value stays visible until the call returns.
     */
    suspend operator fun invoke() {
        Log.d(viewModel.logTag, "User sign off feedback")
        viewModel.userResult.value = LoadingState
        val result = viewModel.getUserRepository().signOffFeedback(email, option1, option2, option3, option4, option5, option6, option7)
        viewModel.userResult.value = result
        when (result) {
            is ApiSuccess -> {
                viewModel.resetTimeouts(false)
                viewModel.getAppDataRepository().getAppData().uiState.value =
                    WhistleApiResults(status = ApiStatus.SUCCESS, statusResponse = result.data as StatusResponse)
            }

            is Failure -> viewModel.handleApiFailure("signOffFeedback", result, host)

            // This branch does nothing; it only makes the when cover every kind of result.
            LoadingState -> {}
        }
    }
}
