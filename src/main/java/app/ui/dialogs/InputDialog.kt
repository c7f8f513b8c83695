package app.ui.dialogs

import androidx.compose.foundation.layout.fillMaxWidth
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
import app.match.ui.PinSubmitAction
import nl.lanlano.whistle.R

/**
 * Asks for one line of text, starting from inputText, at most maxInputNameLength characters
 * (no limit when 0). OK closes the dialog and hands the trimmed text to onOkClick
 * (PinSubmitAction 0); it is enabled while the text is not blank. Cancel only closes it.
 */
@Composable
fun InputDialog(
    dialogVisible: MutableState<Boolean>,
    title: String,
    labelInput: String,
    labelInputHint: String,
    inputText: String,
    maxInputNameLength: Int,
    onOkClick: (String) -> Unit
) {
    val text = remember { mutableStateOf(inputText) }
    AlertDialog(
        onDismissRequest = { dialogVisible.value = false },
        confirmButton = {
            TextButton(
                onClick = PinSubmitAction(onOkClick, dialogVisible, text, 0) as () -> Unit,
                enabled = text.value.isNotBlank()
            ) { Text(stringResource(R.string.generic_ok)) }
        },
        dismissButton = {
            TextButton(onClick = { dialogVisible.value = false }) { Text(stringResource(R.string.generic_cancel)) }
        },
        title = { Text(title) },
        text = {
            OutlinedTextField(
                value = text.value,
                onValueChange = { if (maxInputNameLength <= 0 || it.length <= maxInputNameLength) text.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(labelInput) },
                placeholder = { Text(labelInputHint) },
                singleLine = true
            )
        }
    )
}
