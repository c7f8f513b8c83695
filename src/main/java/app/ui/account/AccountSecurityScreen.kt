/*
 * Builds the account security screen as one composable that owns every piece of UI state in
 * remembered MutableState holders and passes those holders to action objects, dialogs and
 * AccountSecurityResultHandler, so all of them read and write the same flags. The screen starts by
 * loading through authViewModel. It then reacts to each change of appData.uiState's status by
 * running the result handler. The list itself is a LazyColumn of item objects, with a loading
 * overlay stacked on top. Dialogs are composed after the list only while their show flags are
 * true. PasskeyItem draws one row of the passkey list.
 */
package app.ui.account

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.credentials.CredentialManager
import androidx.navigation.NavHostController
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.ui.dialogs.ConfirmDialog
import app.ui.dialogs.LoadingOverlay
import app.ui.dialogs.MessageDialog
import app.ui.dialogs.NewPasswordDialog
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import nl.lanlano.whistle.R
import nl.lanlano.whistle.data.responses.Passkey

/**
 * The account's security screen (route accountsecurity): the user name, the passkeys with a revoke
 * action each and the create-passkey item, the password with its change dialog, and the entry to
 * the account's removal. Every outcome arrives on appData.uiState and is handled by
 * AccountSecurityResultHandler, which also carries a passkey creation on through the credential
 * manager.
 */
