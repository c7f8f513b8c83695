/*
 * Reacts to the result of the delete-account request held in the AppPreferences uiState. Status 1
 * (success) and status 2 (failure) become writes on Compose states shared with the screen:
 * loading, dialog visibility, message text and match data. Three caller-owned flags,
 * deleteRequested, isSubmitting and isDeleteConfirmed, record which step issued the request and
 * pick the branches taken; the first two are cleared once they are handled. Any non-zero status
 * ends with WhistleApiResults(8) written into the repository reached through the AuthViewModel.
 */
package app.ui.account

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.prefs.AppPreferences
import app.whistle.model.WhistleApiResults
import kotlinx.coroutines.CoroutineScope
import nl.lanlano.whistle.R

    // Side effect: reacts to a new API result of the delete account request
    class DeleteAccountEffect(
        private val viewModel: AppPreferences,
        private val isLoading: MutableState<Boolean>,
        private val deleteRequested: MutableState<Boolean>,
        private val deleteSucceeded: MutableState<Boolean>,
        private val context: Context,
        private val showResultDialog: MutableState<Boolean>,
        private val isSubmitting: MutableState<Boolean>,
        private val navigator: AuthViewModel,
        private val screenState: MatchViewModel,
        private val showSuccessDialog: MutableState<Boolean>,
        private val isDeleteConfirmed: MutableState<Boolean>,
        private val matchData: MutableState<String>,
        private val dialogVisible: MutableState<Boolean>,
        private val errorMessage: MutableState<String>
    ) : suspend (CoroutineScope) -> Unit
    {
        override suspend fun invoke(scope: CoroutineScope)
        {
            // The status test uses this snapshot, but the when below and each later field read
            // uiState.value again.
            var latestAppDataSettings = viewModel.uiState.value
            var latestWhistleApiResults = latestAppDataSettings
            // Status 0 returns without touching any state, and it also skips the reset at the end.
            if (latestWhistleApiResults.status != 0)
            {
                Log.d("AccountSecurityDeleteAccountScreen", "latestWhistleApiResults change!")
                when (viewModel.uiState.value.status)
                {
                    0 -> { Log.d("AccountSecurityDeleteAccountScreen", "Loading / idle") }
                    // The three flag checks below are independent, so one result can run several
                    // of them. With isSubmitting and isDeleteConfirmed both true, logout runs,
                    // showSuccessDialog is set and then cleared, and the thank-you dialog is shown
                    // instead.
                    1 -> { // Success
                        Log.d("AccountSecurityDeleteAccountScreen", "Success!!")
                        isLoading.value = false
                        if (deleteRequested.value)
                        {
                            deleteRequested.value = false
                            val statusResponse = viewModel.uiState.value.statusResponse
                            // Both !! operators throw if statusResponse or its result is null. A
                            // result of 0 counts as a completed delete, and any other value shows
                            // the request-error dialog.
                            if (statusResponse!!.result!!.toInt() == 0) // Success
                            {
                                // Successful delete
                                matchData.value = "${viewModel.uiState.value.statusResponse!!.matchdata}"
                                // matchdata is rendered through a string template, so a null value
                                // is stored as the text "null".
                                deleteSucceeded.value = true
                            }
                            else
                            {
                                // Some error occurred
                                Log.d("AccountSecurityDeleteAccountScreen", "User account delete request error")
                                setStateValue(dialogVisible, false)
                                errorMessage.value = context.getString(R.string.mobile_account_security_deleteaccount_request_error)
                                showResultDialog.value = true
                            }
                        }
                        if (isSubmitting.value)
                        {
                            isSubmitting.value = false
                            // Logout receives the MatchViewModel and runs before the success
                            // dialog flag is raised.
                            navigator.logout(screenState)
                            showSuccessDialog.value = true
                        }
                        if (isDeleteConfirmed.value)
                        {
                            showSuccessDialog.value = false
                            setStateValue(dialogVisible, true)
                            errorMessage.value = context.getString(R.string.mobile_account_security_deleteaccount_feedback_thankyou)
                            showResultDialog.value = true
                        }
                    }
                    2 -> { // Failure
                        Log.d("AccountSecurityDeleteAccountScreen", "Failure!!")
                        // On failure isDeleteConfirmed keeps its value, unlike the other
                        // in-progress flags, which are cleared.
                        isLoading.value = false
                        deleteRequested.value = false
                        isSubmitting.value = false
                        if (!isDeleteConfirmed.value)
                        {
                            setStateValue(dialogVisible, false)
                            // Messages are chosen in this order: network error first, then HTTP
                            // 401, then a server error carrying the code. For errorCode 500
                            // without a network error, the text is the server-error string filled
                            // with "500".
                            errorMessage.value = if (viewModel.uiState.value.isNetworkError)
                            {
                                context.getString(R.string.generic_error_network_occured)
                            }
                            else
                            {
                                if (viewModel.uiState.value.errorCode == 401)
                                {
                                    context.getString(R.string.generic_error_network_token_expired_retry)
                                }
                                else
                                {
                                    context.resources.getString(R.string.generic_error_network_server_error, "${viewModel.uiState.value.errorCode}")
                                }
                            }
                        }
                        else
                        {
                            // Once the delete was confirmed, a failure still shows the thank-you
                            // text, as the success path does.
                            setStateValue(dialogVisible, true)
                            errorMessage.value = context.getString(R.string.mobile_account_security_deleteaccount_feedback_thankyou)
                        }
                        // Raised in both failure branches, so every failure ends with the result
                        // dialog.
                        showResultDialog.value = true
                    }
                }
                // Reset after handling
                navigator.appDataRepository.appData.whistleApiResults.value = WhistleApiResults(8)
            }
        }
    }
