package app.ui.adddevice

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.LinkedDevice
import app.ui.dialogs.LoadingOverlay
import app.match.ui.LoginCodeHandler
import app.ui.dialogs.ConfirmDialog
import app.ui.dialogs.MessageDialog
import app.ui.account.AccountListItems
import app.ui.account.ComposeCallback
import app.ui.account.DeviceLoadCoroutine
import app.ui.account.DeviceNotFoundItem
import app.ui.account.HandleDevicesApiResult
import app.ui.account.TvAddItem
import app.ui.account.TvCodeScanHandler
import app.ui.account.TvSignInAction
import app.ui.account.WatchLinkSender
import kotlinx.coroutines.launch
import app.ui.account.WatchTokenHandler
import nl.lanlano.whistle.R

/**
 * Route "accountdevices/{0}": the account's devices (this phone left out), stored first and then
 * as the server lists them. A tap on a device asks to remove it. A TV is signed in with the code
 * its QR holds (scannedTVCode, from the camera route that onScanTvCode opens): the server answers
 * with the TV's sign-in code, which the TV shows and the user types in the login code dialog.
 * A watch signs in with the code it sends to the phone. isAdding is "1" in the route when the
 * watch asked to be added (the launch intent).
 */
@Composable
fun AddAccountDevicesScreen(
    navController: NavController,
    currentPick: MutableIntState,
    authViewModel: AuthViewModel,
    matchViewModel: MatchViewModel,
    isAdding: Boolean,
    scannedTVCode: String?,
    onScanTvCode: (String, Any?, Any?) -> Unit
) {
    val context = LocalContext.current
    val appData = authViewModel.getAppDataRepository().getAppData()
    val devices = remember { mutableStateListOf<LinkedDevice>() }
    val isWaitingForResponse = remember { mutableStateOf(false) }
    val isLinking = remember { mutableStateOf(false) }
    val removeDeviceRequested = remember { mutableStateOf(false) }
    val selectedDeviceId = remember { mutableIntStateOf(0) }
    val selectedDeviceIndex = remember { mutableIntStateOf(0) }
    val showRemoveDialog = remember { mutableStateOf(false) }
    val linkRequested = remember { mutableStateOf(false) }
    val signInTvRequested = remember { mutableStateOf(false) }
    val signInWatchRequested = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf(context.getString(R.string.generic_error_unexpected_error)) }
    val showErrorDialog = remember { mutableStateOf(false) }
    val screenLoading = remember { mutableStateOf(false) }
    val loginCodeTitle = remember { mutableStateOf("") }
    val loginCodeCode1 = remember { mutableStateOf("") }
    val loginCodeCode2 = remember { mutableStateOf("") }
    val showEnterLoginCodeDialog = remember { mutableStateOf(false) }
    val pinRetryCount = remember { mutableIntStateOf(0) }

    BackHandler {
        currentPick.intValue = 0
        navController.popBackStack()
    }

    // The devices stored by the last listing first; then the server's list replaces them (the
    // isLinking branch of the result handler). With a scanned TV code the TV's sign-in goes first:
    // both answers arrive through the one uiState, and the sign-in lists the devices again after.
    LaunchedEffect(Unit) {
        DeviceLoadCoroutine(matchViewModel, appData, devices, null).j(Unit)
        if (scannedTVCode == null) {
            isWaitingForResponse.value = true
            isLinking.value = true
            authViewModel.loadTemplates(matchViewModel)
        }
    }

    // A TV code handed back by the camera route asks the server for the TV's sign-in code.
    LaunchedEffect(scannedTVCode) {
        TvCodeScanHandler(
            scannedTVCode, context, showErrorDialog, isWaitingForResponse, linkRequested,
            authViewModel, matchViewModel, showErrorDialog, errorMessage, screenLoading
        ).invoke(this)
    }

    // The watch asked to be added (isAdding): the phone asks the selected watch (the capability
    // lookup's node) for that code; the send's flag is set until the watch has the request
    val linkMessageSending = remember { mutableStateOf(false) }
    LaunchedEffect(isAdding) {
        val watch = appData.selectedLabel
        if (isAdding && watch != null) launch(block = WatchLinkSender(linkMessageSending, context, watch, this))
    }

    // The code a watch sends (MatchViewModel.shareUrl) signs it in once.
    LaunchedEffect(matchViewModel.shareUrl) {
        WatchTokenHandler(matchViewModel, signInWatchRequested, screenLoading, authViewModel).handle()
    }

    // The handler ends the spinner a sign-in's relisting starts under the name showLoading: one spinner
    HandleDevicesApiResult(
        appData, authViewModel, matchViewModel, context, devices, isWaitingForResponse, isLinking,
        removeDeviceRequested, selectedDeviceIndex, linkRequested, signInTvRequested, signInWatchRequested,
        errorMessage, showErrorDialog, screenLoading, screenLoading, loginCodeTitle, loginCodeCode1,
        loginCodeCode2, showEnterLoginCodeDialog, pinRetryCount
    )

    @Suppress("UNCHECKED_CAST")
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        if (devices.isEmpty()) {
            item(content = DeviceNotFoundItem)
        } else {
            items(
                devices.size,
                itemContent = AccountListItems(devices, isWaitingForResponse, selectedDeviceId, selectedDeviceIndex, showRemoveDialog)
                    as @Composable LazyItemScope.(Int) -> Unit
            )
        }
        item(content = TvAddItem { onScanTvCode("1", "1", "0") } as @Composable LazyItemScope.() -> Unit)
    }

    LoadingOverlay(screenLoading, 64)

    if (showRemoveDialog.value) {
        val device = devices.getOrNull(selectedDeviceIndex.intValue)
        ConfirmDialog(
            showRemoveDialog,
            Icons.Filled.Warning,
            Color(0xFFFFBF00),
            stringResource(id = R.string.generic_delete),
            device?.name?.ifEmpty { "${device.manufacturer} ${device.model}" } ?: "",
            false,
            stringResource(id = R.string.generic_yes),
            stringResource(id = R.string.generic_no),
            onConfirm = {
                removeDeviceRequested.value = true
                authViewModel.unregisterDevice(selectedDeviceId.intValue, matchViewModel)
            },
            onDismiss = {}
        )
    }

    if (showEnterLoginCodeDialog.value) {
        FullscreenTVLoginCodeDialog(
            showEnterLoginCodeDialog,
            loginCodeTitle.value,
            loginCodeCode2.value,
            onCodeMatch = { fullCode ->
                @Suppress("UNCHECKED_CAST")
                TvSignInAction(
                    screenLoading, signInTvRequested, authViewModel, matchViewModel,
                    loginCodeCode1 as MutableState<Any?>, fullCode
                ).invoke()
            },
            onCodeMismatch = {
                errorMessage.value = context.getString(R.string.mobile_account_devices_signintv_enterlogincode_failed)
                showErrorDialog.value = true
            }
        )
    }

    if (showErrorDialog.value) {
        // HandleDevicesApiResult shows its success messages (a TV or watch signed in) in the same
        // dialog as its errors: those two messages are the successes
        val isSuccess = errorMessage.value == stringResource(id = R.string.mobile_account_devices_signintv_success) ||
            errorMessage.value == stringResource(id = R.string.mobile_account_devices_signinwatch_success)
        MessageDialog(
            showErrorDialog,
            2,
            isSuccess,
            errorMessage.value,
            false,
            0,
            false,
            false,
            false,
            stringResource(id = R.string.mobile_signin_error_user_not_exist_signup),
            false,
            {},
            {},
            {}
        )
    }
}

