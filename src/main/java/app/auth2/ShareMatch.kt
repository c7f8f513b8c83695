/*
 * Shares a match through the match repository and reports progress through deviceResult and the
 * app data's uiState. Success hands off to shareMatchResult; failure clears the sharing-link
 * state, stops loading and, for a 401, either renews the login or calls setTimingState.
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
import app.whistle.model.SharingLinkingMatch
import app.whistle.model.WhistleApiResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun AccountViewModel.shareMatch(matchId: String, userId: String, owner: MatchViewModel) {
    Log.d(logTag, "Start sharing match")
    // LoadingState is set directly, but the API result is posted, so observers may see the result
    // only after this function returns.
    deviceResult.setValue(LoadingState)
    val appData = getAppDataRepository()
    appData.getAppData().uiState.value = WhistleApiResults(0, null, null, null, false, null, null)
    val apiResult = getMatchRepository().shareMatch(matchId, userId)
    deviceResult.postValue(apiResult)
    // On success the follow-up runs in a new IO coroutine in viewModelScope, so this function does
    // not wait for it; other result types are ignored.
    when (apiResult) {
        is ApiSuccess -> viewModelScope.launch(Dispatchers.IO) { shareMatchResult(apiResult, owner) }
        is Failure -> {
            var logString = logTag
            Log.d(logString, "API error occurred " + "shareMatch " + apiResult.errorCode)
            appData.getAppData().uiState.value = WhistleApiResults(2, null, null, null, apiResult.isNetworkError, apiResult.errorCode, apiResult.errorBody)
            // The sharing state is reset to unshared, and the value read back from the repository
            // is what linkSharedMatch receives.
            appData.setSharingLinkingMatch(SharingLinkingMatch(null, false, false))
            linkSharedMatch(appData.getSharingLinkingMatch())
            loading.value = false
            if (apiResult.errorCode == 401) {
                val isSignedIn = appData.getAppData().settings.signedIn.value as Boolean
                // Only an expired token on a signed-in session triggers renewal; any other 401
                // goes to setTimingState with 0 and false.
                if (isSignedIn && bodyContains(apiResult.errorBody, "token_expired")) {
                    Log.d(logTag, "Renewing signed in user access token")
                    markStartTime(getAppDataRepository(), this, true)
                    login(owner)
                } else {
                    setTimingState(this, 0L, false, owner)
                }
            }
        }
        else -> { }
    }
}
