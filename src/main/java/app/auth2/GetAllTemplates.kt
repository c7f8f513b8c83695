/*
 * Fetches the user's match templates from the template repository and merges the returned IDs into
 * the host's template list. Progress is published on two channels. syncResult on the auth view
 * model gets Loading and then the raw result. The shared app-data uiState moves from LOADING to
 * SUCCESS or ERROR. A successful response is read as a JSON array and passed to the storage
 * helper, whose return value replaces host.listA. A 401 failure either renews a signed-in user's
 * token through login or hands off to setTimingState. Other failures only record the error and
 * reset timeouts.
 */
package app.auth2

import nl.lanlano.whistle.data.responses.StatusResponse
import app.data.preferences.LoadingState
import app.data.preferences.Failure
import app.data.preferences.ApiSuccess
import app.whistle.model.ApiStatus
import android.util.Log
import app.animation.bodyContains
import app.animation.markStartTime
import app.animation.setTimingState
import app.common.MatchStorageUtils
import app.whistle.model.WhistleApiResults
import org.json.JSONArray

class GetAllTemplates(
    private val viewModel: AuthViewModel,
    private val host: MatchViewModel,

) {
    /**
     * Must be called from a coroutine because the repository call suspends. Both Loading values
     * are set before the request, so they stay in place while it is in flight.
     */
    suspend operator fun invoke() {
        Log.d(viewModel.logTag, "Get all templates")
        // Set the auth status to Loading
        viewModel.syncResult.postValue(LoadingState)
        // Set the api status to Loading
        viewModel.getAppDataRepository().getAppData().uiState.value =
            WhistleApiResults(status = ApiStatus.LOADING)
        // Call method to get all templates
        val result = viewModel.getTemplateRepository().getUserTemplates()
        // The result is stored before branching, so syncResult observers receive failures as well
        // as successes.
        viewModel.syncResult.value = result
        // Handle api call result
        when (result) {
            is ApiSuccess -> {
                Log.d(viewModel.logTag, "Retrieving all templates was successful")
                // result.data is cast to StatusResponse, so any other payload type throws
                // ClassCastException. A result string that is not a JSON array makes the JSONArray
                // constructor throw JSONException.
                val jsonString = (result.data as StatusResponse).result
                val jsonArray = JSONArray(jsonString)
                // The helper receives the current listA and returns the list that replaces it.
                // Because this runs before uiState turns SUCCESS, anything reacting to SUCCESS
                // already reads the new list.
                host.listA = MatchStorageUtils.processApiIds2(
                    host.mainActivity, jsonArray,
                    host.listA, true, true,
                    true, "user_match_templates", "user_match_templates_ids"
                )
                viewModel.getAppDataRepository().getAppData().uiState.value =
                    WhistleApiResults(status = ApiStatus.SUCCESS, statusResponse = result.data as StatusResponse)
            }

            is Failure -> {
                Log.d(viewModel.logTag, "API error occurred getUserTemplates ${result.errorCode}")
                viewModel.getAppDataRepository().getAppData().uiState.value =
                    WhistleApiResults(
                        status = ApiStatus.ERROR,
                        isNetworkError = result.isNetworkError,
                        errorCode = result.errorCode,
                        errorBody = result.errorBody
                    )
                // Runs for every failure, whatever its code, before the 401 check.
                viewModel.resetTimeouts(false)
                if (result.errorCode == 401) {
                    val isSignedIn =
                        viewModel.getAppDataRepository().getAppData().settings.signedIn.value
                    // Renewal needs all three conditions: a 401, a signed-in user and an error
                    // body containing token_expired. A 401 that fails either of the last two tests
                    // goes to setTimingState instead. signedIn.value must be non-null here, or !!
                    // throws NullPointerException.
                    if (isSignedIn!! && bodyContains(result.errorBody,"token_expired")) {
                        Log.d(viewModel.logTag, "Renewing signed in user access token")
                            // markStartTime is called with true before login(host) starts the
                            // renewal.
                            markStartTime(
                                viewModel.getAppDataRepository(),
                                viewModel,
                                true
                            )
                        viewModel.login(host)
                    } else {
                        setTimingState(
                            viewModel,
                            0,
                            false,
                            host
                        )
                    }
                }
            }

            // If the repository returns LoadingState, nothing further changes.
            LoadingState -> {

            }
        }
    }
}
