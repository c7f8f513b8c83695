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
 * Loads the user's passkeys (AuthViewModel.loadMatches launches it) and reports them on userResult
 * and uiState, where the account security screen reads them.
 */
class GetPasskeysAction(
    private val viewModel: AuthViewModel,
    private val host: MatchViewModel
) {
    suspend operator fun invoke() {
        Log.d(viewModel.logTag, "Get passkeys")
        viewModel.userResult.value = LoadingState
        val result = viewModel.getUserRepository().safeApiCall(AccountRequest(viewModel.getUserRepository(), 1))
        viewModel.userResult.value = result
        when (result) {
            is ApiSuccess -> {
                viewModel.resetTimeouts(false)
                viewModel.getAppDataRepository().getAppData().uiState.value =
                    WhistleApiResults(status = ApiStatus.SUCCESS, statusResponse = result.data as StatusResponse)
            }

            is Failure -> viewModel.handleApiFailure("getPasskeys", result, host)

            LoadingState -> {}
        }
    }
}
