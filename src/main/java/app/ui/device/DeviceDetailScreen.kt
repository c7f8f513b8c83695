/*
 * Keeps every field of one TV's settings form in remembered state owned by this screen. The same
 * holders go to TvSettingsLoader, which reacts to each new UI state, to TeamsLazyColumnContent,
 * which builds the list rows, and to the dialogs, which write the user's choices back into them.
 * Each dialog's visibility flag lives here; each dialog clears its own flag when it closes. The
 * fetch starts once, while the loader effect reruns on every new UI state. NewPinDialog is a
 * private two-field PIN form; its result stores the PIN and switches protection on.
 */
package app.ui.device

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.Match2
import app.ui.dialogs.LoadingOverlay
import app.match.ui.PinEntryContent
import app.ui.dialogs.ConfirmDialog
import app.ui.dialogs.InputDialog
import app.ui.dialogs.MessageDialog
import app.ui.dialogs.TemplatePickerDialog
import app.ui.account.TeamsLazyColumnContent
import app.ui.account.TvSettingsLoader
import kotlin.jvm.internal.Ref
import nl.lanlano.whistle.R

/**
 * Route "accounttvsettings/{deviceId}": the settings of one TV. They are fetched once
 * (GetUserTvSettings), TvSettingsLoader copies each answer into the rows' states and the save
 * button sends them all back (SaveSettingsAction, UpdateTvSettings). step is the form's state as
 * TvSettingsLoader and the rows read it: 0 idle, 1 the last call failed, 2 saving, 4 loading
 * failed; from 2 on the rows are dimmed and locked.
 */
