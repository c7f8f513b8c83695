/*
 * Reacts to the latest API status in the auth repository's UI state to finish a pending
 * shared-template retrieval or template add. A successful retrieval parses the match data into
 * templateState and rejects a title that is already in templates. Otherwise it either starts a
 * server add, when signed in, or saves the template locally. A successful add stores the server
 * result as lastCardIndex and saves the templates. Failures choose a network, expired-token or
 * server-error message, and each handled status then replaces the UI state with
 * WhistleApiResults(8).
 */
package nl.lanlano.whistle

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import app.whistle.model.WhistleApiResults
import app.common.MatchStorageUtils
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel

/**
 * retrievePending and addPending record which request is waiting; success, message and showDialog
 * carry the outcome to the result dialog.
 */
class StatusResultHandler(val authViewModel: AuthViewModel, val context: Context, val showDialog: MutableState<Boolean>, val matchViewModel: MatchViewModel, val retrievePending: MutableState<Boolean>, val addPending: MutableState<Boolean>, val success: MutableState<Boolean>, val message: MutableState<String>) {

    fun invokeSuspend() {
        // With neither request pending, nothing is handled and the UI state is not reset, so
        // statuses from unrelated calls stay in place.
        if (!retrievePending.value && !addPending.value) {
            return
        }
        // A zero status skips all handling and leaves uiState as it is.
        if (authViewModel.repository().appData.uiState.value.status != 0) {
            Log.d("WhistleMobileApp", "latestWhistleApiResults change! " + authViewModel.repository().appData.uiState.value.status)
            when (authViewModel.repository().appData.uiState.value.status) {
                0 -> {
                    Log.d("WhistleMobileApp", "Loading / idle")
                }

                1 -> {
                    Log.d("WhistleMobileApp", "Success!!")
                    // When both flags are set, the retrieval is handled first.
                    if (retrievePending.value) {
                        retrievePending.value = false
                        success.value = true
                        // A success status must carry a statusResponse; the !! throws if it is
                        // null.
                        val response = authViewModel.repository().appData.uiState.value.statusResponse!!
                        // A result of "-1" ends the retrieval with the not-found message and no
                        // template is parsed.
                        if (response.result == "-1") {
                            success.value = false
                            message.value = context.getResources().getString(R.string.generic_applink_sharetemplate_retrieve_failed_not_found)
                            showDialog.value = true
                        } else {
                            matchViewModel.templateState = MatchStorageUtils.jsonToMatch(context, authViewModel.repository().appData.uiState.value.statusResponse!!.matchdata!!)
                            // it stays true only if no stored template has the same title; the
                            // loop stops at the first match. Example: stored titles A and B with
                            // received B gives false and the already-exists dialog.
                            var it = true
                            val iterator = matchViewModel.templates.iterator()
                            while (true) {
                                if (iterator.hasNext()) {
                                    if (iterator.next().title == matchViewModel.templateState.title) {
                                        it = false
                                        break
                                    }
                                } else {
                                    break
                                }
                            }
                            if (it) {
                                // Signed in, addPending is set and retrievePending is already
                                // false, so the next success status is handled by the add branch
                                // below.
                                if (authViewModel.repository().appData.settings.signedIn.value) {
                                    addPending.value = true
                                    // Sends the title, the hash code of templateState and the raw
                                    // match data.
                                    authViewModel.addTemplate(matchViewModel, matchViewModel.templateState.title!!, matchViewModel.templateState.hashCode(), authViewModel.repository().appData.uiState.value.statusResponse!!.matchdata!!)
                                } else {
                                    // Signed out, the template is kept only locally, under the
                                    // "match_templates" key.
                                    matchViewModel.templates.add(matchViewModel.templateState)
                                    MatchStorageUtils.saveMatches(context, matchViewModel.templates, "match_templates", false, true)
                                    success.value = true
                                    message.value = context.getResources().getString(R.string.generic_applink_sharetemplate_retrieve_success, matchViewModel.templateState.title)
                                    showDialog.value = true
                                }
                            } else {
                                success.value = false
                                message.value = context.getResources().getString(R.string.generic_applink_sharetemplate_retrieve_failed_already_exists, matchViewModel.templateState.title)
                                showDialog.value = true
                            }
                        }
                    } else if (addPending.value) {
                        addPending.value = false
                        // The server result must parse as an Int; a non-numeric value throws
                        // NumberFormatException before anything is saved.
                        matchViewModel.templateState.lastCardIndex = authViewModel.repository().appData.uiState.value.statusResponse!!.result!!.toInt()
                        matchViewModel.templates.add(matchViewModel.templateState)
                        val template = matchViewModel.templateState
                        Log.d("WhistleMobileApp", "Nieuwe template toegevoegd! " + matchViewModel + ".{receivedTemplate.apiId} - " + template.title + " " + template)
                        // Saved under "user_match_templates", a different key from the signed-out
                        // path.
                        MatchStorageUtils.saveMatches(context, matchViewModel.templates, "user_match_templates", false, true)
                        success.value = true
                        message.value = context.getResources().getString(R.string.generic_applink_sharetemplate_retrieve_success, matchViewModel.templateState.title)
                        showDialog.value = true
                    }
                }

                2 -> {
                    Log.d("WhistleMobileApp", "Failure!!")
                    success.value = false
                    // A network error takes precedence. Otherwise a 401 gives the token-expired
                    // message, and any other code is shown in the server-error message. Example:
                    // no network error and errorCode 500 gives the server error with "500".
                    message.value = (if (authViewModel.repository().appData.uiState.value.isNetworkError) {
                        context.getResources().getString(R.string.generic_error_network_occured)
                    } else {
                        val item = authViewModel.repository().appData.uiState.value.errorCode
                        if (item != null && item == 401) {
                            context.getResources().getString(R.string.generic_error_network_token_expired_retry)
                        } else {
                            context.getResources().getString(R.string.generic_error_network_server_error, authViewModel.repository().appData.uiState.value.errorCode.toString())
                        }
                    })
                    // Both flags are cleared so that a failed retrieval or add leaves no request
                    // waiting.
                    retrievePending.value = false
                    addPending.value = false
                    showDialog.value = true
                }
            }
            // Reset the latest results after handling them
            val repository = authViewModel.repository()
            repository.appData.uiState.value = WhistleApiResults(8)
        }
    }
}
