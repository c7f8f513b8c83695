package app.ui.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import nl.lanlano.whistle.R

/**
 * The app's message dialog: the result of a request (dialogType 2, with a success or an error
 * icon by isSuccess) or a plain message (any other type). It can ask for one line of input
 * (showInput; isPassword hides it, isInputError marks it, inputMaxLength caps it when above 0)
 * and show a hint under the message (signupHint, when showSignupHint). OK closes it and hands the
 * input to onConfirm, Cancel (showCancelButton) closes it and hands it to onCancel; then, as when
 * it is closed any other way, onDismiss runs.
 */
@Composable
fun MessageDialog(
    showDialog: MutableState<Boolean>,
    dialogType: Int,
    isSuccess: Boolean,
    message: String?,
    showCancelButton: Boolean = false,
    inputMaxLength: Int = 0,
    showInput: Boolean = false,
    isPassword: Boolean = false,
    isInputError: Boolean = false,
    signupHint: String? = null,
    showSignupHint: Boolean = false,
    onConfirm: (String) -> Unit = {},
    onCancel: (String) -> Unit = {},
    onDismiss: () -> Unit = {}
) {
    val input = remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = {
            showDialog.value = false
            onDismiss()
        },
        confirmButton = {
            TextButton(onClick = {
                showDialog.value = false
                onConfirm(input.value)
                onDismiss()
            }) { Text(stringResource(R.string.generic_ok)) }
        },
        dismissButton = if (showCancelButton) {
            {
                TextButton(onClick = {
                    showDialog.value = false
                    onCancel(input.value)
                    onDismiss()
                }) { Text(stringResource(R.string.generic_cancel)) }
            }
        } else null,
        icon = {
            when {
                dialogType != 2 -> Icon(Icons.Filled.Info, null)
                isSuccess -> Icon(Icons.Filled.CheckCircle, null, tint = Color(0xFF4CAF50))
                else -> Icon(Icons.Filled.Error, null, tint = Color(0xFFF44336))
            }
        },
        title = if (dialogType == 2 && !isSuccess) {
            { Text(stringResource(R.string.generic_error)) }
        } else null,
        text = {
            Column(Modifier.fillMaxWidth()) {
                if (message != null) {
                    Text(message)
                }
                if (showInput) {
                    OutlinedTextField(
                        value = input.value,
                        onValueChange = {
                            if (inputMaxLength <= 0 || it.length <= inputMaxLength) {
                                input.value = it
                            }
                        },
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                        isError = isInputError,
                        singleLine = true,
                        visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
                        keyboardOptions = KeyboardOptions(keyboardType = if (isPassword) KeyboardType.Password else KeyboardType.Text)
                    )
                }
                if (showSignupHint && signupHint != null) {
                    Text(signupHint, Modifier.padding(top = 8.dp))
                }
            }
        },
        properties = DialogProperties(dismissOnClickOutside = false)
    )
}
