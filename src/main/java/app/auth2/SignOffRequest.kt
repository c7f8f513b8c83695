package app.auth2

import android.util.Log
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.data.preferences.UserCheckRequest
import app.whistle.model.ApiStatus
import app.whistle.model.WhistleApiResults
import java.util.Locale
import nl.lanlano.whistle.data.responses.StatusResponse

/**
 * Asks the server to remove the account (TemplateActionLambda kind 0 launches it): the server mails
 * the code SignOffConfirm sends back. Its outcome goes to uiState, where DeleteAccountEffect reads
 * it.
 */
class SignOffRequest(
    private val viewModel: AccountViewModel,
    private val host: RetryAction
) {
    suspend operator fun invoke() {
        Log.d(viewModel.logTag, "User sign off request")
        viewModel.userResult.value = LoadingState
        viewModel.getAppDataRepository().getAppData().uiState.value = WhistleApiResults()
        // The mail is written in Dutch only for the exact locale nl_NL, as for SignOffConfirm.
        val language = if (Locale.getDefault().toString() == "nl_NL") "NL" else "EN"
        val result = viewModel.getUserRepository().safeApiCall(UserCheckRequest(viewModel.getUserRepository(), language, 5))
        viewModel.userResult.value = result
        when (result) {
            is ApiSuccess -> {
                viewModel.resetTimeouts(false)
                viewModel.getAppDataRepository().getAppData().uiState.value =
                    WhistleApiResults(status = ApiStatus.SUCCESS, statusResponse = result.data as StatusResponse)
            }

            is Failure -> viewModel.handleApiFailure("signOffRequest", result, host)

            LoadingState -> {}
        }
    }
}
