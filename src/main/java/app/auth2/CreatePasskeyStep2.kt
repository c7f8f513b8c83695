package app.auth2

import android.util.Log
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.data.preferences.PasskeyPictureRequest
import app.whistle.model.WhistleApiResults
import nl.lanlano.whistle.MainMobileActivity
import nl.lanlano.whistle.data.responses.StatusResponse

/**
 * Second step of passkey creation: sends the credential the device registered ([passkey1]) with
 * the [token] step 1 gave. templateResult tracks the request, as for step 1; the outcome is
 * published to the UI state.
 */
class CreatePasskeyStep2(
    private val viewModel: AccountViewModel,
    private val passkey1: String,
    private val token: String,
    @Suppress("unused") private val context: MainMobileActivity,
    private val matchViewModel: RetryAction,
) {
    suspend operator fun invoke() {
        Log.d(viewModel.logTag, "Create passkey step 2")
        viewModel.templateResult.value = LoadingState
        viewModel.getAppDataRepository().getAppData().uiState.value = WhistleApiResults()
        val result = viewModel.getUserRepository().safeApiCall(
            PasskeyPictureRequest(viewModel.getUserRepository(), passkey1, token, 1)
        )
        viewModel.templateResult.value = result
        if (result is ApiSuccess) {
            viewModel.resetTimeouts()
            viewModel.getAppDataRepository().getAppData().uiState.value =
                WhistleApiResults(status = 1, statusResponse = result.data as StatusResponse)
        } else if (result is Failure) {
            viewModel.handleApiFailure("createPasskeyStep2", result, matchViewModel)
        }
    }
}
