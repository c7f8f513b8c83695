package app.auth2

import android.util.Log
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.WhistleApiResults
import nl.lanlano.whistle.data.responses.StatusResponse

internal suspend fun AccountViewModel.updateUserTemplateSuspend(
    templateId: Int, templateName: String, templateType: Int,
    templateData: String, fragment: MatchViewModel
) {
    Log.d(_logTag, "Update user template")
    _syncResult.postValue(LoadingState)
    val basicApiResults = WhistleApiResults(
        callStatus = 0, statusResponse = null, tvResponse = null,
        matchResponse = null, isNetworkError = false,
        errorCode = null, errorData = null
    )
    // callStatus 0 clears the previous outcome before the request.
    _appDataRepository.setWhistleApiResults(basicApiResults)
    val result =_templateRepository.updateUserTemplateSuspend(
        templateId, templateName,
        templateType, templateData
    )
    // Template updates report through _syncResult.
    this._syncResult.value = result
    // Unlike the link flow, a success here leaves timeouts untouched; resetTimeouts runs only on
    // failure.
    if (result is ApiSuccess) {
        Log.d(_logTag, "Updating user template was successful")
        val succesApiResults = WhistleApiResults(
            callStatus = 1, statusResponse = (result.value as StatusResponse),
            tvResponse = null, matchResponse = null, isNetworkError = false,
            errorCode = null, errorData = null
        )
        _appDataRepository.setWhistleApiResults(succesApiResults)
    } else if (result is Failure) {
        Log.d(_logTag, "API error occurred updateUserTemplate " + result.errorCode)
        val failureApiResults = WhistleApiResults(
            callStatus = 2, statusResponse = null, tvResponse = null,
            matchResponse = null, isNetworkError = result.isNetworkError,
            errorCode = result.errorCode, errorData = result.errorBody
        )
        _appDataRepository.setWhistleApiResults(failureApiResults)
        resetTimeouts(false)
        val errorCode: Int? = result.errorCode
        // The renewal check uses the session's userData, not result.errorBody. It needs both
        // signed-in and "token_expired"; otherwise timing state is set with 0 and false.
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
