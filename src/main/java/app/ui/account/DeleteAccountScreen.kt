/*
 * Renders the account removal screen and holds the state for its multi-step flow. The delete
 * button asks AuthViewModel to start the removal. Each change in the app data's result status
 * reruns DeleteAccountEffect, which gets the shared state holders. The PIN dialog then sends the
 * code through confirmDeleteAccount, a message dialog reports errors or success, and a bottom
 * sheet from DeleteAccountFeedbackSheet collects reasons. All flags are remember'd MutableState
 * objects passed as holders rather than values, so this composable, the effect and the sheet read
 * and write the same state.
 */
package app.ui.account

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth2.AuthViewModel
import app.ui.dialogs.LoadingOverlay
import app.ui.dialogs.MessageDialog
import app.ui.dialogs.PinDialog
import app.auth2.MatchViewModel
import app.ui.components.ActionButton
import androidx.navigation.NavController
import nl.lanlano.whistle.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeleteAccountContent(navController: NavController, currentPick: MutableIntState, authViewModel: AuthViewModel, matchViewModel: MatchViewModel) {
    // Kept for getString in remember initializers and click callbacks, which are not composable
    // and so cannot call stringResource.
    val context = LocalContext.current
    // Read during composition; its result status keys the effect below.
    val appData = authViewModel.getAppDataRepository().getAppData()
    val coroutineScope = rememberCoroutineScope()

    val pinDialog = remember { mutableStateOf(false) }
    // Starts with the generic error text, so the message dialog has something to show even if no
    // specific error was ever stored.
    val pinErrorState = remember {
        mutableStateOf(
            context.getString(R.string.generic_error_unexpected_error)
        )
    }
    var pinErrorMessage by pinErrorState
    val sendSuccesFullEmailState = remember { mutableStateOf(false) }
    var sendSuccesFullEmail by sendSuccesFullEmailState
    val isLoading = remember { mutableStateOf(false) }
    val deleteRequestedState = remember { mutableStateOf(false) }
    var deleteRequested by deleteRequestedState
    val pinConfirmedState = remember { mutableStateOf(false) }
    var pinConfirmed by pinConfirmedState
    val accountDeleted = remember { mutableStateOf(false) }
    val emailDialog = remember { mutableStateOf(false) }
    // Delegated with val and no setter, so the PIN dialog's message stays the text read at first
    // composition.
    val sendEmailMessage by remember { mutableStateOf(context.getString(R.string.mobile_account_security_deleteaccount_email_pin_validation)) }
    // The code the removal request's reply carries (DeleteAccountEffect); the PIN dialog checks the
    // typed code against it.
    val pinState = remember { mutableStateOf("1234") }
    var pin by pinState
    val email = remember { mutableStateOf("") }

    // The reasons sheet, opened once the removal is confirmed.
    val showDeleteDialogState = remember { mutableStateOf(false) }
    var showDeleteDialog by showDeleteDialogState

    // skipPartiallyExpanded = true makes the sheet open straight to full height instead of
    // stopping halfway.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Selections shown in the delete account bottom sheet
    val firstReasonChecked = remember { mutableStateOf(false) }
    val secondReasonChecked = remember { mutableStateOf(false) }
    val thirdReasonChecked = remember { mutableStateOf(false) }
    val fourthReasonChecked = remember { mutableStateOf(false) }
    val fifthReasonChecked = remember { mutableStateOf(false) }
    val sixthReasonChecked = remember { mutableStateOf(false) }
    val seventhReasonChecked = remember { mutableStateOf(false) }

    // Intercepts system back so the pop is paired with setting currentPick to 0, a change seen by
    // anyone else holding the same MutableIntState.
    BackHandler {
        currentPick.intValue = 0
        navController.popBackStack()
    }

    // Keyed on Unit, so the email is loaded once when this screen enters composition; the holder
    // is later handed to the feedback sheet.
    LaunchedEffect(Unit) {
        authViewModel.loadUserEmail { emailValue ->
            email.value = emailValue
        }
    }

    // Keyed on the result status, so each new outcome of the removal request, its confirmation
    // and the reasons is handled once (DeleteAccountEffect resets the result afterwards).
    LaunchedEffect(appData.uiState.value.status) {
        // Invoked with the effect's CoroutineScope as receiver; if the status changes while it
        // runs, Compose cancels this run and starts a new one for the new status.
        DeleteAccountEffect(
            appData, isLoading, deleteRequestedState, emailDialog, context, pinDialog, pinConfirmedState,
            authViewModel, matchViewModel, showDeleteDialogState, accountDeleted, pinState,
            sendSuccesFullEmailState, pinErrorState
        ).invoke(this)
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(top = 15.dp)
            .padding(horizontal = 20.dp)
    ) {
        LoadingOverlay(isLoading, 64)

        Text(
            text = stringResource(R.string.mobile_account_security_deleteaccount_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp),
            fontSize = 28.sp
        )

        Text(
            text = stringResource(R.string.mobile_account_security_deleteaccount_description),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 25.dp),
            style = TextStyle(fontSize = 16.sp)
        )

        // isLoading and deleteRequested are set before deleteAccount is called, so both are
        // already in place when the request's result changes the status that keys the effect
        // above.
        ActionButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 25.dp),
            text = stringResource(R.string.mobile_account_security_deleteaccount_delete_button),
            isLoading = false,
            enabled = true,
            isDestructive = true,
            onClick = {
                isLoading.value = true
                deleteRequested = true
                authViewModel.deleteAccount(matchViewModel)
            }
        )

        // Only pops the back stack and leaves currentPick unchanged.
        ActionButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp)
                .padding(bottom = 20.dp),
            text = stringResource(R.string.mobile_account_security_deleteaccount_goback_button),
            isLoading = false,
            enabled = true,
            onClick = {
                navController.popBackStack()
            }
        )
    }

    // Composed only while pinDialog is true; it receives the holder itself, and dismissing
    // navigates back only once accountDeleted is true, so dismissing an error keeps the user on
    // this screen.
    if (pinDialog.value) {
        MessageDialog(
            pinDialog,
            2,
            sendSuccesFullEmail,
            pinErrorMessage,
            showCancelButton = false,
            showInput = false,
            isPassword = false,
            signupHint = "",
            showSignupHint = false,
            onConfirm = {},
            onCancel = {},
            onDismiss = {
                if (accountDeleted.value) {
                    // Reached only after the removal succeeded, as accountDeleted is checked
                    // first.
                    navController.popBackStack()
                }
            }
        )
    }
    if (emailDialog.value) {
        // onConfirm follows the same order as the delete button: the loading and pinConfirmed
        // flags are set before confirmDeleteAccount sends the code. onError overwrites any earlier
        // message with the generic error, clears sendSuccesFullEmail and opens the message dialog.
        PinDialog(
            showDialog = emailDialog,
            message = sendEmailMessage,
            pin = pin,
            onConfirm = {
                isLoading.value = true
                pinConfirmed = true
                authViewModel.confirmDeleteAccount(pin, matchViewModel)
            },
            onError = {
                pinErrorMessage = context.getString(R.string.generic_error_unexpected_error)
                sendSuccesFullEmail = false
                pinDialog.value = true
            }
        )
    }

    if (showDeleteDialog) {
        // Dismissing by swipe or outside tap only clears the flag; the empty dragHandle lambda
        // removes the default handle.
        ModalBottomSheet(
            onDismissRequest = {
                showDeleteDialog = false
            },
            sheetState = sheetState,
            dragHandle = {}
        ) {
            // A new DeleteAccountFeedbackSheet is built on each recomposition of the sheet content
            // and invoked with itself as receiver. It gets the email, all seven reason holders,
            // isLoading and accountDeleted.
            with(DeleteAccountFeedbackSheet(
                authViewModel,
                matchViewModel,
                email,
                firstReasonChecked,
                context,
                secondReasonChecked,
                thirdReasonChecked,
                fourthReasonChecked,
                fifthReasonChecked,
                sixthReasonChecked,
                seventhReasonChecked,
                isLoading,
                accountDeleted
            )) { invoke() }
        }
    }
}
