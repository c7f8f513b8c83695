@file:JvmName("MatchDialogs")
@file:JvmMultifileClass

package app.match.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.ui.dialogs.ConfirmDialog
import app.ui.dialogs.InputDialog
import app.ui.dialogs.LoadingOverlay
import app.ui.dialogs.MessageDialog
import app.ui.dialogs.NewPasswordDialog
import app.ui.dialogs.PinDialog
import nl.lanlano.whistle.R

// The shared dialogs as the compiled screens call them: each takes its caller's composer and
// changed flags and composes the dialog of its kind (app.ui.dialogs) in that composer. A lambda
// argument the caller left to its default arrives as null and is taken as doing nothing.

/** Composes content in the caller's composer, as a composable call at this point would. */
@Suppress("UNCHECKED_CAST")
internal fun composeIn(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, 1)
}

/** The Boolean a dialog or toggle state holds. */
fun unwrapBoolean(state: MutableState<*>): Boolean = state.value as Boolean

fun isVisibleState(state: MutableState<*>): Boolean = state.value as Boolean

fun isEnabledState(state: MutableState<*>): Boolean = state.value as Boolean

fun isPlay(state: MutableState<*>): Boolean = state.value as Boolean

/** The message dialog (MessageDialog), with the app's result and status messages. */
@Suppress("UNCHECKED_CAST")
fun messageDialog(
    showDialog: MutableState<*>,
    dialogType: Int,
    isSuccess: Boolean,
    message: String?,
    showCancelButton: Boolean,
    inputMaxLength: Int,
    showInput: Boolean,
    isPassword: Boolean,
    isInputError: Boolean,
    signupHint: String?,
    showSignupHint: Boolean,
    onConfirm: Function1<*, *>?,
    onCancel: Function1<*, *>?,
    onDismiss: Function0<*>?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int
) = composeIn(composer) {
    MessageDialog(
        showDialog as MutableState<Boolean>, dialogType, isSuccess, message, showCancelButton, inputMaxLength, showInput,
        isPassword, isInputError, signupHint, showSignupHint,
        { input -> (onConfirm as ((String) -> Any?)?)?.invoke(input) }, { input -> (onCancel as ((String) -> Any?)?)?.invoke(input) },
        { onDismiss?.invoke() }
    )
}

/** The message dialog, under the name the text-field restart lambda (ScreenLambda2) calls. */
fun showTakeMeThereDialog(
    showDialog: MutableState<*>,
    dialogType: Int,
    isSuccess: Boolean,
    message: String?,
    showCancelButton: Boolean,
    inputMaxLength: Int,
    showInput: Boolean,
    isPassword: Boolean,
    isInputError: Boolean,
    signupHint: String?,
    showSignupHint: Boolean,
    onConfirm: Function1<*, *>?,
    onCancel: Function1<*, *>?,
    onDismiss: Function0<*>?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int
) = messageDialog(
    showDialog, dialogType, isSuccess, message, showCancelButton, inputMaxLength, showInput, isPassword,
    isInputError, signupHint, showSignupHint, onConfirm, onCancel, onDismiss, composer, changed, changed1, defaults
)

/** The spinner over a list while it loads (LoadingOverlay), size in dp. */
fun loadingOverlay(state: MutableState<Boolean>, size: Int, composer: Composer, changed: Int) =
    composeIn(composer) { LoadingOverlay(state, size) }

/** The same spinner, its size given as a Dp value. */
fun showDialogWhilePresenting(visibleState: MutableState<Boolean>, corner: Float, composer: Composer, composerKey: Int) =
    composeIn(composer) { LoadingOverlay(visibleState, corner.toInt()) }

/** The PIN dialog (PinDialog): label is the message, hint the PIN to type. */
fun showPinConfirmDialog(
    state: MutableState<Boolean>,
    label: String,
    hint: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    composer: Composer,
    changed: Int
) = composeIn(composer) { PinDialog(state, label, hint, onConfirm, onCancel) }

