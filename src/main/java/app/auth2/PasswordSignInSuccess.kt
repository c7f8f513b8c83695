/*
 * Completes a successful password sign-in launched by SignInPassword: timeouts are reset, then
 * uiState is replaced with status 1 carrying the UserResponse.
 */
package app.auth2

import app.data.preferences.ApiSuccess
import nl.lanlano.whistle.data.responses.UserResponse
import app.whistle.model.WhistleApiResults

class PasswordSignInSuccess(
    private val passkeyResult: ApiSuccess,
    private val viewModel: AccountViewModel,
) {
    suspend operator fun invoke() {
        val temporarySession = (passkeyResult.data as UserResponse).result == "-1"
        viewModel.resetTimeouts()
        // This throws ClassCastException if the data is not a UserResponse.
        viewModel.getAppDataRepository().getAppData().uiState.value = (
            WhistleApiResults(status = 1, userResponse = passkeyResult.data as UserResponse))
    }
}
