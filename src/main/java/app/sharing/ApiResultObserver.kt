/*
 * Reacts to a finished API request by updating dialog and error flags held in Compose MutableState
 * objects. It reads viewState.uiState and acts only when status is nonzero, treating 1 as success
 * and 2 as failure. On success it may reset the match and run the app-review check. On failure it
 * picks a localized message, and ShowAfterDelay on the given scope turns callback back on later.
 * Every nonzero status then overwrites the stored whistleApiResults, including codes other than 1
 * and 2.
 */
package app.sharing

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.data.preferences.AppDataAccessor
import app.prefs.AppPreferences
import app.whistle.model.WhistleApiResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.lanlano.whistle.R

fun ApiResultObserver(
    viewState: AppPreferences,
    controller: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    callback: MutableState<Boolean>,
    context: Context,
    authViewModel: AuthViewModel,
    matchViewModel: MatchViewModel,
    errorShown: MutableState<Boolean>,
    errorMessageState: MutableState<String?>,
    callback2: MutableState<Boolean>,
    scope: CoroutineScope
) {
    // Status codes: 0 = loading or idle, 1 = success, 2 = failure
    if (viewState.uiState.value.status != 0) {
        // Only nonzero statuses reach this block, so every pass through it ends at the repository
        // write below.
        Log.d("MatchScreen", "latestWhistleApiResults change!")

        when (viewState.uiState.value.status) {
            0 -> {
                Log.d("MatchScreen", "Loading / idle")
            }
            1 -> {
                Log.d("MatchScreen", "Success!!")
                controller.value = false
                // The reset and review check run only while loading is still true, so a second
                // success report after loading was cleared changes controller alone and does not
                // reset the match twice.
                if (loading.value) {
                    loading.value = false
                    callback.value = false
                    Log.d("MatchScreen", "Turned dialog off")
                    resetMatch(context, authViewModel, matchViewModel)
                    checkAppReview(authViewModel, matchViewModel)
                }
            }
            2 -> {
                Log.d("MatchScreen", "Failure!!")
                loading.value = false
                controller.value = false
                errorShown.value = false
                var errorMessage = ""
                // A network error wins over the HTTP code; otherwise 401 gets the token-expired
                // text, and any other code, such as 500, is formatted into the server-error string
                // as "500".
                if (viewState.uiState.value.isNetworkError) {
                    errorMessage =
                        context.getString(R.string.generic_error_network_occured)
                } else {
                    errorMessage =
                        if (viewState.uiState.value.errorCode == 401) context.getString(
                            R.string.generic_error_network_token_expired_retry
                        ) else context.resources.getString(
                            R.string.generic_error_network_server_error,
                            viewState.uiState.value.errorCode.toString()
                        )
                }
                errorMessageState.value = errorMessage
                // callback goes false now and back to true 2000 ms later on scope, while callback2
                // is set at once; if scope is cancelled first, callback stays false.
                callback.value = false
                callback2.value = true
                scope.launch { ShowAfterDelay(callback) }
            }
        }
        // Runs after either branch, replacing whistleApiResults with a new WhistleApiResults(8).
        val dataRepository: AppDataAccessor = authViewModel.getAppDataRepository()
        dataRepository.getAppData().whistleApiResults.value =
            WhistleApiResults(8)
    }
}
