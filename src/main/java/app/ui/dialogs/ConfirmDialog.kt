package app.ui.dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.window.DialogProperties

/**
 * A question with two answers: the icon in iconTint, the title and the message, confirmText and
 * dismissText on the buttons. Either button closes the dialog, then runs onConfirm or onDismiss;
 * closing it by back (or outside, when dismissOnClickOutside) counts as dismissing.
 */
@Composable
fun ConfirmDialog(
    dialogState: MutableState<Boolean>,
    icon: ImageVector,
    iconTint: Color,
    title: String,
    message: String,
    dismissOnClickOutside: Boolean = false,
    confirmText: String,
    dismissText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = {
            dialogState.value = false
            onDismiss()
        },
        confirmButton = {
            TextButton(onClick = {
                dialogState.value = false
                onConfirm()
            }) { Text(confirmText) }
        },
        dismissButton = {
            TextButton(onClick = {
                dialogState.value = false
                onDismiss()
            }) { Text(dismissText) }
        },
        icon = { Icon(icon, null, tint = iconTint) },
        title = { Text(title) },
        text = { Text(message) },
        properties = DialogProperties(dismissOnClickOutside = dismissOnClickOutside)
    )
}
