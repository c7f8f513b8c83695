/*
 * Sends a user template update through templateRepository and reports the outcome on syncResult
 * and in uiState. The uiState status is 0 before the call, 1 with the StatusResponse on success,
 * and 2 with the error details on failure. A network failure queues the template id for a later
 * send. Every failure resets timeouts, and a 401 leads to login or setTimingState depending on
 * sign-in state and the error body.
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

internal suspend fun AccountViewModel.updateUserTemplateSuspend(
    templateId: Int, templateName: String, templateType: Int,
    templateData: String, fragment: MatchViewModel
) {
    Log.d(logTag, "Update user template")
    syncResult.postValue(LoadingState)
    val basicApiResults = WhistleApiResults(
        status = 0, statusResponse = null, isNetworkError = false,
        errorCode = null, errorBody = null
    )
    appDataRepository.appData.uiState.value = basicApiResults
    // fragment is needed only on failure, for the retry queue and for login.
    val result =templateRepository.updateUserTemplate(
        templateId, templateName,
        templateData
    )
    // Template updates report through syncResult.
    this.syncResult.value = result
    // Success only publishes the StatusResponse with status 1. Nothing is queued or reset.
    if (result is ApiSuccess) {
        Log.d(logTag, "Updating user template was successful")
        val succesApiResults = WhistleApiResults(
            status = 1, statusResponse = (result.data as StatusResponse),
            isNetworkError = false,
            errorCode = null, errorBody = null
        )
        appDataRepository.appData.uiState.value = succesApiResults
    } else if (result is Failure) {
        Log.d(logTag, "API error occurred updateUserTemplate " + result.errorCode)
        val failureApiResults = WhistleApiResults(
            status = 2, statusResponse = null, isNetworkError = result.isNetworkError,
            errorCode = result.errorCode, errorBody = result.errorBody
        )
        appDataRepository.appData.uiState.value = failureApiResults
        // An update that did not reach the server waits in the queue PendingUpdatesProcessor sends.
        if (result.isNetworkError) addPendingTemplateUpdate(fragment.getMainActivity(), templateId)
        // This runs for every failure, whether or not the update was queued.
        resetTimeouts(false)
        val errorCode: Int? = result.errorCode
        // The 401 handling matches linkDeviceSuspend: token_expired with a signed-in user leads to
        // login, otherwise setTimingState.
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
