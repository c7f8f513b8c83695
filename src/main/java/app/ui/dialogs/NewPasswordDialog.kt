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
 * Asks for a new password: title, description, a hidden password field. The confirm button
 * (confirmButtonText) closes the dialog and hands the password to onConfirm; it is enabled while
 * the field is not blank. The dismiss button (dismissButtonText, or Cancel) closes it and runs
 * onDismiss.
 */
@Composable
fun NewPasswordDialog(
    showDialog: MutableState<Boolean>,
    title: String,
    description: String,
    confirmButtonText: String,
    dismissButtonText: String? = null,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit
) {
    val password = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = {
            showDialog.value = false
            onDismiss()
        },
        confirmButton = {
            TextButton(onClick = {
                showDialog.value = false
                onConfirm(password.value)
            }, enabled = password.value.isNotBlank()) { Text(confirmButtonText) }
        },
        dismissButton = {
            TextButton(onClick = {
                showDialog.value = false
                onDismiss()
            }) { Text(dismissButtonText ?: stringResource(R.string.generic_cancel)) }
        },
        title = { Text(title) },
        text = {
            Column(Modifier.fillMaxWidth()) {
                Text(description)
                OutlinedTextField(
                    value = password.value,
                    onValueChange = { password.value = it },
                    modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                    singleLine = true,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password)
                )
            }
        },
        properties = DialogProperties(dismissOnClickOutside = false)
    )
}
