package app.auth2

import android.util.Log
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.WhistleApiResults
import nl.lanlano.whistle.data.responses.StatusResponse

internal suspend fun AccountViewModel.updateUserTvNameSuspend(tvId: Int, tvName: String, fragment: MatchViewModel) {
    Log.d(_logTag, "Update user tv name")
    // Unlike the other calls, no callStatus 0 result is published before the request, so observers
    // keep the previous outcome until this one completes.
    _registerResult.postValue(LoadingState)
    val result = _deviceRepository.updateUserTvName(tvId, tvName)
    // TV name updates report through _registerResult.
    this._registerResult.value = result
    if (result is ApiSuccess) {
        val succesApiResults = WhistleApiResults(
            callStatus = 1, statusResponse = (result.value as StatusResponse),
            tvResponse = null, matchResponse = null, isNetworkError = false,
            errorCode = null, errorData = null
        )
        _appDataRepository.setWhistleApiResults(succesApiResults)
    } else if (result is Failure) {
        Log.d(_logTag, "API error occurred updateUserTvName " + result.errorCode)
        val failureApiResults = WhistleApiResults(
            callStatus = 2, statusResponse = null, tvResponse = null,
            matchResponse = null, isNetworkError = result.isNetworkError,
            errorCode = result.errorCode, errorData = result.errorBody
        )
        _appDataRepository.setWhistleApiResults(failureApiResults)
        resetTimeouts(false)
        val errorCode: Int? = result.errorCode
        // Renewal happens only when the user is signed in and userData contains "token_expired";
        // any other 401 sets timing state with 0 and false.
        if (errorCode == 401) {
            val isSignedIn = _appDataRepository.getAppData().isSignedIn.value == true
            val errorContent: String? = _appDataRepository.getSession().userData.value
            val tokenExpired = bodyContains(errorContent, "token_expired")
            if (isSignedIn == true && tokenExpired == true) {
                Log.d(_logTag, "Renewing signed in user access token")
                markStartTime(_appDataRepository,this, true)
                login(fragment)
            } else
                setTimingState(this, 0, false, fragment)
        }
    }
}
