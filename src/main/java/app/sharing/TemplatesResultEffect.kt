/*
 * Reacts to the latest result status in appPreferences.uiState and updates the template screen's
 * shared state. On success (status 1) it completes one pending operation, checked in the order
 * loading, inserting, removing, so each result completes at most one. On failure (status 2) it
 * clears every operation flag, rebuilds the shown list after a failed removal and sets an error
 * message. The class only holds references to shared Compose state and view models, and all
 * mutation happens in invoke, which ends by overwriting the app data uiState after any non-zero
 * status.
 */
package app.sharing

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.Match2
import app.common.MatchStorageUtils
import androidx.compose.runtime.snapshots.SnapshotStateList as ItemList
import app.prefs.AppPreferences
import app.whistle.model.WhistleApiResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.lanlano.whistle.R
import nl.lanlano.whistle.data.responses.StatusResponse
import org.json.JSONArray

class TemplatesResultEffect(
    private val appPreferences: AppPreferences,
    private val isLoadingTemplates: MutableState<Boolean>,
    private val selectedTemplates: ItemList<Match2>,
    private val matchViewModel: MatchViewModel,
    private val coroutineScope: CoroutineScope,
    private val isSubmitting: MutableState<Boolean>,
    private val isInserting: MutableState<Boolean>,
    private val pendingTemplate: MutableState<Match2>,
    private val context: Context,
    private val onTemplateSaved: (String?) -> Unit,
    private val isRemoving: MutableState<Boolean>,
    private val showError: MutableState<Boolean>,
    private val authViewModel: AuthViewModel,
    private val lastUpdateTime: MutableLongState,
    private val isRefreshing: MutableState<Boolean>,
    private val selectedTemplateId: MutableIntState,
    private val isBusy: MutableState<Boolean>,
    private val errorMessage: MutableState<String>,
) {
    /**
     * A status of 0 leaves every piece of state, and the shared result, untouched.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        if (appPreferences.uiState.value.status != 0) {
            Log.d("TemplatesScreen", "latestWhistleApiResults change!")
            when (appPreferences.uiState.value.status) {
                0 -> {
                    Log.d("TemplatesScreen", "Loading / idle")
                }
                1 -> {
                    Log.d("TemplatesScreen", "Success!!")
                    if (isLoadingTemplates.value) {
                        // The shown list is replaced wholesale from matchViewModel.templates, so
                        // no entries from an earlier load stay behind.
                        selectedTemplates.clear()
                        matchViewModel.templates.forEach { selectedTemplates.add(it) }
                        isLoadingTemplates.value = false
                        val now = System.currentTimeMillis()
                        // Keep the refresh indicator visible until a second has passed since the last update
                        val remaining = 1000 - (now - lastUpdateTime.longValue)
                        // Example: with lastUpdateTime 300 ms ago, remaining is 700 and the
                        // indicator hides after a 700 ms delay; with lastUpdateTime 0, remaining
                        // is hugely negative and delay returns at once. Only a timestamp equal to
                        // or later than now skips the launch.
                        if (remaining < 1000L) {
                            coroutineScope.launch(Dispatchers.Main) {
                                delay(remaining)
                                isRefreshing.value = false
                            }
                        } else {
                            isRefreshing.value = false
                        }
                        // After this reset, a later load without a fresh timestamp hides the
                        // refresh indicator with no wait.
                        lastUpdateTime.longValue = 0L
                        isSubmitting.value = false
                    } else if (isInserting.value) {
                        isInserting.value = false
                        isSubmitting.value = false
                        matchViewModel.setShowDialog(false)
                        // template and pendingTemplate.value are the same object, so the index set
                        // below is carried by the instance added to templates.
                        val template = pendingTemplate.value
                        // Both statusResponse and its result must be present here. The result
                        // becomes lastCardIndex, which is the key the removal branch compares with
                        // selectedTemplateId.
                        val statusResponse: StatusResponse = appPreferences.uiState.value.statusResponse!!
                        template.lastCardIndex = statusResponse.result!!.toInt()
                        matchViewModel.templates.add(pendingTemplate.value)
                        Log.d("TemplatesScreen", "Inserting new template " + pendingTemplate.value.lastCardIndex)
                        // Both writes use the list after the addition: the full templates go under
                        // one key, and a JSON array from templatesToJson goes under a second key.
                        MatchStorageUtils.saveMatches(context, matchViewModel.templates, "user_match_templates", false, true)
                        MatchStorageUtils.saveJsonArray(context, JSONArray(MatchStorageUtils.templatesToJson(matchViewModel.templates)), "user_match_templates_ids")
                        // The caller receives the new template's uuid only after both writes are
                        // issued.
                        onTemplateSaved(pendingTemplate.value.uuid)
                    } else if (isRemoving.value) {
                        // Only the first template whose lastCardIndex equals selectedTemplateId is
                        // removed.
                        matchViewModel.templates.remove(
                            matchViewModel.templates.firstOrNull { it.lastCardIndex == selectedTemplateId.intValue }
                        )
                        selectedTemplates.clear()
                        for (template in matchViewModel.templates) {
                            Log.d("TemplatesScreen", "Adding template " + template.title + " " + template.lastCardIndex)
                            selectedTemplates.add(template)
                        }
                        isRemoving.value = false
                        isSubmitting.value = false
                    }
                }
                2 -> {
                    Log.d("TemplatesScreen", "Failure!!")
                    isRefreshing.value = false
                    // After a failed removal, the visible list is rebuilt from
                    // matchViewModel.templates, which stays unchanged here.
                    if (isRemoving.value) {
                        selectedTemplates.clear()
                        for (template in matchViewModel.templates) {
                            Log.d("TemplatesScreen", "Adding template " + template.title + " " + template.lastCardIndex)
                            selectedTemplates.add(template)
                        }
                        isRemoving.value = false
                    }
                    isLoadingTemplates.value = false
                    isInserting.value = false
                    isSubmitting.value = false
                    matchViewModel.setShowDialog(false)
                    isBusy.value = false
                    // Example: a network error gives the network message. An errorCode of 500 or
                    // null puts "500" or "null" into the server-error message. Only 401 gives the
                    // token-expired message.
                    val message = if (appPreferences.uiState.value.isNetworkError) {
                        context.getString(R.string.generic_error_network_occured)
                    } else {
                        val errorCode = appPreferences.uiState.value.errorCode
                        if (errorCode == null || errorCode != 401) {
                            context.resources.getString(
                                R.string.generic_error_network_server_error,
                                appPreferences.uiState.value.errorCode.toString()
                            )
                        } else {
                            context.getString(R.string.generic_error_network_token_expired_retry)
                        }
                    }
                    errorMessage.value = message
                    showError.value = true
                }
            }
            // This runs after every non-zero status, whether or not a branch matched, and replaces
            // the shared app data result.
            authViewModel.appDataRepository.appData.uiState.value = WhistleApiResults(8)
        }
    }
}
