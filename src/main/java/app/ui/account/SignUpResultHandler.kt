/*
 * Reacts to the latest registration result in apiHolder.uiState by advancing or unwinding a
 * multi-step sign-up. On status 1 it checks the registering, passkeyPending, passwordPending and
 * activationPending flags in a fixed order, clears each one it finds set and runs that step. On
 * status 2 it clears every pending flag and shows a network, server or expired-token message.
 * Results reach the screen only through the MutableState fields it receives, and longer work goes
 * to coroutines launched on scope or viewModel.viewModelScope. After either branch it writes
 * WhistleApiResults(8) to the view model's uiState.
 */
package app.ui.account

import android.content.Context
import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import nl.lanlano.whistle.R

import org.json.JSONObject

import app.prefs.AppPreferences
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.auth2.PushAllHistoryCoroutine
import app.auth2.PushAllTemplatesCoroutine
import app.common.MatchStorageUtils
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CredentialManager
import app.card.Country
import app.whistle.model.WhistleApiResults

/**
 * Implements a suspend function of CoroutineScope, so it can be passed where a suspending block
 * such as an effect body is expected. The MutableState fields are screen state, written here and
 * handed on to the coroutines it starts.
 */
class SignUpResultHandler(
    val apiHolder: AppPreferences,
    val submitting: MutableState<Boolean>,
    val registering: MutableState<Boolean>,
    val context: Context,
    val emailEnabled: MutableState<Boolean>,
    val showError: MutableState<Boolean>,
    val passkeyPending: MutableState<Boolean>,
    val pinStepVisible: MutableState<Boolean>,
    val passwordPending: MutableState<Boolean>,
    val activationPending: MutableState<Boolean>,
    val viewModel: AuthViewModel,
    val templateStore: MatchViewModel,
    val scope: CoroutineScope,
    val passkeyManager: CredentialManager,
    val selectedCountry: MutableState<Country?>,
    val prefixLastName: MutableState<String>,
    val firstName: MutableState<String>,
    val lastName: MutableState<String>,
    val emailAddress: MutableState<String>,
    val loadingState: MutableState<Boolean>,
    val errorMessage: MutableState<String>,
    val emailErrorMessage: MutableState<String>,
    val emailError: MutableState<Boolean>,
    val passkeyData: MutableState<String>,
    val pinPrompt: MutableState<String>,
    val onActivated: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * invoke itself never suspends: each launch returns without waiting for its job, so nothing
     * below waits for the launched work.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // A status of 0 is ignored entirely, including the final uiState write. f2registration
        // re-reads uiState.value on every call, so every branch sees the current result.
        if (apiHolder.f2registration().status != 0) {
            Log.d("SignUpScreen", "latestWhistleApiResults change!")
            when (apiHolder.f2registration().status) {
                0 -> { Log.d("SignUpScreen", "Loading / idle") }
                1 -> {
                    Log.d("SignUpScreen", "Success!!")
                    submitting.value = false
                    // The flags are tested one after another against the same result, so several
                    // steps can run in a single call; each step clears its own flag first, so the
                    // same result does not rerun it.
                    if (registering.value) {
                        registering.value = false
                        // Any exception from the !! reads, toInt or JSON parsing is logged here,
                        // loading is switched off and an error is shown.
                        try {
                            val data = apiHolder.f2registration().passkeyResponse!!
                            // Only a result of exactly 0 starts passkey creation; any other
                            // number, such as 1 or -1, takes the email-exists path. A non-numeric
                            // string throws and lands in the catch below.
                            if (data.result!!.toInt() == 0) {
                                Log.d("SignUpScreen", "Registration response: ${JSONObject(apiHolder.f2registration().passkeyResponse!!.webauthnresponse!!)}")
                                // The JSONObject in the log line above parses webauthnresponse
                                // first, so malformed JSON throws into the catch before the
                                // credential request is built from the same string.
                                val request = CreatePublicKeyCredentialRequest(apiHolder.f2registration().passkeyResponse!!.webauthnresponse!!)
                                // The credential manager, form fields and screen states go to
                                // PasskeyRegistrationCoroutine, which runs on scope while this
                                // handler returns.
                                scope.launch {
                                    PasskeyRegistrationCoroutine(
                                        passkeyManager, context, request, passkeyPending, viewModel, templateStore,
                                        selectedCountry, submitting, showError, prefixLastName, firstName, lastName,
                                        emailAddress, loadingState, errorMessage
                                    ).run()
                                }
                            } else {
                                emailErrorMessage.value = context.getString(R.string.mobile_signup_email_error_exists)
                                // The email-exists path sets emailEnabled to false and emailError
                                // to true, and also shows the general error, putting the same text
                                // in both messages.
                                submitting.value = false; emailEnabled.value = false; emailError.value = true
                                SignUpComposables.setToggle(loadingState, false)
                                errorMessage.value = context.getString(R.string.mobile_signup_email_error_exists)
                                showError.value = true
                            }
                        } catch (e: Exception) {
                            e.printStackTrace(); Log.d("SignUpScreen", "Exception on registration response: $e")
                            SignUpComposables.setToggle(loadingState, false)
                            errorMessage.value = context.getString(R.string.mobile_signup_passkey_creation_validation_error)
                            showError.value = true
                        }
                    }
                    // Unlike the registering step, this step reads passkeyResponse and result with
                    // !! outside any try, so it requires both to be present and result to be
                    // numeric. Otherwise the exception leaves invoke before the uiState write at
                    // the end.
                    if (passkeyPending.value) {
                        passkeyPending.value = false
                        // A result of 0 keeps the webauthnresponse text in passkeyData and shows
                        // the PIN step with a prompt built from emailAddress.
                        if (apiHolder.f2registration().passkeyResponse!!.result!!.toInt() == 0) {
                            Log.d("SignUpScreen", "User passkey validated ${apiHolder.f2registration().passkeyResponse!!.webauthnresponse}")
                            passkeyData.value = apiHolder.f2registration().passkeyResponse!!.webauthnresponse.toString()
                            pinPrompt.value = context.getString(R.string.mobile_signup_email_pin_validation, emailAddress.value)
                            pinStepVisible.value = true
                        } else {
                            Log.d("SignUpScreen", "User passkey NOT validated")
                            SignUpComposables.setToggle(loadingState, false)
                            errorMessage.value = context.getString(R.string.mobile_signup_passkey_creation_validation_error)
                            showError.value = true
                            registering.value = false
                        }
                    }
                    if (passwordPending.value) {
                        passwordPending.value = false; registering.value = false
                        // registering is cleared before the test regardless of outcome. Any result
                        // of 0 or more, such as 0 or 3, counts as success and stores matchdata; a
                        // negative result such as -1 takes the email-exists path.
                        if (apiHolder.f2registration().statusResponse!!.result!!.toInt() >= 0) {
                            Log.d("SignUpScreen", "User with password created ${apiHolder.f2registration().statusResponse}")
                            passkeyData.value = apiHolder.f2registration().statusResponse!!.matchdata.toString()
                            pinPrompt.value = context.getString(R.string.mobile_signup_email_pin_validation, emailAddress.value)
                            pinStepVisible.value = true
                        } else {
                            emailErrorMessage.value = context.getString(R.string.mobile_signup_email_error_exists)
                            submitting.value = false; emailEnabled.value = false; emailError.value = true
                            SignUpComposables.setToggle(loadingState, false)
                            errorMessage.value = context.getString(R.string.mobile_signup_email_error_exists)
                            showError.value = true
                        }
                    }
                    if (activationPending.value) {
                        activationPending.value = false
                        // Only emptiness is checked here, yet the toInt below needs a numeric
                        // string; for example, "42" gives tid 42 for both push coroutines.
                        val registrationResponse = apiHolder.f2registration().passkeyResponse!!.result
                        val onSuccessCallback = onActivated
                        if (registrationResponse.isNullOrEmpty()) {
                            SignUpComposables.setToggle(loadingState, false)
                            errorMessage.value = context.getString(R.string.mobile_signup_passkey_account_not_activated)
                            showError.value = true
                            // Even when activation fails, onActivated is scheduled through
                            // KitchenSinkRepository on scope, just as on success.
                            scope.launch { KitchenSinkRepository(onSuccessCallback)() }
                        } else {
                            SignUpComposables.setToggle(loadingState, true)
                            errorMessage.value = context.getString(R.string.mobile_signup_passkey_account_activated)
                            val tid = apiHolder.f2registration().passkeyResponse!!.result!!.toInt()
                            val procCode = templateStore.templates
                            // Templates are always pushed with tid, while history is pushed only
                            // when loadMatches returns a non-empty match_history list. Both run on
                            // viewModelScope, so they are tied to the view model rather than to
                            // scope.
                            viewModel.viewModelScope.launch { PushAllTemplatesCoroutine(viewModel, procCode, tid, templateStore).invokeSuspend() }
                            val historyEntries = MatchStorageUtils.loadMatches(templateStore.getMainActivity(), "match_history", false)
                            if (!historyEntries.isEmpty()) {
                                viewModel.viewModelScope.launch { PushAllHistoryCoroutine(viewModel, historyEntries, tid, templateStore).invokeSuspend() }
                            }
                            // showError is set on success too, so the activated text in
                            // errorMessage is shown through the same flag as failures.
                            showError.value = true
                            scope.launch { KitchenSinkRepository(onSuccessCallback)() }
                        }
                    }
                }
                2 -> {
                    // Status 2 clears all four step flags and submitting, so no later status-1
                    // result resumes a half-finished step.
                    registering.value = false; passkeyPending.value = false; passwordPending.value = false
                    activationPending.value = false; submitting.value = false
                    SignUpComposables.setToggle(loadingState, false)
                    // A network error takes precedence. Otherwise 401 gives the token-expired
                    // text, and any other code, or null, fills the server-error text; for example,
                    // 500 gives "500" and null gives "null".
                    errorMessage.value = if (apiHolder.f2registration().isNetworkError) {
                        context.getString(R.string.generic_error_network_occured)
                    } else {
                        val errorCode = apiHolder.f2registration().errorCode
                        if (errorCode == null || errorCode != 401) {
                            context.resources.getString(R.string.generic_error_network_server_error, apiHolder.f2registration().errorCode.toString())
                        } else {
                            context.getString(R.string.generic_error_network_token_expired_retry)
                        }
                    }
                    showError.value = true
                    registering.value = false
                }
            }
            // This runs for every nonzero status that returns normally, and it does not wait for
            // the coroutines launched above.
            viewModel.appDataRepository.appData.uiState.value = WhistleApiResults(8)
        }
    }
}

/** The sign-up coroutines' latest result, under the name the handler reads it by. */
private fun AppPreferences.f2registration() = uiState.value