@Composable
fun AccountSecurityScreen(
    navController: NavHostController,
    currentPick: MutableIntState,
    authViewModel: AuthViewModel,
    matchViewModel: MatchViewModel
) {
    val context = LocalContext.current
    val appDataRepository = authViewModel.getAppDataRepository()
    val appData = appDataRepository.getAppData()
    val scope = rememberCoroutineScope()
    // Remembered, so the credential manager is created once for the screen rather than on every
    // recomposition.
    val credentialManager = remember { CredentialManager.create(context) }

    // Shared busy flag: the revoke action, the password callback and the result handler receive
    // it, and LoadingOverlay draws from it.
    val busy = remember { mutableStateOf(false) }
    // awaitingDisable goes both to the revoke confirm action and to the result handler, so the two
    // share one state.
    val awaitingDisable = remember { mutableStateOf(false) }
    val awaitingPasskeyRegistration = remember { mutableStateOf(false) }
    val awaitingPasskeyValidation = remember { mutableStateOf(false) }
    // awaitingPasswordChange goes both to ComposeCallback, which starts the change, and to the
    // result handler.
    val awaitingPasswordChange = remember { mutableStateOf(false) }
    val passkeyEnabled = remember { mutableStateOf(false) }
    // Whether the message shown reports a success; the result handler sets it with the message.
    val messageIsSuccess = remember { mutableStateOf(false) }
    val showMessage = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf("") }
    val showPasswordDialog = remember { mutableStateOf(false) }
    val showRevokeDialog = remember { mutableStateOf(false) }
    // revokeMessage and revokeCredentialId are handed to RevokePasskeyAction for the tapped row;
    // the confirm dialog shows revokeMessage, and its confirm passes revokeCredentialId on.
    val revokeMessage = remember { mutableStateOf("") }
    val revokeCredentialId = remember { mutableStateOf<String?>(null) }
    val deleteRequested = remember { mutableStateOf(false) }

    BackHandler(onBack = BackHandlerAction(navController, currentPick, 6) as () -> Unit)

    // The passkeys are read again from the server each time the screen opens (GetPasskeysAction).
    LaunchedEffect(Unit) {
        authViewModel.loadMatches(matchViewModel)
    }

    // Keyed on the status value, so the handler runs once on first composition and again only when
    // the status changes; a status written twice in a row with the same value does not rerun it.
    LaunchedEffect(appData.uiState.value.status) {
        AccountSecurityResultHandler(
            appData, busy, awaitingDisable, awaitingPasskeyRegistration, context, showMessage,
            awaitingPasskeyValidation, authViewModel, matchViewModel, awaitingPasswordChange,
            passkeyEnabled, messageIsSuccess, message, scope, credentialManager
        ).invoke()
    }

    // The delete item only raises the flag; the removal has its own screen.
    LaunchedEffect(deleteRequested.value) {
        if (deleteRequested.value) {
            // Clearing the flag first lets a later tap change the key from false to true again.
            // Left true, another tap would write the same value and the effect would not relaunch.
            deleteRequested.value = false
            NavigationAction(navController, 10).invoke()
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            item { with(AccountUsernameItem(authViewModel)) { Content() } }
            item { with(SettingsLazyItem(appData, 0)) { Content() } }
            // toList takes a snapshot of pendingSession for this composition. Every element must
            // be a Passkey, or the cast throws ClassCastException.
            items(appData.pendingSession.toList()) { entry ->
                PasskeyItem(entry as Passkey) {
                    // A row's delete only prepares the revoke dialog. The request side runs from
                    // the dialog's confirm through TemplateActionLambda.
                    RevokePasskeyAction(busy, appData, revokeMessage, context, revokeCredentialId, entry, showRevokeDialog).invoke()
                }
            }
            item {
                // Called as a plain function with the current composer and 0 as its changed flags,
                // inside this item's lazy scope.
                PasskeyCreateContent(navController, appDataRepository, authViewModel, matchViewModel, passkeyEnabled, awaitingPasskeyRegistration)
                    .invoke(this, currentComposer, 0)
            }
            item { with(PasswordSection(appData, showPasswordDialog)) { Content() } }
            item { with(DeleteAccountItem(deleteRequested)) { Content() } }
        }
        // Placed after the LazyColumn in the same Box, so the overlay is drawn on top of the list.
        LoadingOverlay(busy, 64)
    }

    if (showPasswordDialog.value) {
        // Each dialog receives the flag holder itself rather than its value, and onDismiss adds
        // nothing.
        NewPasswordDialog(
            showDialog = showPasswordDialog,
            title = stringResource(R.string.mobile_account_security_password_change),
            description = stringResource(R.string.mobile_account_security_password_password),
            confirmButtonText = stringResource(R.string.generic_save),
            onConfirm = { newPassword -> ComposeCallback(authViewModel, matchViewModel, busy, awaitingPasswordChange).invoke(newPassword) },
            onDismiss = {}
        )
    }
    if (showRevokeDialog.value) {
        ConfirmDialog(
            dialogState = showRevokeDialog,
            icon = Icons.Outlined.Delete,
            iconTint = MaterialTheme.colorScheme.error,
            title = stringResource(R.string.mobile_account_security_passkeys_title),
            message = revokeMessage.value,
            confirmText = stringResource(R.string.generic_delete),
            dismissText = stringResource(R.string.generic_cancel),
            onConfirm = { TemplateActionLambda(awaitingDisable, revokeCredentialId, authViewModel, matchViewModel, 2).invoke() },
            onDismiss = {}
        )
    }
    if (showMessage.value) {
        // The success flag and text come from the holders that the result handler fills.
        MessageDialog(showMessage, 2, messageIsSuccess.value, message.value)
    }
}

/** One passkey: the device it was made on and when it was last used, and its revoke action. */
@Composable
private fun PasskeyItem(passkey: Passkey, onRevoke: () -> Unit) {
    // Modifier order matters here. The bottom padding of 8dp comes before background, so the gap
    // between rows stays uncoloured. The vertical 16dp and horizontal 8dp paddings come after it,
    // so they fall inside the coloured area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .background(MaterialTheme.colorScheme.inverseOnSurface)
            .padding(vertical = 16.dp)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_passkey),
            contentDescription = stringResource(R.string.mobile_account_security_icon_description),
            modifier = Modifier.size(24.dp)
        )
        // weight(1f) gives the text column all the space left over, which pushes the delete label
        // to the row's end.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp)
        ) {
            Text(passkey.deviceModel, fontSize = 18.sp, fontWeight = FontWeight.SemiBold)
            // The date is formatted in the localized medium style of the device's locale.
            Text(passkey.lastUpdate.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)), fontSize = 18.sp)
        }
        Text(
            text = stringResource(R.string.generic_delete),
            modifier = Modifier.clickable(onClick = onRevoke),
            fontSize = 18.sp,
            fontWeight = FontWeight.Medium
        )
    }
}
