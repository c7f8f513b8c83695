/*
 * Sends a profile picture id to the user repository as a PasskeyPictureRequest with the fixed
 * argument 4 through safeApiCall. It reports the result on userResult and in whistleApiResults.
 * Unlike the insert functions here, it does not first set whistleApiResults to status 0. It calls
 * resetTimeouts(false) on success as well as on failure. A 401 leads to token renewal when signed
 * in with an expired token, otherwise to setTimingState.
 */
package app.auth2

import nl.lanlano.whistle.data.responses.StatusResponse
import android.util.Log
import app.animation.bodyContains
import app.animation.markStartTime
import app.animation.setTimingState
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.data.preferences.PasskeyPictureRequest
import app.whistle.model.WhistleApiResults
import java.net.HttpURLConnection

suspend fun updateProfilePictureCoroutine(
    accountViewModel: AccountViewModel,
    bearerToken: String,
    pictureId: String,
    onSignInWithPassKey: RetryAction
) {
    Log.d(accountViewModel.logTag,"Update profile picture " + pictureId)
    accountViewModel.userResult.postValue(LoadingState.Loading)
    val passkeyPictureResult = accountViewModel.userRepository.safeApiCall(
        PasskeyPictureRequest(
            accountViewModel.userRepository,
            bearerToken,
            pictureId,
            4
        )
    )
    // setValue requires the main thread, while the Loading state before it was posted.
    accountViewModel.userResult.setValue(passkeyPictureResult)
    when (passkeyPictureResult) {
        LoadingState -> {}
        is ApiSuccess -> {
            // Status 1 holds the StatusResponse cast from the success data; a different payload
            // type would throw here.
            accountViewModel.appDataRepository.getAppData().whistleApiResults.value = WhistleApiResults(1, passkeyPictureResult.data as StatusResponse, null, null, false, null, null)
            accountViewModel.resetTimeouts(false)
        }

        is Failure -> {
            Log.d(accountViewModel.logTag, "API error occurred getProfilePicture " + passkeyPictureResult.errorCode)
            accountViewModel.appDataRepository.getAppData().whistleApiResults.value = WhistleApiResults(2, null, null, null, passkeyPictureResult.isNetworkError, passkeyPictureResult.errorCode, passkeyPictureResult.errorBody)
            accountViewModel.resetTimeouts(false)
            // Only a non-null 401 goes on to renewal; other codes stop after status 2 and the
            // timeout reset.
            if (passkeyPictureResult.errorCode != null && passkeyPictureResult.errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                val isSignedIn = accountViewModel.appDataRepository.getAppData().settings.signedIn.value
                // A signed-in user with token_expired in the error body gets markStartTime and
                // then login; every other 401 calls setTimingState with 0 and false.
                if (isSignedIn && bodyContains(passkeyPictureResult.errorBody, "token_expired")) {
                    Log.d(accountViewModel.logTag, "Renewing signed in user access token")
                    markStartTime(accountViewModel.appDataRepository, accountViewModel, true)
                    accountViewModel.login(onSignInWithPassKey)
                } else {
                    setTimingState(accountViewModel, 0, false, onSignInWithPassKey)
                }
            }
        }
    }
}
