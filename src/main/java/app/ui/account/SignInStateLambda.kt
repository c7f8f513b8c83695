/*
 * Turns the latest API result in signInState.uiState into sign-in screen state, using the Compose
 * MutableState flags passed to the constructor. A call does nothing while the status is 0.
 * Otherwise status 1 is handled by whichever request flags are set (passkeyPending,
 * signInRequested, userCheckRequested), and each flag is cleared once its result is used. A
 * passkey result that yields a credential sets signInRequested and starts passkeySignIn, so a
 * later status-1 result lands in the sign-in branch, which stores the user, saves settings, calls
 * login and launches onSignedIn. After any non-zero status, finalStep clears the repository's
 * stored result.
 */
package app.ui.account

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import app.animation.markStartTime
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.whistle.model.DeviceRegistration
import app.whistle.model.WhistleApiResults
import nl.lanlano.whistle.R
import nl.lanlano.whistle.data.responses.TokenResponse
import nl.lanlano.whistle.data.responses.User
import org.json.JSONObject
import app.prefs.AppPreferences
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel

// Lambda Function

internal class SignInStateLambda(
    val signInState: AppPreferences,
    val passkeyPending: MutableState<Boolean>,
    val context: Context,
    val finished: MutableState<Boolean>,
    val signInRequested: MutableState<Boolean>,
    val signInViewModel: AuthViewModel,
    val matchViewModel: MatchViewModel,
    val scope: CoroutineScope,
    val userCheckRequested: MutableState<Boolean>,
    val passwordError: MutableState<String>,
    val errorMessage: MutableState<String>,
    val passkeyError: MutableState<Boolean>,
    val loading: MutableState<Boolean>,
    val signingIn: MutableState<Boolean>,
    val signedIn: MutableState<Boolean>,
    val passkeyDone: MutableState<Boolean>,
    val passkeyRequested: MutableState<Boolean>,
    val passkeyClient: I4.a_2,
    val emailState: MutableState<String>,
    val onSignedIn: () -> Unit,
    val passwordState: MutableState<String>
) {
    /**
     * Handles one result per call. It reads the value once into a local, so every branch below
     * sees the same snapshot even if uiState changes while the call is suspended.
     */
    suspend operator fun invoke() {
        val latestWhistleApiResults =
            signInState.uiState.value
        // A zero status is skipped, so nothing below runs and finalStep does not clear the result.
        if (latestWhistleApiResults.status != 0) {

            Log.d("SignInScreen", "latestWhistleApiResults change!")
            when (latestWhistleApiResults.status) {
                1 -> {
                    Log.d("SignInScreen", "Success!!")
                    // do we have a passkeypending? ...
                    if (passkeyPending.value) {
                        // The flag is cleared before the credential prompt, so a repeat of the
                        // same status-1 result cannot open the passkey flow twice.
                        passkeyPending.value = false
                        //...but we have one
                        val passkey = latestWhistleApiResults.passkeyResponse!!

                        // A zero or positive result means the user has passkeys and the response
                        // carries a WebAuthn challenge; negative values take the error branch
                        // below.
                        if (passkey.result!!.toInt() >= 0) {
                            //need to let the user chose a passkey
                            val whistleAPIResponse = passkey.webauthnresponse!!

                            // retrieveCredential receives the screen's flag and message states, so
                            // it may update them itself; here only its returned string is used.
                            val result = retrieveCredential(
                                passkeyClient,
                                context,
                                "SignInScreen",
                                finished,
                                passkeyPending,
                                signInRequested,
                                signedIn,
                                errorMessage,
                                whistleAPIResponse
                            )
                            // A null result or a string without the prefix ends this branch with
                            // no further state change here; finalStep still runs afterwards.
                            if (result != null && result.startsWith("Passkey: ")) {
                                    // "Passkey: " is 9 characters long, so for "Passkey: {json}"
                                    // the substring from index 9 is "{json}".
                                    val publicKeyCredentialString = result.substring(9)

                                    // This wraps the JSON in
                                    // androidx.credentials.PublicKeyCredential, and
                                    // authenticationResponseJson gives back that JSON. rawId is
                                    // then read from it as a plain JSONObject.
                                    val tokenParser = androidx.credentials.PublicKeyCredential(publicKeyCredentialString)
                                    val publicKeyCredentialJson = tokenParser.authenticationResponseJson
                                    val json = JSONObject(publicKeyCredentialJson)
                                Log.d(
                                    "SignInScreen",
                                    "PublicKeyCredential rawId: ${json.getString("rawId")}"
                                );

                                    // Set before passkeySignIn, so its status-1 result goes to the
                                    // signInRequested branch: passkeyPending is already false.
                                    signInRequested.value = true

                                    // The email typed on the screen, the credential rawId, the
                                    // full assertion JSON and the push token are sent. A missing
                                    // firebaseToken becomes an empty string. The locale comes from
                                    // Locale.getDefault().toString(), for example "nl_NL".
                                    signInViewModel.passkeySignIn(
                                        matchViewModel,
                                        emailState.value,
                                        json.getString("rawId"),
                                        publicKeyCredentialJson,
                                        signInState.firebaseToken ?: "",
                                        Locale.getDefault().toString()
                                    )
                            }

                        } else {
                            // -2 shows the no-passkey message and keeps passkeyError false; -1
                            // below shows user-not-exist and sets passkeyError true. Any other
                            // negative value, such as -3, leaves the messages and passkeyError
                            // unchanged but still resets the flags below.
                            if (passkey.result!!.toInt() == -2) {
                                passwordError.value = context.getString(
                                    R.string.mobile_signin_error_user_no_passkey
                                )
                                errorMessage.value = context.getString(
                                    R.string.mobile_signin_error_user_no_passkey
                                )
                                passkeyError.value = false
                            }
                            if (passkey.result!!.toInt() == -1) {
                                passwordError.value = context.getString(
                                    R.string.mobile_signin_error_user_not_exist
                                )
                                errorMessage.value = context.getString(
                                    R.string.mobile_signin_error_user_not_exist
                                )
                                passkeyError.value = true
                            }
                            // Every negative passkey result ends with this same reset: loading
                            // off, signingIn on, signedIn off, passkey marked done and no longer
                            // requested, finished set.
                            loading.value = false
                            signingIn.value = true
                            signedIn.value = false
                            passkeyDone.value = true
                            passkeyRequested.value = false
                            finished.value = true
                        }
                    } else if (signInRequested.value) {
                        // Cleared first, so only one result is used for this sign-in request. The
                        // flags are then put into a not-yet-signed-in state until the result code
                        // is known.
                        signInRequested.value = false
                        loading.value = false
                        signingIn.value = true
                        signedIn.value = false
                        Log.d(
                            "SignInScreen", "requestedSignInCheck2 " + latestWhistleApiResults.userResponse
                        )
                        // The outer catch covers failures of the !! on userResponse or result and
                        // of the conversion; it reports a generic error and leaves signedIn false.
                        try {
                            // Only 0, -1 and -2 are handled. Any other code changes no message,
                            // but finished is still set after the try.
                            when (latestWhistleApiResults.userResponse!!.result!!.toInt()) {
                                0 -> {
                                    // Code 0 is the only path here that sets signedIn to true, and
                                    // it does so inside its own try, so any later failure in this
                                    // block can undo it.
                                    signingIn.value = false
                                    try {
                                        signedIn.value = true
                                        errorMessage.value = context.getString(
                                            R.string.mobile_signin_success
                                        )

                                        // Set before the store and save steps. If one of those
                                        // throws, the catch resets signedIn and this flag.
                                        signInState.isLoggedIn = true

                                        // The user record is rebuilt field by field from userdata;
                                        // a null userdata throws at the first field and goes to
                                        // the inner catch.
                                        val userResponseData = latestWhistleApiResults.userResponse!!.userdata
                                        val dataStore =
                                            signInViewModel.getAppDataRepository()
                                        dataStore.setUser(
                                            User(
                                                userResponseData!!.firstname,
                                                userResponseData.lastnameprefix,
                                                userResponseData.lastname,
                                                userResponseData.email,
                                                userResponseData.profilepicture,
                                                userResponseData.password,
                                                userResponseData.lastpasswordsignin,
                                                userResponseData.credentialid,
                                                userResponseData.credentialpublickey,
                                                userResponseData.deviceId,
                                                userResponseData.city,
                                                userResponseData.country,
                                                userResponseData.role,
                                                userResponseData.sport,
                                                userResponseData.clubid
                                            )
                                        )

                                        // Together these only set settings.signedIn to true, the
                                        // same effect as the direct assignment in the user-check
                                        // branch.
                                        fun getActiveSession() = signInState.settings

                                        fun doChangeSession()
                                        {
                                            val currentUser = getActiveSession();
                                            currentUser.signedIn.value =
                                                true;

                                        }

                                        // The settings are changed before saveUserPrefs, so the
                                        // saved preferences already say signed-in.
                                        doChangeSession();
                                        signInViewModel.saveUserPrefs(
                                            signInState.settings
                                        )

                                        // currentUser is read straight from signInState,
                                        // separately from the User handed to dataStore.setUser
                                        // above; a null value throws into the inner catch.
                                        signInViewModel.saveUser(
                                            signInState.currentUser!!
                                        )


                                        // The device id from the server response replaces the one
                                        // in the repository's registration before it is saved.
                                        signInViewModel.getAppDataRepository().deviceRegistration.deviceId=
                                            userResponseData.deviceId;


                                        signInViewModel.saveDeviceRegistration(signInViewModel.getAppDataRepository().deviceRegistration)

                                        // The token expiry is set to the current time in
                                        // milliseconds, just before loading is turned on and login
                                        // is called.
                                        dataStore.setTokenExpiry(System.currentTimeMillis())

                                        signInViewModel.setLoading(true)

                                        // The stored access token is replaced by a TokenResponse
                                        // with empty strings and zero numbers before login runs.
                                        signInViewModel.getAppDataRepository().setAccessToken(

                                            TokenResponse("","",0,0,"")
                                        );

                                        // This call passes "password" as the type with a null
                                        // password, plus the stored credential id and public key.
                                        // The user-check branch passes the typed password and
                                        // nulls instead.
                                        signInViewModel.login(
                                            matchViewModel,
                                            "password",
                                            signInState.currentUser!!.email,
                                            null,
                                            signInState.currentUser!!.credentialid,
                                            signInState.currentUser!!.credentialpublickey,
                                            signInState.firebaseToken ?: ""
                                        )
                                        // onSignedIn runs in a new coroutine on the screen scope,
                                        // so this call does not wait for it; an exception there
                                        // does not reach the inner catch.
                                        scope.launch {
                                            onSignedIn()
                                        }
                                    } catch (e: Exception) {
                                        // This undoes every signed-in mark set above (the screen
                                        // flag, isLoggedIn and the saved settings) and then shows
                                        // a generic error.
                                        signedIn.value = false
                                        signInState.isLoggedIn = false
                                        signInState.settings.signedIn.value = false
                                        signInViewModel.saveUserPrefs(signInState.settings)
                                        errorMessage.value = context.getString(
                                            R.string.generic_error_unexpected_error
                                        )
                                    }
                                }

                                -1 -> {
                                    // -1 and -2 both show user-not-exist here, unlike the
                                    // user-check branch, which gives -2 its own no-password
                                    // message.
                                    errorMessage.value = context.getString(
                                        R.string.mobile_signin_error_user_not_exist
                                    )
                                }
                                -2 -> {
                                    errorMessage.value = context.getString(
                                        R.string.mobile_signin_error_user_not_exist
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            signedIn.value = false
                            errorMessage.value = context.getString(
                                R.string.generic_error_unexpected_error
                            )
                        }
                        // finished is set on every path through this branch, including codes that
                        // change no message.
                        finished.value = true
                    }
                    // This is a separate if, not part of the chain above, so a single status-1
                    // result can be used by both a sign-in request and a user check if both flags
                    // are set.
                    if (userCheckRequested.value) {
                        userCheckRequested.value = false
                        when {
                            // Any zero or positive code counts as a successful check here, whereas
                            // the sign-in branch accepts only exactly 0.
                            latestWhistleApiResults.userResponse!!.result!!.toInt() >= 0 -> {
                                signingIn.value = false
                                signedIn.value = true
                                errorMessage.value = context.getString(
                                    R.string.mobile_signin_success
                                )
                                val userResponseData = latestWhistleApiResults.userResponse!!.userdata
                                val dataStore =
                                    signInViewModel.getAppDataRepository()
                                dataStore.setUser(
                                    User(
                                        userResponseData!!.firstname,
                                        userResponseData.lastnameprefix,
                                        userResponseData.lastname,
                                        userResponseData.email,
                                        userResponseData.profilepicture,
                                        userResponseData.password,
                                        userResponseData.lastpasswordsignin,
                                        userResponseData.credentialid,
                                        userResponseData.credentialpublickey,
                                        userResponseData.deviceId,
                                        userResponseData.city,
                                        userResponseData.country,
                                        userResponseData.role,
                                        userResponseData.sport,
                                        userResponseData.clubid
                                    )
                                )

                                // Unlike the sign-in branch, the settings flag is set directly and
                                // no try/catch wraps these steps.
                                signInState.settings.signedIn.value = true

                                signInViewModel.getAppDataRepository().deviceRegistration.deviceId=
                                    userResponseData.deviceId;


                                signInViewModel.saveDeviceRegistration(signInViewModel.getAppDataRepository().deviceRegistration)
                                signInViewModel.saveUserPrefs(
                                    signInState.settings
                                )
                                signInViewModel.saveUser(
                                    signInState.currentUser!!
                                )
                                // As in the sign-in branch, the stored token is replaced by an
                                // empty TokenResponse before login.
                                signInViewModel.getAppDataRepository().setAccessToken(
                                    TokenResponse("","",0,0,"")
                                )
                                // markStartTime is called only in this branch; the sign-in branch
                                // uses setTokenExpiry and setLoading(true) instead.
                                markStartTime(

                                    signInViewModel.getAppDataRepository(), signInViewModel, true
                                )

                                // Here login gets the password typed on the screen and no
                                // credential data.
                                signInViewModel.login(
                                    matchViewModel,
                                    "password",
                                    signInState.currentUser!!.email,
                                    passwordState.value,
                                    null,
                                    null,
                                    signInState.firebaseToken ?: ""
                                )
                                // finished and isLoggedIn are set only after login is called and
                                // before onSignedIn is launched.
                                finished.value = true
                                signInState.isLoggedIn = true
                                scope.launch {
                                    onSignedIn()
                                }
                            }


                            else -> {
                                //need to check for password (do we know?) and then for user existence (they might not know)

                                if (latestWhistleApiResults.userResponse!!.result!!.toInt() == -2) {
                                    passwordError.value = context.getString(
                                        R.string.mobile_signin_error_user_no_password
                                    )
                                    errorMessage.value = context.getString(
                                        R.string.mobile_signin_error_user_no_password
                                    )
                                    passkeyError.value = false
                                } else if (latestWhistleApiResults.userResponse!!.result!!.toInt() == -1) {
                                    passwordError.value = context.getString(
                                        R.string.mobile_signin_error_user_not_exist
                                    )
                                    errorMessage.value = context.getString(
                                        R.string.mobile_signin_error_user_not_exist
                                    )
                                    passkeyError.value = true
                                }
                                loading.value = false
                                signingIn.value = true
                                signedIn.value = false
                                passkeyDone.value = true
                                passkeyRequested.value = false
                                finished.value = true
                            }
                        }
                    }

                }

                0 -> {
                    Log.d("SignInScreen", "Loading / idle")
                }

                2 -> {
                    Log.d("SignInScreen", "Failure!!")
                    // A failure cancels every pending request flag, so the next successful result
                    // is not taken as the answer to an earlier request.
                    passkeyPending.value = false
                    signInRequested.value = false
                    userCheckRequested.value = false
                    signedIn.value = false

                    // A network error always takes this message; the error code is checked only
                    // when isNetworkError is false.
                    val errorMsg = if (latestWhistleApiResults.isNetworkError) {
                        context.getString(R.string.generic_error_network_occured)
                    } else {

                        val itIsPossible = latestWhistleApiResults.errorCode
                        when (itIsPossible) {
                            // 401 shows the token-expired message. Any other code is put into the
                            // server-error text, so 500 is passed as the string "500".
                            401 -> {
                                context.getString(R.string.generic_error_network_token_expired_retry)
                            }

                            else -> {
                                context.resources.getString(
                                    R.string.generic_error_network_server_error, latestWhistleApiResults.errorCode.toString()
                                )
                            }
                        }
                    }
                    errorMessage.value = errorMsg!!
                    finished.value = true
                }
            }


            /**
             * Reset the network result data
             */

            finalStep();

        }
    }

    /**
     * The result is cleared in the repository's app data by setting a new WhistleApiResults, after
     * any non-zero status, including values other than 1 and 2.
     */
    private fun finalStep() {
        signInViewModel.getAppDataRepository().getAppData().uiState.value = WhistleApiResults()
    }

}
