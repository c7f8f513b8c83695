package app.ui.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.match.ui.ConfirmAction
import nl.lanlano.whistle.R

/**
 * Asks for the PIN that was sent to the user (message says where). Confirm closes the dialog and
 * runs onConfirm when the typed PIN equals pin, onError otherwise (ConfirmAction); Cancel only
 * closes it.
 */
@Composable
fun PinDialog(
    showDialog: MutableState<Boolean>,
    message: String,
    pin: String,
    onConfirm: () -> Unit,
    onError: () -> Unit
) {
    val typed = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = { showDialog.value = false },
        confirmButton = {
            TextButton(
                onClick = ConfirmAction(showDialog, pin, onConfirm, onError, typed, 0),
                enabled = typed.value.length == pin.length
            ) { Text(stringResource(R.string.generic_confirm)) }
        },
        dismissButton = {
            TextButton(onClick = { showDialog.value = false }) { Text(stringResource(R.string.generic_cancel)) }
        },
        text = {
            Column(Modifier.fillMaxWidth()) {
                Text(message)
                OutlinedTextField(
                    value = typed.value,
                    onValueChange = { if (it.length <= pin.length && it.all(Char::isDigit)) typed.value = it },
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
                )
            }
        },
        properties = DialogProperties(dismissOnClickOutside = false)
    )
}