/**
 * The sign-in code the TV shows, typed in two parts of four letters or digits (ComposeCallback 5
 * takes the first and moves on, LoginCodeHandler 0 the second and compares the whole with
 * expectedCode). Either way the dialog closes once the second part is complete.
 */
@Composable
private fun FullscreenTVLoginCodeDialog(
    visible: MutableState<Boolean>,
    title: String,
    expectedCode: String,
    onCodeMatch: (MutableState<Any?>) -> Unit,
    onCodeMismatch: () -> Unit
) {
    val firstPart = remember { mutableStateOf<Any?>("") }
    val secondPart = remember { mutableStateOf<Any?>("") }
    val fullCode = remember { mutableStateOf<Any?>("") }
    val inputActive = remember { mutableStateOf<Any?>(true) }
    val secondField = remember { FocusRequester() }
    val onFirstPart = remember { ComposeCallback(secondField, firstPart, secondPart, fullCode, 5) }
    val onSecondPart = remember(expectedCode) {
        LoginCodeHandler(
            inputActive, expectedCode,
            { visible.value = false; onCodeMatch(fullCode) },
            { visible.value = false; onCodeMismatch() },
            secondPart, firstPart, fullCode
        )
    }
    val codeStyle = TextStyle(fontSize = 28.sp, textAlign = TextAlign.Center)
    Dialog(
        onDismissRequest = { visible.value = false },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.surface) {
            Column(
                modifier = Modifier.fillMaxSize().padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
                    style = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 24.sp, textAlign = TextAlign.Center)
                )
                Row(verticalAlignment = Alignment.CenterVertically) {
                    OutlinedTextField(
                        value = firstPart.value as String,
                        onValueChange = { onFirstPart(it) },
                        modifier = Modifier.width(140.dp),
                        enabled = inputActive.value as Boolean,
                        textStyle = codeStyle,
                        singleLine = true
                    )
                    Text(text = "-", modifier = Modifier.padding(horizontal = 8.dp), style = codeStyle)
                    OutlinedTextField(
                        value = secondPart.value as String,
                        onValueChange = { onSecondPart(it) },
                        modifier = Modifier.width(140.dp).focusRequester(secondField),
                        enabled = inputActive.value as Boolean,
                        textStyle = codeStyle,
                        singleLine = true
                    )
                }
                TextButton(onClick = { visible.value = false }, modifier = Modifier.padding(top = 16.dp)) {
                    Text(stringResource(id = R.string.generic_cancel))
                }
            }
        }
    }
}
