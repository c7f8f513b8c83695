/*
 * Shows the sign-in form and sends its requests to AuthViewModel: a passkey sign-in for the typed
 * user name, or a user-name-and-password sign-in, chosen by the emailVerification flag. The screen
 * keeps remembered flags and holders. The main button raises passkeyPending or userCheckRequested
 * before calling the view model. Each time the repository's uiState snapshot changes,
 * SignInStateLambda gets all of those holders to route the result, fill errorText and open
 * MessageDialog. A second effect runs SignInPostSignInEffect when the stored refresh token's
 * blankness or the repository's logged-in flag changes. retrieveCredential asks the platform
 * CredentialManager for a passkey or a password, and on failure it clears the request flags and
 * sets the error text.
 */
@file:JvmName("SignInScreenKt")

package app.ui.account

import android.content.Context
import android.util.Log
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetPasswordOption
import androidx.credentials.GetPublicKeyCredentialOption
import androidx.credentials.PasswordCredential
import androidx.credentials.PublicKeyCredential
import androidx.navigation.NavController
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.ui.components.ActionButton
import app.ui.dialogs.MessageDialog
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import nl.lanlano.whistle.data.responses.TokenResponse
import nl.lanlano.whistle.R

/**
 * A codeLength of exactly "1" starts the screen in passkey mode, and any other value shows the
 * password field. A non-empty verificationCode is placed in the user name field.
 * onNavToSignUpScreen receives the user name text as currently typed, which may be empty.
 */
