/*
 * Reacts to the status of an account request held in the preferences' uiState. A success logs out
 * and leaves the screen, and a failure fills in an error message for the UI. It is a suspend
 * function object that can be passed wherever a suspend (CoroutineScope) -> Unit is expected, and
 * it never reads the scope argument. All of its effects go through the Compose states and view
 * models passed to the constructor.
 */
package app.ui.account

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.prefs.AppPreferences
import app.whistle.model.WhistleApiResults
import kotlinx.coroutines.CoroutineScope
import nl.lanlano.whistle.R

class AccountResultsCollector(
    private val apiState: AppPreferences,
    private val isLoading: MutableState<Boolean>,
    private val viewModel: AuthViewModel,
    private val refreshRequest: MatchViewModel,
    private val navController: NavController,
    private val context: Context,
    private val showError: MutableState<Boolean>,
    private val isSubmitting: MutableState<Boolean>,
    private val errorMessage: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Does nothing while status is 0. Any other status, including values not matched below, ends
     * by storing a fresh WhistleApiResults in uiState.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        // Status 0 = loading / idle, 1 = success, 2 = failure
        if (apiState.uiState.value.status != 0) {
            Log.d("AccountScreen", "latestWhistleApiResults change!")
            when (apiState.uiState.value.status) {
                1 -> {
                    Log.d("AccountScreen", "Success!!")
                    // Handle success - navigate back
                    if (isLoading.value) {
                        isLoading.value = false
                        viewModel.logout(refreshRequest)
                        navController.popBackStack()
                    }
                }
                2 -> {
                    Log.d("AccountScreen", "Failure!!")
                    // Failure clears both busy flags whatever their previous values, unlike
                    // success, which checks isLoading first.
                    isLoading.value = false
                    isSubmitting.value = false

                    // Handle error message based on network status
                    val errorMsg = if (apiState.uiState.value.isNetworkError) {
                        context.getString(R.string.generic_error_network_occured)
                    } else {
                        when (apiState.uiState.value.errorCode) {
                            401 -> context.getString(R.string.generic_error_network_token_expired_retry)
                            else -> context.getString(
                                R.string.generic_error_network_server_error,
                                apiState.uiState.value.errorCode.toString()
                            )
                        }
                    }
                    errorMessage.value = errorMsg
                    showError.value = true
                }

                0 -> {
                    Log.d("AccountScreen", "Loading / idle")
                }
            }
            viewModel.appDataRepository.getAppData().uiState.value = WhistleApiResults()
        }
    }
}
