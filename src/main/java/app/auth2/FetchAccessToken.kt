/*
 * Requests an access token and stores it. When the user is signed in and a refresh token is
 * stored, the grant type switches to refresh_token and that token is sent; otherwise the caller's
 * defaultGrantType is used with a null refresh token. The result is posted to loginResult. A
 * success sets the token in the repository and saves the session in a separate coroutine. A
 * failure resets timeouts and then logs out, keeps the stored token or blanks it.
 */
package app.auth2

import app.data.preferences.TokenRequestContinuation
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import kotlinx.coroutines.launch
import nl.lanlano.whistle.data.responses.TokenResponse

suspend fun fetchAccessToken(
    viewModel: AuthViewModel,
    defaultGrantType: String,
    userPassword: String,
    clientId: String,
    clientSecret: String,
    tokenOTP: String?,
    tokenMethod: String?,
    matchViewModel: MatchViewModel
) {
    Log.d(viewModel.logTag, "Get Client Access Token")
    viewModel.loginResult.value = LoadingState
    var grantType = defaultGrantType
    var refreshToken: String? = null
    // First check refresh token and get new one
    if (viewModel.getAppDataRepository().getAppData().settings.signedIn.value && !viewModel.getAppDataRepository().getAccessToken().refresh_token.isNullOrEmpty()) {
        refreshToken = viewModel.getAppDataRepository().getAccessToken().refresh_token
        grantType = "refresh_token"
    }
    // A null tokenOTP is sent as an empty string; the request object is handed to safeApiCall as a
    // suspend function.
    var response = viewModel.settingsRepository.safeApiCall(TokenRequestContinuation(viewModel.settingsRepository, grantType, userPassword, clientId, clientSecret, tokenOTP ?: "", tokenMethod, refreshToken, null) as suspend () -> Any?)
    viewModel.loginResult.postValue(response)
    if (response is ApiSuccess) {
        viewModel.getAppDataRepository().setAccessToken(response.data as TokenResponse)
        // Save access token and its expiry
        val accessToken = (response.data as TokenResponse).access_token
        val expiresIn = (response.data as TokenResponse).expires_in
        val expiresAt = (response.data as TokenResponse).expires_at
        val refreshToken = (response.data as TokenResponse).refresh_token
        Log.d(viewModel.logTag, "Saving Access Token")

        // launch returns at once, so resetTimeouts below may run before saveSessionData completes;
        // a null refresh token from the response is saved as an empty string.
        viewModel.viewModelScope.launch {
                viewModel.saveSessionData(accessToken, expiresIn, expiresAt, refreshToken ?: "")
        }
        viewModel.resetTimeouts(false)
    } else if (response is Failure) {
        viewModel.resetTimeouts(false)
        // A 401 while signed in logs out; a 401 while signed out falls through to the token checks
        // below.
        if (response.errorCode != null && (response.errorCode == 401) && viewModel.getAppDataRepository().getAppData().settings.signedIn.value) {
            viewModel.logout(matchViewModel)
        } else if (viewModel.getAppDataRepository().getAccessToken().access_token.isNotEmpty()) {
        } else {
            // A failure with a non-empty stored access token leaves it untouched; only an empty
            // one is replaced by a TokenResponse of empty strings, zeros and null.
            viewModel.getAppDataRepository().setAccessToken(TokenResponse("", "", 0, 0, null))
        }
    }
}
