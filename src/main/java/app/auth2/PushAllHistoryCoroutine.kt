/*
 * Uploads the user's whole match history in one request and writes the ids returned by the server
 * back into the history held in memory. Each Match2 is turned into a title plus its toString text.
 * The array is sent through the match repository with the user id and the current access token,
 * and the raw result goes to deviceResult. On success the returned entries are matched to
 * owner.listB by title, and both the list and the id array are saved. On failure, a 401 leads to a
 * new login or to setTimingState, and any other error is shown in uiState.
 */
package app.auth2

import app.whistle.model.ApiStatus
import android.util.Log
import app.animation.bodyContains
import app.animation.markStartTime
import app.animation.setTimingState
import app.card.Match2
import app.common.MatchStorageUtils
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.WhistleApiResults
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import nl.lanlano.whistle.data.responses.StatusResponse
import org.json.JSONArray
import org.json.JSONObject

class PushAllHistoryCoroutine(
    private val viewModel: AuthViewModel,
    private val history: ArrayList<Match2>,
    private val userId: Int,
    private val owner: MatchViewModel
) {
    suspend fun invokeSuspend() {
        Log.d(viewModel.logTag, "Upload all history")
        // This upload reports its progress through deviceResult, which is set to loading before
        // the request starts.
        viewModel.deviceResult.value = LoadingState()
        viewModel.getAppDataRepository().appData.uiState.value = WhistleApiResults()

        val matchesJsonArray = JsonArray()
        history.forEach { match ->
            val jsonObject = JsonObject()
            // Entries carry no local id, so the server's reply can only be matched back by this
            // title.
            jsonObject.addProperty("templatename", match.title)
            jsonObject.addProperty("matchdata", match.toString())
            matchesJsonArray.add(jsonObject)
        }

        // The token sent with the history is the access token the request goes out with.
        val result =
            viewModel.getMatchRepository()
                .pushAllUserHistory(
                    userId,
                    viewModel.getAppDataRepository().accessToken.access_token,
                    matchesJsonArray.toString()
                )
        viewModel.deviceResult.value = result
        if (result is ApiSuccess) {
            Log.d(viewModel.logTag, "Uploading all history was successful")
            // The result string must be JSON array text. A null result throws at !!, and malformed
            // text throws JSONException.
            val newMatchIds = JSONArray((result.data as StatusResponse).result!!)

            for (m in 0 until newMatchIds.length()) {
                // Each element is parsed again from its string form. It must contain
                // "templatename" and an integer "apiid", or JSONException is thrown.
                var jsonObject = JSONObject(newMatchIds.get(m).toString())
                // Every listB match with that title receives the id, so duplicate titles all get
                // the same value. For example, {"templatename":"Final","apiid":42} sets
                // lastCardIndex to 42 on every match titled "Final".
                for (mh in owner.listB) {
                    if (mh.title == jsonObject.getString("templatename")) {
                        Log.d(
                            viewModel.logTag,
                            "Updating history ${mh.title} with id ${jsonObject.getInt("apiid")}"
                        )
                        mh.lastCardIndex = jsonObject.getInt("apiid")
                    }

                }
                // This save sits inside the outer loop, so a reply with n elements writes the list
                // and the full id array n times. An empty reply writes nothing.
                MatchStorageUtils.saveMatches(
                    owner.mainActivity,
                    owner.listB,
                    "user_match_history",
                    force = false,
                    template = false
                )
                MatchStorageUtils.saveJsonArray(
                    owner.mainActivity,
                    newMatchIds,
                    "user_match_history_ids",
                )

            }
            // SUCCESS is published only after every returned id has been applied.
            viewModel.getAppDataRepository().appData.uiState.value =
                WhistleApiResults(status = ApiStatus.SUCCESS, statusResponse = 
                    (result.data as StatusResponse)
                )
        } else if (result is Failure) {
            Log.d(viewModel.logTag, "API error occurred pushAllUserHistory " + result.errorCode)
            // The 401 branch neither writes an error to uiState nor resets timeouts. It only
            // renews the login when the user is signed in and the body contains "token_expired",
            // and calls setTimingState otherwise.
            if (result.errorCode != null && result.errorCode!! == 401) {
                if (viewModel.getAppDataRepository().appData.settings.signedIn.value && bodyContains(
                        result.errorBody,
                        "token_expired"
                    )
                ) {
                    Log.d(viewModel.logTag, "Renewing signed in user access token")
                    markStartTime(viewModel.getAppDataRepository(), viewModel, true)
                    viewModel.login(owner)
                } else {
                    setTimingState(viewModel, 0L, false, owner)
                }
            } else {
                // Every failure other than 401, including network errors whose errorCode is null,
                // is shown in uiState, followed by a timeout reset.
                viewModel.getAppDataRepository().appData.uiState.value = WhistleApiResults(
                    isNetworkError = result.isNetworkError,
                    errorCode = result.errorCode,
                    errorBody = result.errorBody
                )
                viewModel.resetTimeouts()
            }
        }
    }
}