@Composable
fun SignInScreen(
    authViewModel: AuthViewModel,
    matchViewModel: MatchViewModel,
    navController: NavController,
    codeLength: String,
    verificationCode: String,
    onNavToSignUpScreen: (String) -> Unit,
    onNavToMatchScreen: () -> Unit
) {
    val context = LocalContext.current
    // This snapshot is the key of the routing effect below, so the effect runs again only when a
    // recomposition reads a value different from the last one.
    val authState = authViewModel.appDataRepository.appData.uiState.value
    val coroutineScope = rememberCoroutineScope()

    val keyboardController = LocalSoftwareKeyboardController.current

    // Back pops this destination off the NavController stack instead of using the default back
    // behaviour.
    BackHandler {
        navController.popBackStack()
    }

    val credentialManager = CredentialManager.create(context)

    val userNameFocusRequester = remember { FocusRequester() }
    // Becomes true the first time the user name field gains focus, so the blank check on focus
    // loss only runs after the user has visited the field.
    var userSubmitted by remember {
        mutableStateOf(false)
    }
    // The holder objects, not just their values, are handed to SignInStateLambda, so the router
    // works on the same state the text fields read.
    val userNameHolder = remember { mutableStateOf("") }
    var userNameState by userNameHolder
    var userNameErrorState by remember { mutableStateOf(false) }
    // The message is read from resources once and kept for as long as this composition lives.
    val userNameErrorMessageState by remember { mutableStateOf(context.getString(
        R.string.mobile_signin_email_error)) }

    val passwordFocusRequester = remember { FocusRequester() }
    val passwordHolder = remember { mutableStateOf("") }
    var passwordState by passwordHolder
    var passwordErrorState by remember { mutableStateOf(false) }

    // Drives the sign-in button's loading indicator and is cleared whenever the mode link is
    // tapped.
    val credentialOperation = remember { mutableStateOf(false) }
    // Only the initial value comes from codeLength. The mode link below flips it later.
    val emailVerification = remember { mutableStateOf(codeLength == "1") }

    var isError by remember { mutableStateOf(false) }
    val isSignedIn = remember { mutableStateOf(false) }
    val isSignInRequested = remember { mutableStateOf(false) }
    val showResult = remember { mutableStateOf(false) }
    // Starts as the generic unexpected-error text and is replaced by the router or by
    // retrieveCredential before the dialog shows it.
    val errorText = remember { mutableStateOf(context.getString(R.string.generic_error_unexpected_error)) }
    val isSuccess = remember { mutableStateOf(false) }
    // These three feed the dialog's showSignupHint, isPassword and isInputError. Both dialog
    // buttons put them back to false, true and false.
    val isMatchRequested = remember { mutableStateOf(false) }
    val isProgressVisible = remember { mutableStateOf(true) }
    val newMatchNumber = remember { mutableStateOf(false) }
    // The request flags and states SignInStateLambda routes the results by
    val passkeyPending = remember { mutableStateOf(false) }
    val userCheckRequested = remember { mutableStateOf(false) }
    val passwordError = remember { mutableStateOf("") }
    val signingIn = remember { mutableStateOf(true) }
    val passkeyDone = remember { mutableStateOf(false) }
    val passkeyRequested = remember { mutableStateOf(false) }

    // Prefill the user name once per passed value, so later edits are kept
    LaunchedEffect(verificationCode) {
        // An empty value is skipped, which leaves the field as it is.
        if (verificationCode.isNotEmpty()) {
            userNameState = verificationCode
        }
    }

    // Each of the three setters assigns the given value to the holder, and getBoolState returns
    // it. A read made during composition therefore subscribes this screen to that holder.
    fun setBoolStateThree(boolState: MutableState<Boolean>,value: Boolean){
        boolState.value = value
    }

    fun setBoolStateTwo(boolState: MutableState<Boolean>,value: Boolean){
        boolState.value = value
    }

    fun setBoolState(boolState: MutableState<Boolean>,value: Boolean) {
        boolState.value = value
    }
    fun getBoolState(boolState: MutableState<Boolean>):Boolean {
        return boolState.value
    }

    // A new result from the sign-in coroutines goes through the result router
    LaunchedEffect(authState) {
        // The router is built with every flag and holder and invoked at once. A changed authState
        // cancels a run still in progress and starts a new one, with a fresh I4.a_2 made from the
        // context.
        SignInStateLambda(authViewModel.appDataRepository.appData, passkeyPending, context, showResult,
            isSignInRequested, authViewModel, matchViewModel, coroutineScope, userCheckRequested,
            passwordError, errorText, isMatchRequested, credentialOperation, signingIn, isSuccess,
            passkeyDone, passkeyRequested, I4.a_2(context), userNameHolder, onNavToMatchScreen,
            passwordHolder).invoke()
    }

    // The stored token is read as state, so the screen recomposes when the user's token is saved
    val storedToken = authViewModel.dependencies.firstPreferenceFlow.collectAsState(null).value as TokenResponse?
    val isRefreshTokenBlank = storedToken?.refresh_token.isNullOrBlank()
    // isRefreshTokenBlank is true while nothing has been collected yet, because collectAsState
    // starts from null, and also when the stored token has no refresh token. Together with
    // isLoggedIn it keys the effect below, so a change in either value starts it again.
    val isServerSignedIn = authViewModel.appDataRepository.appData.isLoggedIn

    // Once the user's token has come after a sign-in, the post-sign-in loads run
    LaunchedEffect(isRefreshTokenBlank, isServerSignedIn) {
        // The effect's own CoroutineScope is passed in, so anything launched in that scope is
        // cancelled when a key changes or the screen leaves composition.
        SignInPostSignInEffect(authViewModel, matchViewModel).invoke(this)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(top = 20.dp)
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            Text(
                text = stringResource(R.string.mobile_signin_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                fontSize = 28.sp
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .background(MaterialTheme.colorScheme.background)
            ) {
                OutlinedTextField(
                    value = userNameState,
                    onValueChange = {
                        userNameState = it
                        userNameErrorState = false
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp)
                        .padding(horizontal = 20.dp)
                        .focusRequester(userNameFocusRequester)
                        .onFocusChanged {
                            // Gaining focus marks the field as visited. Losing focus after that
                            // flags a blank or whitespace-only name: "  " shows the error, while a
                            // field that was never focused shows none.
                            if (it.isFocused) {
                                userSubmitted = true
                            } else if (userSubmitted) {
                                userNameErrorState = userNameState.isBlank()
                            }
                        },
                    textStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Normal),
                    label = { Text(stringResource(R.string.mobile_signin_email_label)) },
                    placeholder = { Text(stringResource(R.string.mobile_signin_email_placeholder)) },
                    supportingText = {
                        if (userNameErrorState) {
                            Text(userNameErrorMessageState)
                        }
                    },
                    isError = userNameErrorState,
                    // The password field follows only when signing in with a password
                    keyboardOptions = KeyboardOptions(
                        imeAction = if (getBoolState(emailVerification)) ImeAction.Done else ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { keyboardController?.hide() },
                        onNext = { passwordFocusRequester.requestFocus() }
                    ),
                    singleLine = true,
                    maxLines = 1
                )
                // In password mode the second field is shown. In passkey mode it is removed from
                // composition, and the mode link clears its text.
                if (!getBoolState(emailVerification)) {
                    // Typing here clears the user-name error as well, because this screen shows no
                    // inline password error.
                    OutlinedTextField(
                        value = passwordState,
                        onValueChange = {
                            passwordState = it
                            userNameErrorState = false
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp)
                            .padding(top = 15.dp)
                            .focusRequester(passwordFocusRequester),
                        textStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Normal),
                        label = { Text(stringResource(R.string.mobile_signin_password_label)) },
                        placeholder = { Text(stringResource(R.string.mobile_signin_password_placeholder)) },
                        trailingIcon = {
                            IconButton(onClick = { passwordErrorState = !passwordErrorState }) {
                                // Here passwordErrorState only toggles visibility: true shows
                                // plain text with the VisibilityOff icon, and false masks the
                                // input with PasswordVisualTransformation.
                                Icon(
                                    imageVector = if (passwordErrorState) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                                    contentDescription = null
                                )
                            }
                        },
                        visualTransformation = if (passwordErrorState) VisualTransformation.None
                            else PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                        singleLine = true,
                        maxLines = 1
                    )
                }
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    // The link names the other mode. Passkey mode offers password sign-in, and
                    // password mode offers passkey sign-in.
                    Text(
                        text = if (getBoolState(emailVerification)) {
                            stringResource(R.string.mobile_signin_password_signin)
                        } else {
                            stringResource(R.string.mobile_signin_passkey_signin)
                        },
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .padding(horizontal = 20.dp)
                            .clickable {
                                // Switching modes also clears the loading state, the user-name
                                // error and the typed password, so no password carries into
                                // passkey mode. The user name is kept.
                                setBoolStateThree(emailVerification, !getBoolState(emailVerification))
                                setBoolState(credentialOperation, false)
                                userNameErrorState = false
                                passwordState = ""
                            },
                        style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    )
                }
                // The label and icon follow the mode, and isLoading shows while
                // credentialOperation is true. A click raises exactly one router flag before
                // calling the view model.
                ActionButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 20.dp)
                        .padding(horizontal = 20.dp),
                    text = if (getBoolState(emailVerification)) {
                        stringResource(R.string.mobile_signin_signin_button_passkey)
                    } else {
                        stringResource(R.string.mobile_signin_signin_button_password)
                    },
                    icon = if (getBoolState(emailVerification)) R.drawable.ic_passkey else R.drawable.ic_person,
                    contentDescription = stringResource(R.string.mobile_signin_signin_button_icon_description),
                    isOutlined = false,
                    isLoading = getBoolState(credentialOperation),
                    onClick = {
                        isError = false
                        // As AccountFormAction does: the flag tells the router which answer comes
                        setBoolState(if (getBoolState(emailVerification)) passkeyPending else userCheckRequested, true)
                        if (getBoolState(emailVerification)) {
                            // Passkey mode sends only the user name. Because passkeyPending was
                            // raised just before, the router treats the next state change as the
                            // passkey answer.
                            authViewModel.requestPasskeySignIn(userNameState, matchViewModel)
                        } else {
                            // Password mode sends both fields exactly as typed, after
                            // userCheckRequested was raised for the router.
                            authViewModel.signIn(userNameState, passwordState, matchViewModel)
                        }
                    }
                )
                Text(
                    text = stringResource(R.string.mobile_signin_or),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 14.dp)
                        .padding(horizontal = 20.dp),
                    textAlign = TextAlign.Center,
                    style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
                )
                // Sign-up receives the current user name text, which may be empty.
                ActionButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                        .padding(bottom = 20.dp),
                    text = stringResource(R.string.mobile_signin_signup_button),
                    icon = R.drawable.ic_signup,
                    contentDescription = stringResource(R.string.mobile_signin_signup_button_icon_description),
                    isOutlined = false,
                    onClick = { onNavToSignUpScreen(userNameState) }
                )
            }
            Text(
                text = stringResource(R.string.mobile_signin_troublesigningin),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 30.dp)
                    .padding(bottom = 8.dp)
                    .padding(horizontal = 20.dp)
                    .clickable { navController.navigate("Signintroubleshooter") },
                textAlign = TextAlign.Center,
                style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
            )
        }
        // A tap anywhere in this row opens the "accountexplainer" route.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp)
                .padding(horizontal = 8.dp)
                .weight(1f, fill = false)
                .clickable { navController.navigate("accountexplainer") }
        ) {
            Text(
                text = stringResource(R.string.mobile_signin_accountexplanation),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                textAlign = TextAlign.Center,
                style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
            )
        }
    }

    // The dialog is composed only while showResult is true. The holder itself is passed as
    // showDialog, so the dialog can read and change it.
    if (showResult.value) {
        // isMatchRequested turns on the sign-up hint. onDismiss does nothing, so the flags keep
        // their values until a button is pressed.
        MessageDialog(
            showDialog = showResult,
            dialogType = 2,
            isSuccess = isSuccess.value,
            message = errorText.value,
            showSignupHint = isMatchRequested.value,
            isPassword = isProgressVisible.value,
            isInputError = newMatchNumber.value,
            signupHint = stringResource(R.string.mobile_signin_error_user_not_exist_signup),
            showCancelButton = false,
            onConfirm = {
                if (isMatchRequested.value) {
                    // Confirm acts only when the sign-up hint was shown. It resets the three flags
                    // and then opens sign-up with the typed user name; otherwise it leaves
                    // everything as it is.
                    isMatchRequested.value = false
                    isProgressVisible.value = true
                    newMatchNumber.value = false
                    onNavToSignUpScreen(userNameState)
                }
            },
            onCancel = {
                isMatchRequested.value = false
                isProgressVisible.value = true
                newMatchNumber.value = false
            },
            onDismiss = {}
        )
    }
}

