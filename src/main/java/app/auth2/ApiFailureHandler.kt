package app.auth2

import android.util.Log
import app.animation.bodyContains
import app.animation.markStartTime
import app.animation.setTimingState
import app.data.preferences.Failure
import app.whistle.model.ApiStatus
import app.whistle.model.WhistleApiResults

/**
 * The failure path the coroutines written for AuthViewModel share, as the others spell it out:
 * publish the error, reset the timeouts, and on a 401 log in again when a signed-in user's token
 * expired, otherwise set the timing state to 0.
 */
internal fun AuthViewModel.handleApiFailure(call: String, result: Failure, host: RetryAction) {
    Log.d(logTag, "API error occurred $call ${result.errorCode}")
    getAppDataRepository().getAppData().uiState.value =
        WhistleApiResults(
            status = ApiStatus.ERROR,
            isNetworkError = result.isNetworkError,
            errorCode = result.errorCode,
            errorBody = result.errorBody
        )
    resetTimeouts(false)
    if (result.errorCode == 401) {
        if (getAppDataRepository().getAppData().settings.signedIn.value && bodyContains(result.errorBody, "token_expired")) {
            Log.d(logTag, "Renewing signed in user access token")
            markStartTime(getAppDataRepository(), this, true)
            login(host)
        } else {
            setTimingState(this, 0, false, host)
        }
    }
}
