package app.match.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * A question with confirm and cancel (the template list's delete confirmation). Either button, and
 * a tap outside, closes it through dialogState; a tap outside counts as cancel.
 */
@Composable
fun ConfirmationDialog(
    dialogState: MutableState<Boolean>,
    icon: ImageVector,
    iconTint: Color,
    title: String,
    message: String,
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
        icon = { Icon(icon, contentDescription = null, tint = iconTint) },
        title = { Text(title) },
        text = { Text(message) }
    )
}
