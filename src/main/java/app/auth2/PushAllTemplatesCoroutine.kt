/*
 * Uploads all of the user's match templates in one request and writes the ids returned by the
 * server back into owner.listA. Each template is sent with its title, its hashCode as
 * "templatehash" and its toString text. The request goes through the template repository with the
 * user id and the current access token, and syncResult tracks loading and the raw result. On
 * success the ids are matched by title, then the list is saved as templates together with the id
 * array. On failure, a 401 first leads to a new login or setTimingState, and then every failure is
 * published to uiState.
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
import com.google.gson.JsonPrimitive
import nl.lanlano.whistle.data.responses.StatusResponse
import org.json.JSONArray
import org.json.JSONObject

class PushAllTemplatesCoroutine(
    private val viewModel: AuthViewModel,
    private val templates: List<Match2>,
    private val userId: Int,
    private val owner: MatchViewModel
) {
    suspend fun invokeSuspend() {
        Log.d(viewModel.logTag, "Upload all templates")
        // Template uploads report through syncResult, unlike the history upload, which uses
        // deviceResult.
        viewModel.syncResult.value = LoadingState()
        viewModel.getAppDataRepository().appData.uiState.value = WhistleApiResults()

        val matchesJsonArray = JsonArray()
        templates.forEach { match ->
            val jsonObject = JsonObject()
            jsonObject.addProperty("templatename", match.title)
            // The hash is sent as a JSON number and depends on how Match2 computes hashCode.
            jsonObject.add("templatehash", JsonPrimitive(match.hashCode()))
            jsonObject.addProperty("matchdata", match.toString())
            matchesJsonArray.add(jsonObject)
        }

        // The token sent with the templates is the access token the request goes out with.
        val result =
            viewModel.getTemplateRepository()
                .pushAllUserTemplates(
                    userId,
                    viewModel.getAppDataRepository().accessToken.access_token,
                    matchesJsonArray.toString()
                )
        viewModel.syncResult.value = result
        if (result is ApiSuccess) {
            Log.d(viewModel.logTag, "Uploading all templates was successful")
            // A null result throws at !!, and text that is not a JSON array throws JSONException.
            val newTemplatesIds = JSONArray((result.data as StatusResponse).result!!)
            for (m in 0 until newTemplatesIds.length()) {
                // Each element needs a "templatename" string and an integer "apiid", or getString
                // or getInt throws JSONException.
                val jsonObject = JSONObject(newTemplatesIds.get(m).toString())
                // Titles are the only key, so every template sharing a title gets the same id. For
                // example, {"templatename":"Cup","apiid":7} sets lastCardIndex to 7 on each "Cup"
                // template.
                for (mh in owner.listA) {
                    if (mh.title == jsonObject.getString("templatename")) {
                        Log.d(
                            viewModel.logTag,
                            "Updating template ${mh.title} with id ${jsonObject.getInt("apiid")}"
                        )
                        mh.lastCardIndex = jsonObject.getInt("apiid")
                    }

                }
                // The list and id array are saved once for each returned element, with template =
                // true and their own storage keys. An empty reply saves nothing.
                MatchStorageUtils.saveMatches(
                    owner.mainActivity,
                    owner.listA,
                    "user_match_templates",
                    force = false,
                    template = true
                )
                MatchStorageUtils.saveJsonArray(
                    owner.mainActivity,
                    newTemplatesIds,
                    "user_match_templates_ids",
                )
            }
            viewModel.getAppDataRepository().appData.uiState.value =
                WhistleApiResults(status = ApiStatus.SUCCESS, statusResponse = 
                    (result.data as StatusResponse)
                )
        } else if (result is Failure) {
            Log.d(viewModel.logTag, "API error occurred pushAllUserTemplates " + result.errorCode)
            // Renewal needs a signed-in user and "token_expired" in the body; any other 401 calls
            // setTimingState with 0L and false.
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
            }
            // This runs for every failure, including a 401 after its handling above, and no
            // timeout reset is done in this branch.
            viewModel.getAppDataRepository().appData.uiState.value = WhistleApiResults(
                isNetworkError = result.isNetworkError,
                errorCode = result.errorCode,
                errorBody = result.errorBody
            )
        }
    }
}
