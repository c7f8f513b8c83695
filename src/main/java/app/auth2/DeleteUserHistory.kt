/*
 * Deletes a user's history on the server and mirrors the outcome into shared app state. The
 * request goes through the match repository's safeApiCall and its raw result is posted to
 * deviceResult. apiResults gets a WhistleApiResults whose first field is 0 before the call, 1
 * after success and 2 after failure. On success the in-memory match history is persisted locally.
 * On a 401 failure the code either renews the token or resets the timing state.
 */
package app.auth2

import app.data.preferences.ClubRefreshCall
import android.util.Log
import app.animation.bodyContains
import app.animation.markStartTime
import app.animation.setTimingState
import app.common.MatchStorageUtils
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.WhistleApiResults
import nl.lanlano.whistle.data.responses.StatusResponse
import org.json.JSONArray

suspend fun deleteUserHistory(viewModel: AuthViewModel, userId: Int, matchViewModel: MatchViewModel) {
    Log.d(viewModel.logTag, "Delete user history")
    // LoadingState is assigned directly while the final result below is posted, so observers see
    // LoadingState first and the result later.
    viewModel.deviceResult.value = LoadingState
    viewModel.getAppDataRepository().getAppData().apiResults.value = WhistleApiResults(0, null, null, null, false, null, null)
    val response = viewModel.getMatchRepository().safeApiCall(ClubRefreshCall(viewModel.getMatchRepository(), userId, 0))
    viewModel.deviceResult.postValue(response)
    if (response is ApiSuccess) {
        Log.d(viewModel.logTag, "Deleting user history was successful")
        // The list is saved exactly as it stands in matchViewModel.matchHistory, because nothing
        // is removed from it here; the text must parse as a JSON array or JSONArray throws.
        val savedMatchTemplatesJson = MatchStorageUtils.templatesToJson(matchViewModel.matchHistory)
        val arr = JSONArray(savedMatchTemplatesJson)
        MatchStorageUtils.saveJsonArray(matchViewModel.getMainActivity(), arr, "user_match_history_ids")
        // response.data must be a StatusResponse or this cast throws.
        viewModel.getAppDataRepository().getAppData().apiResults.value = WhistleApiResults(1, response.data as StatusResponse, null, null, false, null, null)
    } else if (response is Failure) {
        Log.d(viewModel.logTag, "API error occurred deleteUserHistory " + response.errorCode)
        viewModel.getAppDataRepository().getAppData().apiResults.value = WhistleApiResults(2, null, null, null, (response as? Failure)?.isNetworkError ?: false, (response as? Failure)?.errorCode, (response as? Failure)?.errorBody)
        viewModel.resetTimeouts(false)
        // Worked cases: a 401 for a signed-in user whose body contains token_expired renews via
        // login; any other 401 calls setTimingState with 0L; a 500 only records status 2 and
        // resets timeouts.
        if (response.errorCode != null && (response.errorCode == 401)) {
            if (viewModel.getAppDataRepository().getAppData().settings.signedIn.value && bodyContains(response.errorBody, "token_expired")) {
                Log.d(viewModel.logTag, "Renewing signed in user access token")
                markStartTime(viewModel.getAppDataRepository(), viewModel, true)
                viewModel.login(matchViewModel)
            } else {
                setTimingState(viewModel, 0L, false, matchViewModel)
            }
        }
    }
}
