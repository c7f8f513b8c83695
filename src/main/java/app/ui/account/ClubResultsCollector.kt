/*
 * Turns the API result status held in the preferences' uiState into updates of the screen's
 * Compose state flags, and on failure it also builds a localized error message. The class is a
 * suspend function object taking a CoroutineScope, so it can be passed wherever such a lambda is
 * expected, although the scope itself is not used. After handling any non-zero status, it writes a
 * fresh WhistleApiResults into the repository's uiState so that the same result is not handled
 * twice.
 */
package app.ui.account

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.prefs.AppPreferences
import app.whistle.model.WhistleApiResults
import kotlinx.coroutines.CoroutineScope
import nl.lanlano.whistle.R

/**
 * The MutableState flags belong to the caller, which reads them to draw the screen; this class
 * only writes to them.
 */
class ClubResultsCollector(
    private val viewModel: AppPreferences,
    private val loading: MutableState<Boolean>,
    private val refreshing: MutableState<Boolean>,
    private val submitting: MutableState<Boolean>,
    private val joining: MutableState<Boolean>,
    private val saving: MutableState<Boolean>,
    private val context: Context,
    private val hasError: MutableState<Boolean>,
    private val screenHost: AuthViewModel,
    private val busy: MutableState<Boolean>,
    private val errorMessage: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A status of 0 means there is nothing new to handle, so the flags keep their values and
        // the stored results are not cleared.
        if (viewModel.uiState.value.status != 0) {
            Log.d("AccountClubScreen", "latestWhistleApiResults change!")
            when (viewModel.uiState.value.status) {
                0 -> {
                    Log.d("AccountClubScreen", "Loading / idle")
                }
                1 -> {
                    Log.d("AccountClubScreen", "Success!!")
                    // On success every progress flag except busy is reset, and hasError and
                    // errorMessage keep their current values.
                    loading.value = false
                    if (refreshing.value) refreshing.value = false
                    if (submitting.value) submitting.value = false
                    if (joining.value) joining.value = false
                    if (saving.value) saving.value = false
                }
                2 -> {
                    Log.d("AccountClubScreen", "Failure!!")
                    loading.value = false
                    refreshing.value = false
                    joining.value = false
                    submitting.value = false
                    saving.value = false
                    busy.value = false
                    // A network error takes precedence over the error code; otherwise code 401
                    // picks the token-expired text, and any other code, such as 500, is put into
                    // the server-error string as "500".
                    errorMessage.value = if (viewModel.uiState.value.isNetworkError) {
                        context.getString(R.string.generic_error_network_occured)
                    } else when (viewModel.uiState.value.errorCode) {
                        401 -> {
                            context.getString(R.string.generic_error_network_token_expired_retry)
                        }
                        else -> {
                            context.resources.getString(
                                R.string.generic_error_network_server_error,
                                viewModel.uiState.value.errorCode.toString()
                            )
                        }
                    }
                    hasError.value = true
                }
            }
            // clear the handled results
            screenHost.appDataRepository.appData.uiState.value =
                WhistleApiResults()
        }
    }
}
