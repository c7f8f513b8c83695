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
 * Removes the user's profile picture on the server (TemplateActionLambda kind 1 launches it). The
 * profile screen clears the shown picture and the stored name once uiState reports success
 * (AccountProfileEffect).
 */
class DeleteProfilePicture(
    private val viewModel: AccountViewModel,
    private val host: RetryAction
) {
    suspend operator fun invoke() {
        Log.d(viewModel.logTag, "Delete profile picture")
        viewModel.profileResult.value = LoadingState
        viewModel.getAppDataRepository().getAppData().uiState.value = WhistleApiResults()
        val result = viewModel.getUserRepository().safeApiCall(AccountRequest(viewModel.getUserRepository(), 0))
        viewModel.profileResult.value = result
        when (result) {
            is ApiSuccess -> {
                viewModel.resetTimeouts(false)
                viewModel.getAppDataRepository().getAppData().uiState.value =
                    WhistleApiResults(status = ApiStatus.SUCCESS, statusResponse = result.data as StatusResponse)
            }

            is Failure -> viewModel.handleApiFailure("deleteProfilePicture", result, host)

            LoadingState -> {}
        }
    }
}
