/*
 * Builds a Compose screen for sign-in trouble with two panels: collapsible passkey hints and a
 * forgot-password form driven by an email field. Screen state lives in remembered MutableState
 * holders that the layout reads and writes, and many of them, plus the scope, context and
 * navigation callback, are handed to PasskeyExplainerEffect inside a LaunchedEffect. A valid email
 * enables the reset button, and a click marks a reset request, shows the loading overlay and calls
 * AuthViewModel.resetPassword. The PIN, new-password and message dialogs are drawn whenever their
 * flags are true. Confirming a new password calls changePassword with the email, the pinCode value
 * and the typed password.
 */
package app.ui.account

import android.util.Patterns
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.lanlano.whistle.R
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.ui.components.ActionButton
import app.ui.dialogs.NewPasswordDialog
import app.ui.dialogs.LoadingOverlay
import app.ui.dialogs.MessageDialog
import app.ui.dialogs.PinDialog

@Composable
fun TroubleshooterScreen(navController: NavController,
                         authViewModel: AuthViewModel,
                         matchViewModel: MatchViewModel,
                         onNavToSignInScreen: (email: String, password: String) -> Unit) {

    val context = LocalContext.current
    // This scope is remembered with the composition and passed to the effect, so work launched on
    // it outlives a single effect run but is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // The uiState value of this app data keys the LaunchedEffect below, so each new value cancels
    // the running effect and starts it again with the current state holders.
    val appPrefs = authViewModel.appDataRepository.appData

    // Back presses pop this destination instead of running the default back behaviour, and nothing
    // else on the screen is reset first.
    BackHandler {
        navController.popBackStack()
    }

    // Both hints start collapsed, and each row click flips its own flag independently, so both can
    // be open at once.
    val passkeyHint1Collapsed = remember { mutableStateOf(true) }
    val passkeyHint2Collapsed = remember { mutableStateOf(true) }
    // These two flags are set in opposite pairs by the reset button and the new-password dialog,
    // and the effect receives both, so it can tell which request a state change belongs to.
    val resetRequested = remember { mutableStateOf(false) }
    val passwordChangeRequested = remember { mutableStateOf(false) }
    // Shared by the loading overlay and the effect; it is set to true by the reset click and the
    // new-password confirm.
    val isLoading = remember { mutableStateOf(false) }
    val showMessageDialog = remember { mutableStateOf(false) }
    // Seeded with the generic error text, so if the message dialog is shown before anything
    // overwrites it, the user sees that error.
    val dialogMessage = remember { mutableStateOf(context.getString(R.string.generic_error_unexpected_error)) }
    val dialogIsSuccess = remember { mutableStateOf(false) }
    val showSignupHint = remember { mutableStateOf(false) }
    val signupHint = remember { mutableStateOf(context.getString(R.string.mobile_signin_troubleshooter_password_forgot_email_signup)) }
    // Only the effect receives this flag, so the PIN dialog opens only from there.
    val showPinDialog = remember { mutableStateOf(false) }
    val pinValidationMessage = remember { mutableStateOf(context.getString(R.string.mobile_signin_troubleshooter_password_forgot_email_pin_validation)) }
    // The effect receives this holder, so its value can be replaced there, and whatever it holds
    // when the PIN dialog is drawn is both the code the dialog checks and the code sent to
    // changePassword.
    val pinCode = remember { mutableStateOf("1234") }
    val showChangePasswordDialog = remember { mutableStateOf(false) }
    val emailFocusRequester = remember { FocusRequester() }
    val emailFocused = remember { mutableStateOf(false) }
    // The typed email is read at click time by resetPassword and again by changePassword, so
    // editing the field between the two requests changes the address used for the second.
    val emailText = remember { mutableStateOf("") }
    val emailError = remember { mutableStateOf(false) }
    // The effect receives this holder and may replace its text; every keystroke writes the default
    // text back, so a replaced message lasts only until the next edit.
    val emailErrorMessage = remember { mutableStateOf(context.getString(R.string.mobile_signin_troubleshooter_password_forgot_email_error)) }
    // Starts false, so the reset button is disabled until the field holds text that matches
    // Patterns.EMAIL_ADDRESS.
    val resetButtonEnabled = remember { mutableStateOf(false) }

    // handles the outcome of a reset or change password request
    LaunchedEffect(appPrefs.uiState.value) {
        (PasskeyExplainerEffect(appPrefs, isLoading, resetRequested, context, showMessageDialog, showPinDialog,
            passwordChangeRequested, scope, authViewModel, emailErrorMessage, resetButtonEnabled, emailError,
            dialogIsSuccess, showSignupHint, dialogMessage, pinCode, onNavToSignInScreen, emailText, null)
            as suspend CoroutineScope.() -> Unit).invoke(this)
    }

    // The whole column scrolls, so the expanded hints and the email field stay reachable on short
    // screens or with the keyboard open.
    Column(modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .padding(top = 10.dp)
        .padding(horizontal = 20.dp)
        .padding(bottom = 16.dp)) {

        Text(
            text = stringResource(id = R.string.mobile_signin_troubleshooter_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(bottom = 30.dp),
            color = Color.Black,
            fontSize = 28.sp,
            fontWeight = FontWeight.Bold
        )

        // passkey
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(vertical = 16.dp)) {

            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
                verticalAlignment = Alignment.CenterVertically) {
                Text(text = stringResource(id = R.string.mobile_signin_troubleshooter_passkey_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold)
                Icon(painter = painterResource(id = R.drawable.ic_passkey),
                    contentDescription = stringResource(id = R.string.mobile_signin_troubleshooter_passkey_title_icon_description),
                    modifier = Modifier.size(48.dp))
            }

            HorizontalDivider(modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(top = 16.dp))

            // first possibility
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 25.dp)) {
                // The row is the click target and has a minimum height of 48dp, so the whole title
                // line toggles the hint.
                Row(modifier = Modifier
                    .defaultMinSize(minHeight = 48.dp)
                    .clickable { passkeyHint1Collapsed.value = !passkeyHint1Collapsed.value },
                    verticalAlignment = Alignment.CenterVertically) {
                    Text(text = stringResource(id = R.string.mobile_signin_troubleshooter_passkey_hint_1_title),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp)
                            .weight(1f),
                        fontSize = 18.sp)
                    // The arrow points down while collapsed and up while expanded; its empty
                    // description keeps it out of accessibility announcements.
                    Icon(imageVector = if (passkeyHint1Collapsed.value) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
                        contentDescription = "",
                        modifier = Modifier.padding(end = 16.dp))
                }
                // The description is shown with an animation only while the hint is not collapsed.
                AnimatedVisibility(visible = !passkeyHint1Collapsed.value) {
                    Text(text = stringResource(id = R.string.mobile_signin_troubleshooter_passkey_hint_1_description),
                        modifier = Modifier.padding(horizontal = 16.dp))
                }
            }

            // second possibility
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)) {
                // Same toggle pattern as the first hint, with its own flag.
                Row(modifier = Modifier
                    .defaultMinSize(minHeight = 48.dp)
                    .clickable { passkeyHint2Collapsed.value = !passkeyHint2Collapsed.value },
                    verticalAlignment = Alignment.CenterVertically) {
                    Text(text = stringResource(id = R.string.mobile_signin_troubleshooter_passkey_hint_2_title),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp)
                            .weight(1f),
                        fontSize = 18.sp)
                    Icon(imageVector = if (passkeyHint2Collapsed.value) Icons.Filled.KeyboardArrowDown else Icons.Filled.KeyboardArrowUp,
                        contentDescription = "",
                        modifier = Modifier.padding(end = 16.dp))
                }
                AnimatedVisibility(visible = !passkeyHint2Collapsed.value) {
                    Text(text = stringResource(id = R.string.mobile_signin_troubleshooter_passkey_hint_2_description),
                        modifier = Modifier.padding(horizontal = 16.dp))
                }
            }
        }

        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(16.dp))

        // forgot password
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(horizontal = 16.dp)
            .padding(vertical = 16.dp)) {
            Text(text = stringResource(id = R.string.mobile_signin_troubleshooter_password_forgot_title),
                modifier = Modifier.fillMaxWidth(),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold)
            Text(text = stringResource(id = R.string.mobile_signin_troubleshooter_password_forgot_description),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                fontSize = 18.sp)

            // The overlay gets the state holder itself, so it follows every change to isLoading
            // made here or by the effect.
            LoadingOverlay(isLoading, 64)

            TextField(value = emailText.value,
                onValueChange = {
                    emailText.value = it
                    resetButtonEnabled.value = Patterns.EMAIL_ADDRESS.matcher(it).matches()
                    emailErrorMessage.value = context.getString(R.string.mobile_signin_troubleshooter_password_forgot_email_error)
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .focusRequester(emailFocusRequester)
                    .onFocusChanged {
                        // Focus state is tracked here, but the error flag is only recomputed
                        // below, when focus is lost.
                        emailFocused.value = it.isFocused
                        // Errors are judged only on blur and only for non-empty text, so clearing
                        // the field and leaving it keeps whatever error flag was set before.
                        if (!it.isFocused && emailText.value.isNotEmpty()) {
                            emailError.value = !Patterns.EMAIL_ADDRESS.matcher(emailText.value).matches()
                        }
                    },
                textStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Normal),
                label = { Text(text = stringResource(id = R.string.mobile_signin_troubleshooter_password_forgot_email_label)) },
                placeholder = { Text(text = stringResource(id = R.string.mobile_signin_troubleshooter_password_forgot_email_placeholder)) },
                supportingText = {
                    if (emailError.value) {
                        // The supporting text is shown only while the error flag is set.
                        Text(text = emailErrorMessage.value)
                    }
                },
                isError = emailError.value,
                singleLine = true,
                maxLines = 1
            )

            // The click clears the change-request flag before setting the reset flag, shows the
            // loader and disables the button before calling resetPassword, so a second tap cannot
            // send another request until the button is enabled again by an edit or by the effect.
            ActionButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.mobile_signin_troubleshooter_password_forgot_reset_password_button),
                icon = R.drawable.ic_reload,
                contentDescription = stringResource(id = R.string.mobile_signin_troubleshooter_password_forgot_reset_password_button_icon_description),
                isSecondary = false,
                enabled = resetButtonEnabled.value,
                onClick = {
                    passwordChangeRequested.value = false
                    resetRequested.value = true
                    isLoading.value = true
                    resetButtonEnabled.value = false
                    authViewModel.resetPassword(emailText.value, matchViewModel)
                }
            )
        }
    }

    // The dialog is composed only while its flag is true, and it receives the flag's holder, so it
    // can clear the flag itself.
    if (showMessageDialog.value) {
        // Message, success styling and signup hint are read from state at draw time, so whatever
        // the effect last wrote is what appears.
        MessageDialog(
            showDialog = showMessageDialog,
            dialogType = 2,
            isSuccess = dialogIsSuccess.value,
            message = dialogMessage.value,
            showCancelButton = false,
            showInput = false,
            showSignupHint = showSignupHint.value,
            signupHint = signupHint.value,
            isInputError = false,
            onConfirm = {},
            onCancel = {},
            onDismiss = {}
        )
    }

    if (showPinDialog.value) {
        // On a confirmed PIN the new-password dialog is opened, and on an error the shared message
        // dialog is reused with the generic error text and failure styling.
        PinDialog(
            showDialog = showPinDialog,
            message = pinValidationMessage.value,
            pin = pinCode.value,
            // PinDialog confirms only when the typed code equals pinCode, so that is what the update sends
            onConfirm = {
                showChangePasswordDialog.value = true
            },
            onError = {
                dialogMessage.value = context.getString(R.string.generic_error_unexpected_error)
                dialogIsSuccess.value = false
                showMessageDialog.value = true
            }
        )
    }

    // Opened only by a confirmed PIN, and closed through the holder passed to the dialog.
    if (showChangePasswordDialog.value) {
        // Confirming marks a password-change request and shows the loader before calling
        // changePassword; resetRequested is left as the reset click set it.
        NewPasswordDialog(
            showDialog = showChangePasswordDialog,
            title = context.getString(R.string.mobile_signin_troubleshooter_password_forgot_email_change_password_title),
            description = context.getString(R.string.mobile_signin_troubleshooter_password_forgot_email_change_password_description),
            confirmButtonText = context.getString(R.string.mobile_signin_troubleshooter_password_forgot_email_change_password_confirm_button),
            onConfirm = { newPassword: String ->
                passwordChangeRequested.value = true
                isLoading.value = true
                authViewModel.changePassword(emailText.value, pinCode.value, newPassword, matchViewModel)
            },
            onDismiss = {}
        )
    }
}

/**
 * Writes a Boolean into any state holder, so callers that only hold the MutableState can update it
 * without reading it.
 */
fun setStateValue(state: MutableState<Boolean>,
                  value: Boolean) {
    state.value = value
}
