package app.match.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import nl.lanlano.whistle.R

/**
 * Asks the referee to pick the watch that shows [pin]. Shown while [showDialog] is true; either
 * button, or dismissing, hides it before running its action. StringResourceLambda's watchPinDialog
 * composes it with a fixed prompt and pin.
 */
@Composable
fun WatchSelectionDialog(
    showDialog: MutableState<Boolean>,
    prompt: String,
    pin: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    if (!showDialog.value) return
    AlertDialog(
        onDismissRequest = { showDialog.value = false; onDismiss() },
        confirmButton = {
            TextButton(onClick = { showDialog.value = false; onConfirm() }) { Text(stringResource(R.string.generic_ok)) }
        },
        dismissButton = {
            TextButton(onClick = { showDialog.value = false; onDismiss() }) { Text(stringResource(R.string.generic_cancel)) }
        },
        text = {
            Column {
                Text(prompt)
                Text(pin, style = MaterialTheme.typography.headlineMedium)
            }
        }
    )
}
