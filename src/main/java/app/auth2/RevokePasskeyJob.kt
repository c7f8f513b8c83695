package app.auth2

import nl.lanlano.whistle.data.responses.Passkey
import nl.lanlano.whistle.data.responses.StatusResponse
import app.animation.setTimingState
import app.animation.markStartTime
import app.animation.bodyContains
import app.whistle.model.ApiStatus
import android.util.Log
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.WhistleApiResults

// Passkey api calls

/**
 * Sends an API request to revoke a passkey, removes it from the stored passkeys and responds with the result.
 *
 * @param id A [String] of the credential id of the passkey.
 */
private suspend fun AuthViewModel.revokePasskey(
    id: String,
    onResult: RetryAction
) {
    Log.d(logTag, "Revoke passkey")
    // uiState is not cleared before this request, so the previous result stays visible until this
    // call finishes.
    userResult.value = LoadingState
    val result = userRepository.revokePasskey(id)
    userResult.value = result
    when (result) {
        LoadingState -> {}
        is ApiSuccess -> {
            // success, process response: the stored passkeys list is appData.pendingSession
            for (passkey in appDataRepository.appData.pendingSession.toList()) {
                if ((passkey as Passkey).credentialId == id) {
                    appDataRepository.appData.pendingSession.remove(passkey)
                }
            }
            appDataRepository.appData.uiState.value = WhistleApiResults(
                status = ApiStatus.SUCCESS,
                statusResponse = result.data as StatusResponse
            )
        }
        is Failure -> {
            Log.d(logTag, "API error occurred revokePasskey ${result.errorCode}")
            appDataRepository.appData.uiState.value = WhistleApiResults(
                status = ApiStatus.ERROR,
                isNetworkError = result.isNetworkError,
                errorCode = result.errorCode,
                errorBody = result.errorBody
            )
            resetTimeouts(false)
            // The branch keys on the session's stored error code, while the token_expired check
            // reads this result's error body.
            when (result.errorCode) {
                401 -> {
                    if (appDataRepository.appData.settings.signedIn.value == true &&
                        bodyContains(result.errorBody, "token_expired")) {
                        Log.d(logTag, "Renewing signed in user access token")
                        markStartTime(appDataRepository, this, true)
                        login(onResult)
                    }
                    else {
                        // A 401 without a signed-in user or without token_expired sets the timing
                        // state to 0 instead of logging in.
                        setTimingState(this, 0, false, onResult)
                    }
                }
            }
        }
    }
}

/** Revokes the passkey with this credential id (TemplateActionLambda kind 2 launches it). */
class RevokePasskeyJob(
    private val viewModel: AuthViewModel,
    private val credentialId: String,
    private val host: RetryAction
) {
    suspend operator fun invoke() = viewModel.revokePasskey(credentialId, host)
}
