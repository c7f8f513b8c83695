/*
 * Fetches the user's match history and merges the returned JSON array into the MatchViewModel's
 * listB through processApiIds2. listB is then kept sorted by startOffset. deviceResult carries the
 * call result, while the UiState holder goes from loading to success or error. Failures follow the
 * same 401 token-renewal path as the other jobs.
 */
package app.auth2

import app.animation.bodyContains
import nl.lanlano.whistle.data.responses.StatusResponse
import app.whistle.model.ApiStatus
import app.animation.setTimingState
import app.animation.markStartTime
import android.util.Log
import app.common.MatchStorageUtils.processApiIds2
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.WhistleApiResults
import org.json.JSONArray

/**
 * Loads the user's match history, merges it into listB, and reports progress on deviceResult.
 */
internal suspend fun AuthViewModel.fetchUserHistory(
    mainActivityViewModel: MatchViewModel
) {
    Log.d(logTag, "Get all history")

    deviceResult.value = LoadingState

    // Save that call is loading
    appDataRepository.appData.uiState.value = (WhistleApiResults(status = ApiStatus.LOADING))

    val result = matchRepository.safeApiCall {
        matchRepository.matchApiHelper.getUserHistory()
    }
    // deviceResult is set before the body is parsed, so it already shows ApiSuccess while the list
    // is still being merged.
    deviceResult.value = result
    when (result) {
        LoadingState -> {}
        is ApiSuccess -> {
            Log.d(logTag, "Retrieving all history was successful")

            // A null result, or text that is not a JSON array, throws here before listB or the
            // success UiState is touched.
            val jarr = JSONArray((result.data as StatusResponse).result!!)

            // The old listB is passed in and replaced by the list processApiIds2 returns, so the
            // merged list is what gets sorted next.
            mainActivityViewModel.listB =
                processApiIds2(
                    mainActivityViewModel.mainActivity,
                    jarr,
                    mainActivityViewModel.listB,
                    true,
                    false,
                    true,
                    "user_match_history",
                    "user_match_history_ids"
                )

            // Lists of zero or one entry are left as they are. Longer ones are ordered by
            // ascending start time.
            if (mainActivityViewModel.listB.size > 1) {
                // sortWith is stable, so entries with equal startOffset keep the order
                // processApiIds2 produced. For example, offsets 30, 10, 20 become 10, 20, 30.
                mainActivityViewModel.listB.sortWith(compareBy { it.startOffset })
            }

            // Save success uiState
            appDataRepository.appData.uiState.value = (WhistleApiResults(status = ApiStatus.SUCCESS, statusResponse = result.data as StatusResponse))
        }
        is Failure -> {
            Log.d(logTag, "API error occurred getUserHistory ${result.errorCode}")

            // Save error uiState
            appDataRepository.appData.uiState.value = (WhistleApiResults(status = ApiStatus.ERROR, isNetworkError = result.isNetworkError, errorCode = result.errorCode, errorBody = result.errorBody))

            resetTimeouts(false)

            //401 Renew token
            if (result.errorCode == 401) {
                if (appDataRepository.appData.settings.signedIn.value == true && bodyContains(result.errorBody, "token_expired")) {
                    Log.d(logTag, "Renewing signed in user access token")

                    markStartTime(appDataRepository, this, true)

                    login(mainActivityViewModel)
                } else {
                    setTimingState(this, 0L, false, mainActivityViewModel)
                }
            }
        }
    }
}
