package app.auth2

import android.util.Log
import app.common.MatchStorageUtils.processApiIds2
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.UiState
import org.json.JSONArray

/**
 * Loads the user's match history, merges it into listB, and reports progress on _deviceResult.
 */
internal suspend fun AuthViewModel.fetchUserHistory(
    mainActivityViewModel: MatchViewModel
) {
    Log.d(TAG, "Get all history")

    _deviceResult.value = LoadingState

    // Save that call is loading
    appDataRepository.uiStateHolder.setUiState(UiState(loading = true))

    val result = matchRepository.safeApiCall {
        matchRepository.getMatchHistory()
    }
    _deviceResult.value = result
    when (result) {
        is ApiSuccess -> {
            Log.d(TAG, "Retrieving all history was successful")

            // A null result throws here instead of reaching the Failure branch.
            val jarr = JSONArray(result.value.result!!)

            // The merged list replaces listB. Duplicates are removed and filtering applied, and
            // the data is stored under the user_match_history keys without loading saved entries
            // first.
            mainActivityViewModel.listB =
                processApiIds2(
                    mainActivityViewModel.mainActivity,
                    jarr,
                    mainActivityViewModel.listB,
                    removeDuplicates = true,
                    load = false,
                    filter = true,
                    keyMatches = "user_match_history",
                    keyIds = "user_match_history_ids"
                )

            // Lists of zero or one entry are left as they are. Longer ones are ordered by
            // ascending matchDate.
            if (mainActivityViewModel.listB.size > 1) {
                mainActivityViewModel.listB.sortWith(compareBy { it.matchDate })
            }

            // Save success uiState
            appDataRepository.uiStateHolder.setUiState(UiState(success = true, response = result.value))
        }
        is Failure -> {
            Log.d(TAG, "API error occurred getUserHistory ${result.code}")

            // Save error uiState
            appDataRepository.uiStateHolder.setUiState(UiState(error = true, isNetworkError = result.isNetworkError, errorCode = result.code, errorbody = result.errorBody))

            resetTimeouts(false)

            //401 Renew token
            if (result.code == 401) {
                // Login is retried only for a signed-in user with an expired token. Other 401s
                // reset the timing state to zero.
                if (appDataRepository.uiStateHolder.settings.isSignedIn.value == true && appDataRepository.session.body?.contains("token_expired") == true) {
                    Log.d(TAG, "Renewing signed in user access token")

                    appDataRepository.markStartTime(this, true)

                    login(mainActivityViewModel)
                } else {
                    this.setTimingState(0L, false, mainActivityViewModel)
                }
            }
        }
    }
}
