/*
 * Sends the chosen sport to the user repository and reports through userResult and uiState, in the
 * same pattern as sharing a match. Success runs statusResult on an IO coroutine without waiting;
 * failure stops loading and, for a 401, either renews the login or falls through to
 * setTimingState.
 */
package app.auth2

import app.animation.setTimingState
import app.animation.markStartTime
import app.animation.bodyContains
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.WhistleApiResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun AccountViewModel.updateUserSport(sportId: Int, sportName: String, screen: MatchViewModel) {
    Log.d(logTag, "User update sport")
    // LoadingState is set directly while the API result is posted, so observers may get the result
    // after this function returns.
    userResult.setValue(LoadingState)
    val appData = getAppDataRepository()
    appData.getAppData().uiState.value = WhistleApiResults(0, null, null, null, false, null, null)
    val apiResult = getUserRepository().updateSport(sportId, sportName)
    userResult.postValue(apiResult)
    when (apiResult) {
        is ApiSuccess -> viewModelScope.launch(Dispatchers.IO) { statusResult(apiResult) }
        is Failure -> {
            var label = logTag
            var message = "API error occurred " + "userUpdateSport " + apiResult.errorCode
            Log.d(label, message)
            // On failure uiState carries the first value 2 plus the network flag, error code and
            // body.
            appData.getAppData().uiState.value = WhistleApiResults(2, null, null, null, apiResult.isNetworkError, apiResult.errorCode, apiResult.errorBody)
            loading.value = false
            // Unlike shareMatch, no sharing state is reset on failure.
            if (apiResult.errorCode == 401) {
                val isSignedIn = appData.getAppData().settings.signedIn.value as Boolean
                if (isSignedIn && bodyContains(apiResult.errorBody, "token_expired")) {
                    label = logTag
                    message = "Renewing signed in user access token"
                    Log.d(label, message)
                    markStartTime(getAppDataRepository(), this, true)
                    login(screen)
                    // Returning here keeps the renewal branch from also reaching setTimingState
                    // below.
                    return
                }
                setTimingState(this, 0L, false, screen)
            }
        }
        else -> {
        }
    }
}
