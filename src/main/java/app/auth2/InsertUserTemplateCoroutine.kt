/*
 * Sends a template to the template repository as a TemplateLoadContinuation run through
 * safeApiCall. syncResult receives Loading and then the raw result, while whistleApiResults
 * carries the same outcome as a status. On failure the error is recorded and resetTimeouts(false)
 * runs first. A 401 then either starts a fresh login or calls setTimingState.
 */
package app.auth2

import nl.lanlano.whistle.data.responses.StatusResponse
import android.util.Log
import app.animation.bodyContains
import app.animation.markStartTime
import app.animation.setTimingState
import app.data.preferences.TemplateLoadContinuation
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.WhistleApiResults
import java.net.HttpURLConnection

/**
 * Inserts a template through the template repository (AuthViewModel.addTemplate passes its name as
 * bearerToken, its hash as templateId and its JSON as templateText) and reports status 0, then 1
 * with the new server id as result, or 2, in whistleApiResults.
 */
suspend fun insertUserTemplateCoroutine(
    accountViewModel: AccountViewModel,
    bearerToken: String,
    templateId: Int,
    templateText: String,
    onSignInWithPassKey: RetryAction
) {
    Log.d(accountViewModel.logTag,"Insert user template")
    accountViewModel.syncResult.postValue(LoadingState.Loading)
    // Status 0 is written before the request, so until it finishes whistleApiResults no longer
    // holds an earlier call's result.
    accountViewModel.appDataRepository.getAppData().whistleApiResults.value = WhistleApiResults(0, null, null, null, false, null, null)
    // A new template has no server id yet (-1); the server answers with the id it gives it.
    val insertTemplateResult = accountViewModel.templateRepository.safeApiCall(
        TemplateLoadContinuation(
            accountViewModel.templateRepository,
            -1,
            bearerToken,
            templateId,
            templateText,
            null
        ) as suspend () -> Any?
    )
    // setValue applies the result immediately and has to be called on the main thread, unlike the
    // postValue above.
    accountViewModel.syncResult.setValue(insertTemplateResult)
    when (insertTemplateResult) {
        LoadingState -> {}
        is ApiSuccess -> {
            Log.d(accountViewModel.logTag, "Inserting user template was successful")
            // The success data is cast with as, so any payload that is not a StatusResponse throws
            // ClassCastException here.
            accountViewModel.appDataRepository.getAppData().whistleApiResults.value = WhistleApiResults(1, insertTemplateResult.data as StatusResponse, null, null, false, null, null)
        }

        is Failure -> {
            Log.d(accountViewModel.logTag, "API error occurred insertUserTemplate " + insertTemplateResult.errorCode)
            accountViewModel.appDataRepository.getAppData().whistleApiResults.value = WhistleApiResults(2, null, null, null, insertTemplateResult.isNetworkError, insertTemplateResult.errorCode, insertTemplateResult.errorBody)
            accountViewModel.resetTimeouts(false)
            // errorCode is nullable; a null code, as well as any non-401 code, skips renewal and
            // leaves only the status 2 report and timeout reset.
            if (insertTemplateResult.errorCode != null && insertTemplateResult.errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                val isSignedIn = accountViewModel.appDataRepository.getAppData().settings.signedIn.value
                // For example a 401 whose body contains token_expired while signed in starts
                // login; the same 401 while signed out calls setTimingState with 0 and false.
                if (isSignedIn && bodyContains(insertTemplateResult.errorBody, "token_expired")) {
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
