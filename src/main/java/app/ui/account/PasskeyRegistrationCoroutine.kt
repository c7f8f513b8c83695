/*
 * Runs passkey sign-up: run asks the credential manager to create a public-key credential, then
 * passes its registration JSON and the form fields to the view model's register call. The Compose
 * state holders passed in are shared with the sign-up screen, so each write here is seen by the
 * UI. On success, isSubmitting is set before register is called. On a handled failure,
 * showPasskeyError clears the progress and loading flags and raises an error message instead.
 * Creation suspends while the system prompt is shown.
 */
package app.ui.account

import android.content.Context
import androidx.credentials.exceptions.CreateCredentialException
import android.os.Build
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.CreateCredentialCustomException
import androidx.credentials.exceptions.CreateCredentialNoCreateOptionException
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import nl.lanlano.whistle.R

/**
 * Holds the screen's MutableState objects themselves, not their values, so fields like firstName
 * are read only when handleResponse runs.
 */
class PasskeyRegistrationCoroutine(
    private val credentialManager: CredentialManager,
    private val context : Context,
    private val request : CreatePublicKeyCredentialRequest,
    private val isSubmitting: androidx.compose.runtime.MutableState<kotlin.Boolean>,
    private val viewModel: AuthViewModel,
    private val formData: MatchViewModel,
    private val selectedCountry: androidx.compose.runtime.MutableState<app.card.Country?>,
    private val isPasskeyInProgress: androidx.compose.runtime.MutableState<kotlin.Boolean>,
    private val showError: androidx.compose.runtime.MutableState<kotlin.Boolean>,
    val prefixLastName: MutableState<String>,
    val firstName: MutableState<String>,
    val lastName: MutableState<String>,
    val email: MutableState<String>,
    val loadingState: MutableState<Boolean>,
    val errorMessage: MutableState<String>,
) {


    suspend fun run() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // On API 34+ each credential failure is shown to the user; below that failures are only logged.
            try {
                // The specific subclasses are caught before CreateCredentialException, which takes
                // the rest of that family. Exceptions outside it, such as a failed cast in
                // createPasskey, leave run uncaught on this branch.
                val result: androidx.credentials.CreatePublicKeyCredentialResponse = createPasskey()
                Log.d(TAG, "Result " + result.registrationResponseJson)
                handleResponse(result)
            } catch (e: CreateCredentialCustomException) {
                Log.d(TAG, "CreateCredentialCustomException occurred: $e")
                showPasskeyError(R.string.mobile_signup_passkey_creation_error)
            } catch (e: CreateCredentialNoCreateOptionException) {
                Log.d(TAG, "CreateCredentialNoCreateOptionException occurred: $e")
                showPasskeyError(R.string.mobile_signup_passkey_creation_error)
            } catch (e: CreateCredentialCancellationException) {
                Log.d(TAG, "CreateCredentialNoCreateOptionException occurred: $e")
                // Only user cancellation gets its own message; every other creation error shares
                // the generic one.
                showPasskeyError(R.string.mobile_signup_passkey_creation_cancelled_by_user)
            } catch (e: CreatePublicKeyCredentialDomException) {
                Log.d(TAG, "CreatePublicKeyCredentialDomException occurred: $e")
                showPasskeyError(R.string.mobile_signup_passkey_creation_error)
            } catch (e: CreateCredentialException) {
                Log.d(TAG, "CreateCredentialException occurred: $e")
                showPasskeyError(R.string.mobile_signup_passkey_creation_error)
            }
        } else {
            // Any exception from creation or registration is caught here, logged and shown.
            try {
                val result: androidx.credentials.CreatePublicKeyCredentialResponse = createPasskey()
                Log.d(TAG, "Result $result")
                handleResponse(result)
            } catch (e: kotlinx.coroutines.CancellationException) {
                // Rethrown so coroutine cancellation still propagates; without this, the Exception
                // catch below would swallow it and show an error for a cancelled scope.
                throw e
            } catch (e: Exception) {
                Log.d(TAG, "Exception occurred: $e")
                showPasskeyError(R.string.mobile_signup_passkey_creation_error)
            }
        }
    }

    suspend fun createPasskey(): CreatePublicKeyCredentialResponse {
        // Throws the credential manager's exception when creation fails. The cast assumes a
        // public-key request yields a public-key response and throws ClassCastException otherwise.
        val result = credentialManager.createCredential(
            request = request,
            context = context
        ) as CreatePublicKeyCredentialResponse
        return result
    }

    fun handleResponse(data: CreatePublicKeyCredentialResponse) {
        // Set before register so the screen can react at once; nothing in this class sets it back
        // to false.
        isSubmitting.value = true
        // Falls back to an empty string when app data has no push token, so register never
        // receives null.
        var totp=""
        if (!viewModel.getAppDataRepository().getAppData().firebaseToken.isNullOrEmpty()) {
            totp = viewModel.getAppDataRepository().getAppData().firebaseToken!!
        }
        // Values are read from the shared state at this moment; a null selected country passes a
        // null country code, and a token of null or "" leaves totp as "".
        viewModel.register(
            formData,
            firstName.value,
            prefixLastName.value,
            lastName.value,
            selectedCountry.value?.countryCode,
            email.value,
            data.registrationResponseJson,
            totp
        )
    }
    /**
     * The message text is written before showError turns true, so an observer of the flag already
     * finds the new text.
     */
    private fun showPasskeyError(messageResId: Int) {
        isPasskeyInProgress.value = false
        SignUpComposables.setToggle(loadingState, false)
        errorMessage.value= context.getString(messageResId)
        showError.value = true
    }

    private companion object {
        /**
         * Logs from this class appear under the sign-up screen's tag.
         */
        const val TAG = "SignUpScreen"
    }
}
