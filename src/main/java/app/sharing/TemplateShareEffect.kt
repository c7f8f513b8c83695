/*
 * Reacts to the latest API result in resultsState.uiState. On success it either saves the template
 * list or opens the system share chooser with text built from the returned code. On failure it
 * clears the pending flags and fills the error message and visibility states. shareRequested is
 * checked before loadingState, so if both are true only the save runs and loadingState stays true.
 * After any non-zero status, WhistleApiResults(8) is written into the view model's shared uiState.
 */
package app.sharing

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.compose.runtime.MutableState

import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.Match2
import app.common.MatchStorageUtils
import app.prefs.AppPreferences
import app.whistle.model.WhistleApiResults

import nl.lanlano.whistle.R
import nl.lanlano.whistle.data.responses.StatusResponse

class TemplateShareEffect(
    private val resultsState: AppPreferences,
    private val shareRequested: MutableState<Boolean>,
    private val context: Context,
    private val navigator: MatchViewModel,
    private val loadingState: MutableState<Boolean>,
    private val errorVisibleState: MutableState<Boolean>,
    private val viewModel: AuthViewModel,
    private val busyState: MutableState<Boolean>,
    private val errorMessageState: MutableState<String>,
    private val templateState: MutableState<Match2>
)  {
    operator fun invoke() {
        // A status of 0 changes nothing, not even the final reset.
        if (resultsState.uiState.value.status != 0) {
            Log.d("TemplateScreen", "latestWhistleApiResults change!")
            // 0 = idle, 1 = success, 2 = failure
            when (resultsState.uiState.value.status) {
                0 -> Log.d("TemplateScreen", "Loading / idle")
                1 -> {
                    Log.d("TemplateScreen", "Success!!")
                    // busyState becomes true on every success, even when neither flag is set.
                    busyState.value = true
                    if (shareRequested.value) {
                        shareRequested.value = false
                        // Saves navigator.templates under user_match_templates; the two trailing
                        // booleans are passed to MatchStorageUtils unchanged.
                        MatchStorageUtils.saveMatches(context, navigator.templates, "user_match_templates", false, true)
                    } else if (loadingState.value) {
                        loadingState.value = false
                        val statusResponse: StatusResponse? = resultsState.uiState.value.statusResponse
                        // A result of "-2" is treated as a share error, and statusResponse!!
                        // throws if a success arrives with no response.
                        if (statusResponse!!.result == "-2") {
                            busyState.value = false
                            errorMessageState.value = context.resources.getString(R.string.mobile_template_sharetemplate_share_error)
                            errorVisibleState.value = true
                        } else {
                            val intent = Intent(Intent.ACTION_SEND)
                            intent.type = "text/plain"
                            val subject = context.resources.getString(R.string.mobile_template_sharetemplate_share_link, templateState.value.title)
                            // Any other result string is appended unchanged at the end of the
                            // shared text, after the localized line containing the template title
                            // and a blank line.
                            intent.putExtra(Intent.EXTRA_TEXT, subject + "\n\n" + "https://templates.example/sharetemplate?templatecode=" + resultsState.uiState.value.statusResponse!!.result)
                            context.startActivity(Intent.createChooser(intent, null), null)
                        }
                    }
                }
                2 -> {
                    Log.d("TemplateScreen", "Failure!!")
                    loadingState.value = false
                    shareRequested.value = false
                    busyState.value = false
                    // A network error takes precedence; otherwise code 401 gets the token-expired
                    // text, and any other code, for example 500, is inserted as text into the
                    // server-error string.
                    errorMessageState.value = if (resultsState.uiState.value.isNetworkError) {
                        context.getString(R.string.generic_error_network_occured)
                    } else if (resultsState.uiState.value.errorCode == 401) {
                        context.getString(R.string.generic_error_network_token_expired_retry)
                    } else {
                        context.resources.getString(R.string.generic_error_network_server_error, resultsState.uiState.value.errorCode.toString())
                    }
                    errorVisibleState.value = true
                }
            }
            // The reset goes to viewModel.appDataRepository, not to resultsState, after every
            // handled success or failure.
            viewModel.appDataRepository.appData.uiState.value = WhistleApiResults(8)
        }
    }
}