/**
 * Asks the credential manager for a stored passkey or password. On failure the router's flags are
 * reset and the error is shown. StateMachineContinuation is this function's compiled continuation.
 */
suspend fun retrieveCredential(
    passkeyClient: I4.a_2,
    context: Context,
    tag: String,
    finished: MutableState<Boolean>,
    passkeyPending: MutableState<Boolean>,
    signInRequested: MutableState<Boolean>,
    signedIn: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    requestJson: String
): String? {
    // The manager is built from passkeyClient.context, while getCredential below is called with
    // the context argument.
    val credentialManager = CredentialManager.create(passkeyClient.context)

    // Stays null when the request fails or when the returned credential is of none of the handled
    // types.
    var result: String? = null
    val getPasswordOption = GetPasswordOption()
    val getPublicKeyCredentialOption = GetPublicKeyCredentialOption(requestJson)
    try {
        // The passkey option comes first and the password option second, so one request lets the
        // user pick either kind of saved credential. requestJson is passed on as given.
        val request = GetCredentialRequest(listOf(getPublicKeyCredentialOption, getPasswordOption))
        // Suspends until the user picks a credential. Cancelling the sheet or having no matching
        // credential throws, and that exception reaches the general catch below.
        val response = credentialManager.getCredential(context, request)
        val credential = response.credential
        val data = credential.data
        // Each result string starts with a "Passkey:" or "Password -" label, which tells the
        // caller which kind of credential came back.
        if (credential is PublicKeyCredential) {

            Log.d(tag, "PublicKeyCredential response $data")
            result ="Passkey: ${credential.authenticationResponseJson}"

        } else if (credential is PasswordCredential) {

            Log.d(tag, "PasswordCredential response")
            result ="Password - User:${credential.id} Password: ${credential.password}"

        } else if (credential is CustomCredential) {

           // A CustomCredential returns null at once and changes no state, unlike the failure
           // path.
           return null
        }

    } catch (e: CancellationException) {
        // Coroutine cancellation is rethrown before the general catch, so it still cancels the
        // caller instead of being reported as a sign-in error.
        throw e
    } catch (e: Exception) {
        Log.e(tag, "getCredential failed with exception: ${e.message}")
        // On failure the request flags and signedIn are set to false and the error text is
        // replaced before finished is set to true. Anything that reacts to finished therefore
        // already sees the message.
        passkeyPending.value = false
        signInRequested.value = false
        errorMessage.value = context.getString(R.string.mobile_signin_error_retrieve_passkey_credentails)
        finished.value = true
        signedIn.value = false
    }
    // Null comes back both after a failure and for an unhandled credential type. Only the flags
    // set in the catch tell the two cases apart.
    return result
}
