/*
 * Registers a passkey through the Credential Manager and, on success, signs in with the
 * registration JSON and the stored push token. Results reach the caller only through its
 * MutableState objects. Success sets passkeySaved; a failure clears isLoading, fills errorText and
 * then raises error, so the message is in place before the flag the UI may watch. It must be
 * called from a coroutine, because createCredential suspends until the system dialog finishes.
 */
package app.ui.account

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.credentials.CreatePublicKeyCredentialRequest
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManager
import androidx.credentials.exceptions.CreateCredentialCancellationException
import androidx.credentials.exceptions.CreateCredentialException
import androidx.credentials.exceptions.CreateCredentialCustomException
import androidx.credentials.exceptions.CreateCredentialNoCreateOptionException
import androidx.credentials.exceptions.publickeycredential.CreatePublicKeyCredentialDomException
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.prefs.AppPreferences
import kotlinx.coroutines.CancellationException
import nl.lanlano.whistle.R

suspend fun createPasskeyCoroutine(
    credentialManager: CredentialManager,
    context: Context,
    request: CreatePublicKeyCredentialRequest,
    passkeySaved: MutableState<Boolean>,
    authViewModel: AuthViewModel,
    matchViewModel: MatchViewModel,
    appPreferences: AppPreferences,
    error: MutableState<Boolean>,
    isLoading: MutableState<Boolean>,
    errorText: MutableState<String>,
) {

    // On API 34 and above, specific exception types are caught and turned into a user message.
    // Below that, any exception is logged and reported with a user message.
    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        // The catches run from subclasses down to the CreateCredentialException base; putting the
        // base first would make the specific handlers unreachable. Anything outside that family,
        // including coroutine cancellation, passes to the caller.
        try {
            // The request is for a public key, so the response is cast to that type. A different
            // response type would throw ClassCastException, which this branch does not catch.
            val u = credentialManager.createCredential(context, request) as CreatePublicKeyCredentialResponse

            Log.d("AccountSecurityScreen","Result ${u.registrationResponseJson}")
            // Si llega aquí es que se ha creado la credencial satisfactoriamente
            passkeySaved.value = true

            // Precondition: the push token is known; `!!` throws NullPointerException if it is
            // null. Step 2 sends it with the registration.
            val password = appPreferences.firebaseToken!!
            // Sends the registration JSON as the credential and the push token as the password,
            // plus the activity from the match view model. By this point passkeySaved is already
            // true.
            authViewModel.loginWithCredentials(matchViewModel, u.registrationResponseJson, password, matchViewModel.getMainActivity())
        } catch (e: CreateCredentialCustomException) {
            Log.d("AccountSecurityScreen","CreateCredentialCustomException occurred: $e")
            // Only failures reset isLoading; on success this function leaves it unchanged.
            setStateValue(isLoading, false)
            errorText.value = context.getString(R.string.mobile_account_security_passkey_creation_error)
            error.value = true
        } catch (e: CreateCredentialNoCreateOptionException) {
            Log.d("AccountSecurityScreen","CreateCredentialNoCreateOptionException occurred: $e")
            setStateValue(isLoading, false)
            errorText.value = context.getString(R.string.mobile_account_security_passkey_creation_error)
            error.value = true
        } catch (e: CreateCredentialCancellationException) {
            Log.d("AccountSecurityScreen","CreateCredentialNoCreateOptionException occurred: $e")
            setStateValue(isLoading, false)
            // User cancellation gets its own message, and every other caught type shares the
            // generic creation error.
            errorText.value = context.getString(R.string.mobile_account_security_passkey_creation_cancelled_by_user)
            error.value = true
        } catch (e: CreatePublicKeyCredentialDomException) {
            Log.d("AccountSecurityScreen","CreatePublicKeyCredentialDomException occurred: $e")
            setStateValue(isLoading, false)
            errorText.value = context.getString(R.string.mobile_account_security_passkey_creation_error)
            error.value = true
        } catch (e: CreateCredentialException) {
            // The library's base exception, after its subclasses above.
            Log.d("AccountSecurityScreen","CreateCredentialException occurred: $e")
            setStateValue(isLoading, false)
            errorText.value = context.getString(R.string.mobile_account_security_passkey_creation_error)
            error.value = true
        }
    } else {
        // This older path catches broadly, so the cast, the token lookup and the sign-in call also
        // end in an error message if they throw.
        try {
            val u = credentialManager.createCredential(context, request) as CreatePublicKeyCredentialResponse

            Log.d("AccountSecurityScreen","Result $u")

            // Si llega aquí es que se ha creado la credencial satisfactoriamente
            passkeySaved.value = true

            val password = appPreferences.firebaseToken!!
            authViewModel.loginWithCredentials(matchViewModel, u.registrationResponseJson, password, matchViewModel.getMainActivity())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.d("AccountSecurityScreen","Exception occurred: $e")
            setStateValue(isLoading, false)
            // For example, a user dismissing the dialog sees the cancelled text, while a
            // NullPointerException from a missing token shows the creation error.
            errorText.value = if (e is CreateCredentialCancellationException) {
                context.getString(R.string.mobile_account_security_passkey_creation_cancelled_by_user)
            } else {
                context.getString(R.string.mobile_account_security_passkey_creation_error)
            }
            error.value = true
        }
    }

}
