package app.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import app.match.ui.TextState
import nl.lanlano.whistle.R

/**
 * Asks for a time in minutes and, when withSeconds, seconds (0 to 59), starting from the texts
 * of the two picker states. The confirm button (confirmText, or OK when blank) closes the dialog,
 * writes the values back to the picker states and hands them to onConfirm; the dismiss button
 * (dismissText, or Cancel when blank) only closes it.
 */
@Composable
fun TimePickerDialog(
    showDialog: MutableState<Boolean>,
    title: String,
    confirmText: String,
    dismissText: String,
    withSeconds: Boolean,
    minutes: TextState,
    seconds: TextState,
    onConfirm: (Int, Int) -> Unit
) {
    val minuteText = remember { mutableStateOf(minutes.getText()) }
    val secondText = remember { mutableStateOf(seconds.getText()) }
    val minuteValue = minuteText.value.toIntOrNull()
    val secondValue = if (withSeconds) secondText.value.toIntOrNull()?.takeIf { it in 0..59 } else 0
    AlertDialog(
        onDismissRequest = { showDialog.value = false },
        confirmButton = {
            TextButton(onClick = {
                showDialog.value = false
                minutes.setText(minuteValue.toString())
                seconds.setText(secondValue.toString())
                onConfirm(minuteValue!!, secondValue!!)
            }, enabled = minuteValue != null && secondValue != null) {
                Text(confirmText.ifBlank { stringResource(R.string.generic_ok) })
            }
        },
        dismissButton = {
            TextButton(onClick = { showDialog.value = false }) {
                Text(dismissText.ifBlank { stringResource(R.string.generic_cancel) })
            }
        },
        text = {
            Column(Modifier.fillMaxWidth()) {
                Text(title)
                Row(Modifier.fillMaxWidth().padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    OutlinedTextField(
                        value = minuteText.value,
                        onValueChange = { if (it.all(Char::isDigit) && it.length <= 3) minuteText.value = it },
                        modifier = Modifier.weight(1f),
                        label = { Text(stringResource(R.string.generic_minutes)) },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                    )
                    if (withSeconds) {
                        OutlinedTextField(
                            value = secondText.value,
                            onValueChange = { if (it.all(Char::isDigit) && it.length <= 2) secondText.value = it },
                            modifier = Modifier.weight(1f),
                            label = { Text(stringResource(R.string.generic_seconds)) },
                            singleLine = true,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                        )
                    }
                }
            }
        }
    )
}
