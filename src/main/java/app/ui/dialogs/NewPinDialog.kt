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
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import nl.lanlano.whistle.R

/**
 * Asks for a new four-digit PIN twice, for the account (email) it protects. While the two differ
 * the second field shows the error; OK, enabled once both are complete and equal, closes the
 * dialog and hands the PIN to onYesClick. Cancel only closes it.
 */
@Composable
fun NewPinDialog(showDialog: MutableState<Boolean>, email: String, onYesClick: (String) -> Unit) {
    val pin = remember { mutableStateOf("") }
    val repeat = remember { mutableStateOf("") }
    val differs = repeat.value.length == 4 && repeat.value != pin.value
    AlertDialog(
        onDismissRequest = { showDialog.value = false },
        confirmButton = {
            TextButton(onClick = {
                showDialog.value = false
                onYesClick(pin.value)
            }, enabled = pin.value.length == 4 && repeat.value == pin.value) { Text(stringResource(R.string.generic_ok)) }
        },
        dismissButton = {
            TextButton(onClick = { showDialog.value = false }) { Text(stringResource(R.string.generic_cancel)) }
        },
        title = { Text(stringResource(R.string.mobile_account_tv_settings_protect_with_pin_newpindialog_title)) },
        text = {
            Column(Modifier.fillMaxWidth()) {
                Text(email)
                for ((field, isError) in listOf(pin to false, repeat to differs)) {
                    OutlinedTextField(
                        value = field.value,
                        onValueChange = { if (it.length <= 4 && it.all(Char::isDigit)) field.value = it },
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                        isError = isError,
                        supportingText = if (isError) {
                            { Text(stringResource(R.string.mobile_account_tv_settings_protect_with_pin_newpindialog_error)) }
                        } else null,
                        singleLine = true,
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
                    )
                }
            }
        },
        properties = DialogProperties(dismissOnClickOutside = false)
    )
}
