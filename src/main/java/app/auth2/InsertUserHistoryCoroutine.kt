/*
 * Sends one history record to the match repository as a MatchQueryCall, built from the bearer
 * token, the record and the fixed argument 2, and run through safeApiCall. Progress goes to
 * deviceResult, first Loading and then the raw result, and to whistleApiResults, first status 0
 * and then 1 with the StatusResponse on success. Failures split by code: a 401 leads to token
 * renewal or setTimingState, while any other code records status 2 with the error details and
 * calls resetTimeouts(false).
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
import app.data.preferences.MatchQueryCall
import app.whistle.model.WhistleApiResults
import java.net.HttpURLConnection

suspend fun insertUserHistoryCoroutine(
    accountViewModel: AccountViewModel,
    bearerToken: String,
    historyRecord: String,
    onSignInWithPassKey: RetryAction
) {
    Log.d(accountViewModel.logTag,"Insert user history")
    accountViewModel.deviceResult.postValue(LoadingState.Loading)
    accountViewModel.appDataRepository.getAppData().whistleApiResults.value = WhistleApiResults(0, null, null, null, false, null, null)
    val insertHistoryResult = accountViewModel.matchRepository.safeApiCall(
        MatchQueryCall(
            accountViewModel.matchRepository,
            bearerToken,
            historyRecord,
            2
        )
    )
    // Both deviceResult updates use postValue, so neither needs the main thread.
    accountViewModel.deviceResult.postValue(insertHistoryResult)
    when (insertHistoryResult) {
        LoadingState -> {}
        is ApiSuccess -> {
            Log.d(accountViewModel.logTag, "Inserting user history was successful")
            accountViewModel.appDataRepository.getAppData().whistleApiResults.value = WhistleApiResults(1, insertHistoryResult.data as StatusResponse, null, null, false, null, null)
        }

        is Failure -> {
            Log.d(accountViewModel.logTag, "API error occurred insertUserHistory " + insertHistoryResult.errorCode)
            when (insertHistoryResult.errorCode) {
                // Unlike other failures, a 401 leaves whistleApiResults at status 0 and does not
                // call resetTimeouts here.
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    val isSignedIn = accountViewModel.appDataRepository.getAppData().settings.signedIn.value
                    // A fresh login starts only for a signed-in user whose error body holds
                    // token_expired; otherwise setTimingState gets 0 and false.
                    if (isSignedIn && bodyContains(insertHistoryResult.errorBody, "token_expired")) {
                        Log.d(accountViewModel.logTag, "Renewing signed in user access token")
                        markStartTime(accountViewModel.appDataRepository, accountViewModel, true)
                        accountViewModel.login(onSignInWithPassKey)
                    } else {
                        setTimingState(accountViewModel, 0, false, onSignInWithPassKey)
                    }
                }

                else -> {
                    // Any code other than 401, a null code included, ends here, and this is the
                    // only path that reports status 2.
                    accountViewModel.appDataRepository.getAppData().whistleApiResults.value = WhistleApiResults(2, null, null, null, insertHistoryResult.isNetworkError, insertHistoryResult.errorCode, insertHistoryResult.errorBody)
                    accountViewModel.resetTimeouts(false)
                }
            }
        }
    }
}
