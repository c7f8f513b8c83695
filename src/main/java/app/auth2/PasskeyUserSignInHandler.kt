/*
 * Finishes a successful passkey sign-in started by PasskeySignInCoroutine. It resets the auth
 * timeouts, logs the response and publishes it to the shared app data as status 1. The data must
 * be a UserResponse, or the cast throws.
 */
package app.auth2

import android.util.Log
import app.data.preferences.ApiSuccess
import app.whistle.model.WhistleApiResults
import nl.lanlano.whistle.data.responses.UserResponse

class PasskeyUserSignInHandler(
    private val result: ApiSuccess,
    private val viewModel: AuthViewModel
) {
    suspend fun run() {
        val response = result.data as UserResponse
        when (response.result) {
            "-2" -> {}
            "-1" -> {}
            else -> {}
        }

        viewModel.resetTimeouts(false)
        Log.d(viewModel.getLogTag(), "SignInPasskey response ${result.data}")
        viewModel.getAppDataRepository().getAppData().apiResults.value = WhistleApiResults(
            status = 1,
            userResponse = result.data as UserResponse
        )
    }
}
