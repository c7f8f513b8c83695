/*
 * Turns the outcome of the latest account-security API call into changes on Compose states that
 * the caller owns and shares with this handler. The single invoke entry point reads the
 * preferences UI state's status. On success it resolves whichever pending-operation flags are set:
 * disable, passkey registration, passkey validation and password change. On failure it clears
 * every flag and picks an error text. A registration success hands the server's WebAuthn JSON to
 * createPasskeyCoroutine on the supplied scope, together with awaitingPasskeyValidation. Each
 * non-zero status ends by writing a fresh WhistleApiResults into the repository's latest result.
 */
package app.ui.account

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CredentialManager
import app.prefs.AppPreferences
import app.whistle.model.WhistleApiResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.lanlano.whistle.R
import org.json.JSONObject

/**
 * The class keeps no state of its own. Every flag and message is a MutableState passed in, so each
 * write here is seen by whoever holds the same state objects.
 */
class AccountSecurityResultHandler (
    private val viewModel: AppPreferences,
    private val busy: MutableState<Boolean>,
    private val awaitingDisable: MutableState<Boolean>,
    private val awaitingPasskeyRegistration: MutableState<Boolean>,
    private val context: Context,
    private val showMessage: MutableState<Boolean>,
    private val awaitingPasskeyValidation: MutableState<Boolean>,
    private val repository: AuthViewModel,
    private val sessionState: MatchViewModel,
    private val awaitingPasswordChange: MutableState<Boolean>,
    private val passkeyEnabled: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    private val message: MutableState<String>,
    private val scope: CoroutineScope,
    private val passkeyApi: CredentialManager
) {
    /**
     * Does nothing while status is 0. Within one success call the flags are checked in a fixed
     * order (disable, registration, validation, password change), and more than one of them can be
     * handled in the same call.
     */
    operator fun invoke() {
        // status: 0 = idle / loading, 1 = success, 2 = failure
        if (viewModel.uiState.value.status != 0) { // if no calling the api, so this is a result of a successful or erroneous api call
            Log.d("AccountSecurityScreen", "latestWhistleApiResults change!")
            when (viewModel.uiState.value.status) {
                0 -> {
                    Log.d("AccountSecurityScreen", "Loading / idle")
                }

                1 -> {
                    Log.d("AccountSecurityScreen", "Success!!")
                    busy.value = false
                    // A successful disable only switches passkeyEnabled off. No message is shown
                    // for it.
                    if (awaitingDisable.value) {
                        awaitingDisable.value = false
                        passkeyEnabled.value = false
                    }

                    if (awaitingPasskeyRegistration.value) {

                        awaitingPasskeyRegistration.value = false
                        // passkeyResponse must be non-null here or the !! throws. A null or empty
                        // webauthnresponse stops loading and shows the passkey creation error
                        // instead of calling the credential manager.
                        if ( viewModel.uiState.value.passkeyResponse!!.webauthnresponse.isNullOrEmpty()) { //webauthn response from the backend is missing
                            setStateValue(loading, false)
                            val errorMessage = context.getString(R.string.mobile_account_security_passkey_creation_error)
                            message.value = errorMessage
                            showMessage.value = true
                        } else {
                            //webauthn response from backed is present. so continue passkey creation
                            val responseFromServer = viewModel.uiState.value.passkeyResponse!!.webauthnresponse!!
                            Log.d("AccountSecurityScreen", "Registration response: ${JSONObject(responseFromServer)}")
                            // The server JSON is passed unchanged as the request JSON for the
                            // public-key credential creation.
                            val requestJson = CreatePublicKeyCredentialRequest(responseFromServer)

                            // Runs asynchronously on the caller's scope, so invoke returns before
                            // passkey creation finishes.
                            scope.launch {
                                createPasskeyCoroutine(
                                    credentialManager = passkeyApi,
                                    context = context,
                                    request = requestJson,
                                    passkeySaved = awaitingPasskeyValidation,
                                    authViewModel = repository,
                                    matchViewModel = sessionState,
                                    appPreferences = viewModel,
                                    error = showMessage,
                                    isLoading = loading,
                                    errorText = message
                                )
                            }
                        }
                    }

                    if (awaitingPasskeyValidation.value) {
                        awaitingPasskeyValidation.value = false
                        // Both statusResponse and its result must be non-null, since each !!
                        // throws otherwise.
                        val result = viewModel.uiState.value.statusResponse!!.result!!.toInt()
                        // Only a result of exactly 0 counts as validated. Any other value, such as
                        // 1 or -1, takes the validation-error branch.
                        if (result == 0) {
                            //matchdata validated
                            Log.d(
                                "AccountSecurityScreen",
                                "User passkey validated " + viewModel.uiState.value.statusResponse!!.matchdata
                            )
                            passkeyEnabled.value=true
                            repository.loadMatches(sessionState)
                            // On validation success loading is set to true, while every failure
                            // path in this method sets it to false.
                            setStateValue(loading, true)
                            val successMessage = context.getString(R.string.mobile_account_security_passkey_creation_success)
                            message.value = successMessage
                            showMessage.value = true
                            awaitingPasskeyRegistration.value = false
                        } else {
                            //matchdata NOT validated
                            Log.d(
                                "AccountSecurityScreen",
                                "User passkey NOT validated"
                            )
                            setStateValue(loading, false)
                            val errorMessage =
                                context.getString(R.string.mobile_account_security_passkey_creation_validation_error)
                            message.value = errorMessage
                            showMessage.value = true
                            awaitingPasskeyRegistration.value = false
                        }
                    }

                    if (awaitingPasswordChange.value) {
                        awaitingPasswordChange.value = false
                        val result =
                            viewModel.uiState.value.statusResponse!!.result!!.toInt()
                        // Unlike passkey validation, any non-negative result is accepted here. For
                        // example, 0 and 3 both show the success text, and -1 shows the error
                        // text.
                        if (result >= 0) {
                            setStateValue(loading, true)
                            val successMessage =
                                context.getString(R.string.mobile_account_security_password_change_success)
                            message.value = successMessage
                            showMessage.value = true
                        } else {
                            setStateValue(loading, false)
                            val errorMessage =
                                context.getString(R.string.mobile_account_security_password_change_error)
                            message.value = errorMessage
                            showMessage.value = true
                        }
                    }
                }

                2 -> {
                    Log.d("AccountSecurityScreen", "Failure!!")
                    // Failure turns passkeyEnabled off and clears every pending flag, whichever
                    // operation was in progress.
                    passkeyEnabled.value = false
                    busy.value = false
                    awaitingDisable.value = false
                    awaitingPasskeyRegistration.value = false
                    awaitingPasskeyValidation.value = false
                    awaitingPasswordChange.value = false
                    setStateValue(loading, false)
                    // Checked in order: a network error wins first, then errorCode 401 gives the
                    // token-expired retry text. Any other code is formatted into the server-error
                    // text, so 500 appears as "500".
                    val error =
                        if (viewModel.uiState.value.isNetworkError) {
                            context.getString(R.string.generic_error_network_occured)
                        } else {
                            if (viewModel.uiState.value.errorCode == 401) {
                                context.getString(R.string.generic_error_network_token_expired_retry)
                            } else {
                                context.resources.getString(
                                    R.string.generic_error_network_server_error,
                                    "${viewModel.uiState.value.errorCode}"
                                )
                            }
                        }
                    message.value = error
                    showMessage.value = true
                }
            }
            // Reached after both success and failure, because it sits outside the when and inside
            // the non-zero status check.
            repository.appDataRepository.appData.uiState.value =
                WhistleApiResults(8)   //clear the latest result
        }
    }
}
