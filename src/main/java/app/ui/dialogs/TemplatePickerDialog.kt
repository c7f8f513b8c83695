package app.ui.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.card.Match2
import nl.lanlano.whistle.R

/** Picks one of the templates (a TV's recommended template): a tap hands it on and closes the dialog. */
@Composable
fun TemplatePickerDialog(
    showDialog: MutableState<Boolean>,
    title: String,
    selectedName: String,
    templates: List<Match2>,
    icon: ImageVector?,
    onPick: (Match2) -> Unit
) {
    AlertDialog(
        onDismissRequest = { showDialog.value = false },
        confirmButton = {},
        dismissButton = { TextButton(onClick = { showDialog.value = false }) { Text(stringResource(R.string.generic_cancel)) } },
        title = { Text(title) },
        text = {
            Column {
                for (template in templates) {
                    val name = template.title ?: ""
                    TextButton(onClick = {
                        showDialog.value = false
                        onPick(template)
                    }) { Text(if (name == selectedName) "✓ $name" else name) }
                }
            }
        }
    )
}