@Composable
fun DeviceDetailScreen(
    navController: NavController,
    currentPick: MutableIntState,
    authViewModel: AuthViewModel,
    matchViewModel: MatchViewModel,
    deviceId: Int
) {
    val context = LocalContext.current
    // Read again on every recomposition; only its uiState is used, as the loader's input and as
    // the key of the effect below.
    val appData = authViewModel.getAppDataRepository().getAppData()
    // Starts at 0, so the template picker can open before any answer arrives; this file only
    // compares it against 2.
    val step = remember { mutableIntStateOf(0) }
    val isLoading = remember { mutableStateOf(true) }
    // Starts true, so LoadingOverlay shows its spinner from the first frame; nothing in this file
    // sets it false, and among the calls here only TvSettingsLoader receives it.
    val isUpdating = remember { mutableStateOf(true) }
    val reload = remember { mutableStateOf(false) }
    val isSaving = remember { mutableStateOf(false) }
    val showResult = remember { mutableStateOf(false) }
    val loadingError = remember { mutableStateOf(false) }
    val forceRedraw = remember { mutableStateOf(false) }
    val loaded = remember { mutableStateOf(false) }
    // Filled with a generic message up front, so the error dialog has text even when no specific
    // error text is ever set.
    val errorText = remember { mutableStateOf(context.getString(R.string.generic_error_unexpected_error)) }

    // These defaults are what the rows show until TvSettingsLoader receives the fetched settings.
    val protectSettings = remember { mutableStateOf(false) }
    val settingsPin = remember { mutableStateOf("") }
    val useShowCards = remember { mutableStateOf(true) }
    val useShowCardCountdown = remember { mutableStateOf(true) }
    val useSoundWarning = remember { mutableStateOf(true) }
    val recommendedTemplateName = remember { mutableStateOf<String?>(null) }
    val recommendedTemplate = remember { mutableStateOf<String?>(null) }
    val refreshLinkingPin = remember { mutableIntStateOf(0) }
    val autoUnlink = remember { mutableStateOf(false) }
    val alwaysAskLinkingPin = remember { mutableStateOf(false) }
    val forceUnlink = remember { mutableStateOf(false) }
    val showLinkingPin = remember { mutableStateOf(true) }
    val tickerText = remember { mutableStateOf("") }

    val newPinDialogVisible = remember { mutableStateOf(false) }
    val removePinDialogVisible = remember { mutableStateOf(false) }
    val tickerDialogVisible = remember { mutableStateOf(false) }
    val templateDialogVisible = remember { mutableStateOf(false) }
    // The ref is remembered once, but its lambda is replaced on each recomposition. Whoever holds
    // the ref always calls the latest lambda, and that lambda reads step when called. Example: at
    // step 2 or 4 a tap does nothing; at step 0 or 1 it opens the picker.
    val templatePicker = remember { Ref.ObjectRef<() -> Unit>() }
    templatePicker.element = { if (step.intValue < 2) templateDialogVisible.value = true }

    BackHandler {
        navController.popBackStack()
    }

    // Keyed on Unit, so the fetch runs once each time this screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        authViewModel.getUserTvSettings(deviceId, matchViewModel)
    }

    // Keyed on the UI state value: each new value cancels the previous run and starts this block
    // again.
    LaunchedEffect(appData.uiState.value) {
        // Only while this screen is on top (as the TV list)
        if (navController.currentBackStackEntry?.destination?.route != "accounttvsettings/{deviceId}") return@LaunchedEffect
        TvSettingsLoader(
            appData.uiState.value, isLoading, isUpdating, step, reload, context, isSaving, loadingError,
            authViewModel, forceRedraw, protectSettings, settingsPin, useShowCards, useShowCardCountdown,
            useSoundWarning, recommendedTemplateName, recommendedTemplate, refreshLinkingPin, autoUnlink,
            alwaysAskLinkingPin, forceUnlink, showLinkingPin, tickerText, loaded, errorText
        )
    }

    // The rows read and change the same holders as the dialogs below, so an edit made in a dialog
    // shows up in its row on the next frame.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        content = TeamsLazyColumnContent(
            deviceId, authViewModel, matchViewModel, context, step, refreshLinkingPin, newPinDialogVisible,
            removePinDialogVisible, protectSettings, useShowCards, useShowCardCountdown, useSoundWarning,
            recommendedTemplateName, autoUnlink, alwaysAskLinkingPin, forceUnlink, showLinkingPin,
            tickerDialogVisible, tickerText, isSaving, showResult, settingsPin, recommendedTemplate, templatePicker
        )
    )

    LoadingOverlay(isUpdating, 64)

    if (newPinDialogVisible.value) {
        // The PIN is stored before protection is turned on, so protection is never on without the
        // new PIN.
        NewPinDialog(newPinDialogVisible) { pin ->
            settingsPin.value = pin
            protectSettings.value = true
        }
    }

    if (removePinDialogVisible.value) {
        // Confirming turns protection off and empties the PIN; dismissing, by button or back,
        // leaves both unchanged. The false argument keeps taps outside from closing it.
        ConfirmDialog(
            removePinDialogVisible,
            Icons.Filled.Warning,
            Color(0xFFFFBF00),
            stringResource(id = R.string.mobile_account_tv_settings_protect_with_pin_label),
            stringResource(id = R.string.generic_off),
            false,
            stringResource(id = R.string.generic_yes),
            stringResource(id = R.string.generic_no),
            onConfirm = {
                protectSettings.value = false
                settingsPin.value = ""
            },
            onDismiss = {}
        )
    }

    if (tickerDialogVisible.value) {
        // Starts from the current ticker text. OK is enabled only when the text is not blank, so
        // this dialog cannot set an empty ticker. Input beyond 255 characters is refused.
        InputDialog(
            dialogVisible = tickerDialogVisible,
            title = stringResource(id = R.string.mobile_account_tv_settings_ticker_tape_label),
            labelInput = stringResource(id = R.string.mobile_account_tv_settings_ticker_tape_label),
            labelInputHint = stringResource(id = R.string.mobile_account_tv_settings_ticker_defaulttext),
            inputText = tickerText.value,
            maxInputNameLength = 255,
            onOkClick = { text: String -> tickerText.value = text }
        )
    }

    if (templateDialogVisible.value) {
        // The current template name is passed so the picker opens with it; null is used in place
        // of an empty string when no template has been picked yet.
        TemplatePickerDialog(
            templateDialogVisible,
            stringResource(id = R.string.mobile_account_tv_settings_recommendedtemplate_label),
            recommendedTemplateName.value ?: "",
            matchViewModel.templates,
            null,
            { template: Match2 ->
                recommendedTemplateName.value = template.title
                // The title is kept for display and the template's toString() as the stored value,
                // so the two stay in step after each pick.
                recommendedTemplate.value = template.toString()
            }
        )
    }

    if (loadingError.value) {
        // Type 2 with isSuccess false shows the error icon and the error title. The signup hint
        // string is passed, but showSignupHint is false, so it is not shown. Closing the dialog
        // sets loadingError false; the three callbacks do nothing.
        MessageDialog(
            loadingError,
            2,
            false,
            errorText.value,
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

/** The new settings PIN, typed twice (PinEntryContent); OK takes four digits that match. */
@Composable
private fun NewPinDialog(visible: MutableState<Boolean>, onPin: (String) -> Unit) {
    val context = LocalContext.current
    // These states are remembered inside the dialog, which leaves composition when it is hidden,
    // so each opening starts with empty fields.
    val pin = remember { mutableStateOf("") }
    val pinError = remember { mutableStateOf(false) }
    val pinErrorText = remember { mutableStateOf("") }
    val confirmPin = remember { mutableStateOf("") }
    val confirmPinError = remember { mutableStateOf(false) }
    val confirmPinErrorText = remember { mutableStateOf("") }
    // OK needs a first entry of exactly four characters equal to the confirmation. Example: "1234"
    // and "1234" enable it, "123" and "123" do not. Cancel and outside taps only close the dialog,
    // without calling onPin.
    AlertDialog(
        onDismissRequest = { visible.value = false },
        title = { Text(stringResource(id = R.string.mobile_account_tv_settings_protect_with_pin_newpindialog_title)) },
        text = { PinEntryContent(context, pin, pinError, pinErrorText, confirmPin, confirmPinError, confirmPinErrorText) },
        confirmButton = {
            TextButton(
                onClick = {
                    visible.value = false
                    onPin(pin.value)
                },
                enabled = pin.value.length == 4 && pin.value == confirmPin.value
            ) { Text(stringResource(id = R.string.generic_ok)) }
        },
        dismissButton = {
            TextButton(onClick = { visible.value = false }) { Text(stringResource(id = R.string.generic_cancel)) }
        }
    )
}