/** The PIN dialog for a login code. */
fun showLoginCodeDialog(
    state: MutableState<Boolean>,
    label: String,
    hint: String,
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    composer: Composer,
    changed: Int
) = composeIn(composer) { PinDialog(state, label, hint, onConfirm, onCancel) }

/** The input dialog (InputDialog). */
fun showInputDialog(
    state: MutableState<Boolean>,
    title: String,
    label: String,
    placeholder: String,
    initial: String,
    maxLength: Int,
    onConfirm: (String) -> Unit,
    composer: Composer,
    changed: Int
) = composeIn(composer) { InputDialog(state, title, label, placeholder, initial, maxLength, onConfirm) }

/** The match-code dialog: the input dialog with the match-code texts, starting from code. */
fun showMatchcodeDialog(state: MutableState<Boolean>, code: String, onSubmit: (String) -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) {
        InputDialog(
            state,
            stringResource(R.string.mobile_account_tv_detail_matchcode_dialog_title),
            stringResource(R.string.mobile_account_tv_detail_matchcode_dialog_matchcode_label),
            stringResource(R.string.mobile_account_tv_detail_matchcode_dialog_matchcode_hint),
            code, 0, onSubmit
        )
    }

/** The new-password dialog (NewPasswordDialog). */
fun showConfirmDialog(
    state: MutableState<Boolean>,
    title: String,
    description: String,
    confirmButtonText: String,
    dismissButtonText: String?,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int
) = composeIn(composer) {
    NewPasswordDialog(state, title, description, confirmButtonText, if (defaults and 16 != 0) null else dismissButtonText, onConfirm, onDismiss)
}

/** The question dialog (ConfirmDialog). */
fun showQuestionDialog(
    state: MutableState<Boolean>,
    icon: ImageVector,
    tint: Long,
    title: String,
    message: String,
    dismissOnClickOutside: Boolean,
    confirmText: String,
    dismissText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int
) = composeIn(composer) {
    ConfirmDialog(state, icon, Color(tint.toULong()), title, message, dismissOnClickOutside, confirmText, dismissText, onConfirm, onDismiss)
}

/** A warning with message: the question dialog with the warning icon, OK running onConfirm. */
fun showWarningDialog(state: MutableState<Boolean>, message: String, onConfirm: () -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) {
        ConfirmDialog(
            state, Icons.Filled.Warning, Color(0xFFFFBF00), stringResource(R.string.generic_warning), message,
            confirmText = stringResource(R.string.generic_ok), dismissText = stringResource(R.string.generic_cancel),
            onConfirm = onConfirm, onDismiss = {}
        )
    }

/** A bare confirmation: the question dialog with yes and no, yes running onAction. */
fun showSimpleConfirmDialog(state: MutableState<Boolean>, onAction: () -> Unit, composer: Composer, changed: Int) =
    composeIn(composer) {
        ConfirmDialog(
            state, Icons.Filled.Warning, Color(0xFFFFBF00), stringResource(R.string.generic_confirm), "",
            confirmText = stringResource(R.string.generic_yes), dismissText = stringResource(R.string.generic_no),
            onConfirm = onAction, onDismiss = {}
        )
    }

/**
 * A chip for label that is selected while state holds true. A click flips state and hands label
 * to onChecked when it became selected, to onUnchecked otherwise.
 */
fun showMessageDialog(
    state: MutableState<Boolean>,
    label: String,
    enabled: Boolean,
    onChecked: (String) -> Unit,
    onUnchecked: (String) -> Unit,
    composer: Composer,
    changed: Int
) = composeIn(composer) {
    FilterChip(
        selected = state.value,
        onClick = {
            state.value = !state.value
            if (state.value) onChecked(label) else onUnchecked(label)
        },
        label = { Text(label) },
        enabled = enabled
    )
}
