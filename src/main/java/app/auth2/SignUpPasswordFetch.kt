/*
 * Sends a password sign-up request with the user's details and the device language, then hands a
 * success to SignUpSuccess or turns a failure into an error result with possible token renewal.
 * Before the call it sets userResult to LoadingState and resets apiResults to a result with code
 * 0, so an earlier outcome is not shown during the request. Afterwards userResult holds the call's
 * result.
 */
package app.auth2

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.animation.bodyContains
import app.animation.markStartTime
import app.animation.setTimingState
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.data.preferences.UserSignupCall
import app.whistle.model.WhistleApiResults
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SignUpPasswordFetch(
    private val viewModel: AccountViewModel,
    private val firstName: String,
    private val lastName: String,
    private val email: String,
    private val phone: String,
    private val gender: String,
    private val dateOfBirth: String,
    private val password: String,
    private val host: RetryAction
) {
    suspend operator fun invoke() {
        //Start USER signUp
        Log.d(viewModel.logTag, "SignUp password")
        viewModel.userResult.value = LoadingState

        viewModel.getAppDataRepository().getAppData().apiResults.value =
            WhistleApiResults(0)

        // A default locale of exactly nl_NL sends NL, and every other locale sends EN.
        val loc = if (Locale.getDefault().toString() == "nl_NL") "NL" else "EN"
        val userRepository = viewModel.getUserRepository()
        val result = userRepository.safeApiCall(
            UserSignupCall(
                userRepository,
                firstName,
                lastName,
                email,
                phone,
                gender,
                dateOfBirth,
                password,
                loc,
                1
            )
        )

        viewModel.userResult.value = result

        if (result is ApiSuccess) {
            //Complete signup process
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                // Runs in a new IO coroutine in the view model scope, so invoke returns without
                // waiting, and the success result is published later by SignUpSuccess.
                SignUpSuccess(result, viewModel)()
            }
        } else if (result is Failure) {
            Log.d(viewModel.logTag, "API error occurred signUpPassword " + result.errorCode)

            // Failure details are copied into the published result so observers can tell network
            // errors from HTTP error codes.
            viewModel.getAppDataRepository().getAppData().apiResults.value =
                WhistleApiResults(
                    2,
                    isNetworkError = result.isNetworkError,
                    errorCode = result.errorCode,
                    errorBody = result.errorBody
                )

            //reset timeouts
            viewModel.resetTimeouts(false)

            //unauthorized: renew the token if it expired
            if (result.errorCode != null && result.errorCode!! == 401) {

                // Renewal needs a 401, a signed-in user and token_expired in the body. Any other
                // 401 sets timing state 0, and other codes stop after the timeouts reset.
                if (viewModel.getAppDataRepository().getAppData().settings.signedIn.value && bodyContains(
                        result.errorBody,
                        "token_expired"
                    )
                ) {
                    Log.d(viewModel.logTag, "Renewing signed in user access token")
                    markStartTime(viewModel.getAppDataRepository(), viewModel, true)
                    viewModel.login(host)
                } else {
                    //Can't renew token
                    setTimingState(viewModel, 0, false, host)
                }
            }
        }
    }
}
