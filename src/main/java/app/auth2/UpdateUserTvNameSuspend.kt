/*
 * Renames a user TV through deviceRepository, putting the result on registerResult and a
 * WhistleApiResults in uiState. The status is 1 on success and 2 with the error details on
 * failure. Failures reset timeouts, and a 401 may trigger a new login.
 */
package app.auth2

import app.animation.setTimingState
import app.animation.markStartTime
import app.animation.bodyContains
import android.util.Log
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.WhistleApiResults
import nl.lanlano.whistle.data.responses.StatusResponse

internal suspend fun AccountViewModel.updateUserTvNameSuspend(tvId: Int, tvName: String, fragment: MatchViewModel) {
    Log.d(logTag, "Update user tv name")
    // No status-0 uiState is written here, so uiState keeps its earlier value while the rename is
    // in flight.
    registerResult.postValue(LoadingState)
    val result = deviceRepository.updateUserTvName(tvId, tvName)
    // TV name updates report through registerResult.
    this.registerResult.value = result
    if (result is ApiSuccess) {
        val succesApiResults = WhistleApiResults(
            status = 1, statusResponse = (result.data as StatusResponse),
            isNetworkError = false,
            errorCode = null, errorBody = null
        )
        appDataRepository.appData.uiState.value = succesApiResults
    } else if (result is Failure) {
        Log.d(logTag, "API error occurred updateUserTvName " + result.errorCode)
        val failureApiResults = WhistleApiResults(
            status = 2, statusResponse = null, isNetworkError = result.isNetworkError,
            errorCode = result.errorCode, errorBody = result.errorBody
        )
        appDataRepository.appData.uiState.value = failureApiResults
        resetTimeouts(false)
        val errorCode: Int? = result.errorCode
        // The 401 rule is the same: a signed-in user with token_expired in the error body logs in
        // again, and any other 401 calls setTimingState with 0 and false.
        if (errorCode == 401) {
            val isSignedIn = appDataRepository.getAppData().settings.signedIn.value == true
            val errorContent = result.errorBody
            val tokenExpired = bodyContains(errorContent, "token_expired")
            if (isSignedIn == true && tokenExpired == true) {
                Log.d(logTag, "Renewing signed in user access token")
                markStartTime(appDataRepository,this, true)
                login(fragment)
            } else
                setTimingState(this, 0, false, fragment)
        }
    }
}
