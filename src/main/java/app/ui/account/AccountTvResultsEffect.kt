/*
 * Turns the outcome held in the preferences' UI state into screen state: any non-zero status is
 * logged, and a failure (status 2) stops the loading indicator, picks an error text and opens the
 * error dialog. The class is a suspend function object taking a CoroutineScope, and it only writes
 * the MutableState holders its caller passes in. After each non-zero status it overwrites the
 * repository's app-data uiState with WhistleApiResults(8).
 */
package app.ui.account

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import app.auth2.AccountViewModel
import app.prefs.AppPreferences
import app.whistle.model.WhistleApiResults
import kotlinx.coroutines.CoroutineScope
import nl.lanlano.whistle.R

class AccountTvResultsEffect(
        private val accountState: AppPreferences,
        private val context: Context,
        private val showErrorDialog: MutableState<Boolean>,
        private val accountViewModel: AccountViewModel,
        private val isLoading: MutableState<Boolean>,
        private val errorMessage: MutableState<String>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Status 0 returns without touching any state, so the reset at the end runs only after a
        // non-zero status has been handled.
        if (accountState.uiState.value.status != 0) {

            Log.d("AccountTVScreen", "latestWhistleApiResults change!")
            // Status values: 0 = loading / idle, 1 = success, 2 = failure
            when (accountState.uiState.value.status) {
                1 -> { Log.d("AccountTVScreen", "Success!!") }
                2 -> {
                    Log.d("AccountTVScreen", "Failure!!")
                    isLoading.value = false

                    // Set error message and show dialog
                    errorMessage.value =
                            if (accountState.uiState.value.isNetworkError) {
                                context.getString(R.string.generic_error_network_occured)
                            } else {
                                val code = accountState.uiState.value.errorCode
                                if (code == null || code != 401) {
                                    context.resources.getString(
                                            R.string.generic_error_network_server_error,
                                            accountState.uiState.value.errorCode.toString()
                                    )
                                } else {
                                    context.getString(
                                            R.string.generic_error_network_token_expired_retry
                                    )
                                }
                            }

                    showErrorDialog.value = true
                }
                0 -> { Log.d("AccountTVScreen", "Loading / idle") }
                else -> {}
            }
            accountViewModel.appDataRepository.getAppData().uiState.value =
                    WhistleApiResults(8)
        }
    }
}
