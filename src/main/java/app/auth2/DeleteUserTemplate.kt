/*
 * Deletes a user's template on the server through the template repository, passing 1 where the
 * history call passes 0. The raw result is posted to syncResult. apiResults moves from status 0 to
 * status 1 or 2. After a success the current matchViewModel.templates list is written to local
 * storage. After a 401 the code renews the token or falls back to resetting the timing state.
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

suspend fun deleteUserTemplate(viewModel: AuthViewModel, userId: Int, matchViewModel: MatchViewModel) {
    Log.d(viewModel.logTag, "Delete user template")
    // Set synchronously so observers show LoadingState before the posted response arrives.
    viewModel.syncResult.value = LoadingState
    viewModel.getAppDataRepository().getAppData().apiResults.value = WhistleApiResults(0, null, null, null, false, null, null)
    val response = viewModel.getTemplateRepository().safeApiCall(ClubRefreshCall(viewModel.getTemplateRepository(), userId, 1))
    viewModel.syncResult.postValue(response)
    if (response is ApiSuccess) {
        Log.d(viewModel.logTag, "Deleting user template was successful")
        // Nothing is filtered out here; the in-memory templates are saved as they are, and an
        // invalid JSON array string would make JSONArray throw.
        val savedMatchTemplatesJson = MatchStorageUtils.templatesToJson(matchViewModel.templates)
        val arr = JSONArray(savedMatchTemplatesJson)
        MatchStorageUtils.saveJsonArray(matchViewModel.getMainActivity(), arr, "user_match_templates_ids")
        viewModel.getAppDataRepository().getAppData().apiResults.value = WhistleApiResults(1, response.data as StatusResponse, null, null, false, null, null)
    } else if (response is Failure) {
        Log.d(viewModel.logTag, "API error occurred deleteUserTemplate " + response.errorCode)
        // Status 2 carries the network flag (false when absent), the error code and the error body
        // for observers.
        viewModel.getAppDataRepository().getAppData().apiResults.value = WhistleApiResults(2, null, null, null, (response as? Failure)?.isNetworkError ?: false, (response as? Failure)?.errorCode, (response as? Failure)?.errorBody)
        viewModel.resetTimeouts(false)
        // Only a 401 triggers recovery: a signed-in user with token_expired in the body logs in
        // again after markStartTime; otherwise setTimingState runs with 0L. Other error codes stop
        // after resetTimeouts.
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
