/*
 * Sends a club id to the club repository as a ClubRefreshCall with the fixed argument 2 and runs
 * it through safeApiCall. It reports on settingsResult and whistleApiResults in the same pattern
 * as club insertion. First come Loading and status 0, then the raw result and status 1 or 2. Every
 * failure records its details and calls resetTimeouts(false), and a 401 then also triggers token
 * renewal or setTimingState.
 */
package app.auth2

import nl.lanlano.whistle.data.responses.StatusResponse
import android.util.Log
import app.animation.bodyContains
import app.animation.markStartTime
import app.animation.setTimingState
import app.data.preferences.ApiSuccess
import app.data.preferences.ClubRefreshCall
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.WhistleApiResults
import java.net.HttpURLConnection

suspend fun updateUserClubCoroutine(
    accountViewModel: AccountViewModel,
    clubId: Int,
    onSignInWithPassKey: RetryAction
) {
    Log.d(accountViewModel.logTag,"Update user club")
    accountViewModel.settingsResult.postValue(LoadingState.Loading)
    accountViewModel.appDataRepository.getAppData().whistleApiResults.value = WhistleApiResults(0, null, null, null, false, null, null)
    val insertUserClubResult = accountViewModel.clubRepository.safeApiCall(
        ClubRefreshCall(
            accountViewModel.clubRepository,
            clubId,
            2
        )
    )
    // This write uses setValue and so must happen on the main thread; the Loading write above was
    // posted.
    accountViewModel.settingsResult.setValue(insertUserClubResult)
    when (insertUserClubResult) {
        LoadingState -> {}
        is ApiSuccess -> {
            Log.d(accountViewModel.logTag, "Updating user club was successful")
            // The as cast expects a StatusResponse; any other success payload throws
            // ClassCastException.
            accountViewModel.appDataRepository.getAppData().whistleApiResults.value = WhistleApiResults(1, insertUserClubResult.data as StatusResponse, null, null, false, null, null)
        }

        is Failure -> {
            Log.d(accountViewModel.logTag, "API error occurred updateUserClub " + insertUserClubResult.errorCode)
            accountViewModel.appDataRepository.getAppData().whistleApiResults.value = WhistleApiResults(2, null, null, null, insertUserClubResult.isNetworkError, insertUserClubResult.errorCode, insertUserClubResult.errorBody)
            accountViewModel.resetTimeouts(false)
            // A null or non-401 code skips the block below, leaving only the status 2 report and
            // the timeout reset.
            if (insertUserClubResult.errorCode != null && insertUserClubResult.errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                val isSignedIn = accountViewModel.appDataRepository.getAppData().settings.signedIn.value
                // For example, a 401 with token_expired while signed in calls markStartTime and
                // login; a 401 while signed out calls setTimingState with 0 and false.
                if (isSignedIn && bodyContains(insertUserClubResult.errorBody, "token_expired")) {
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
