/*
 * Shows a single-line text field with a label and a hint, filling the width of a row at most 80 dp
 * tall. Edits go through ClubFieldCallback in its length-limit mode, which writes accepted text
 * into valueState. The field only displays valueState, so rejected input never appears.
 */
package app.match.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun ClubSearchField(
    maxLength: Int,
    valueState: MutableState<String>,
    errorState: MutableState<Boolean>,
    labelText: String,
    hintText: String
) {
    Row(
        modifier = Modifier.fillMaxWidth().heightIn(max = 80.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Keyed on maxLength only: a new limit builds a new callback, but new state objects passed
        // with the same limit are not picked up.
        OutlinedTextField(
            value = valueState.value,
            onValueChange = remember(maxLength) { ClubFieldCallback(maxLength, errorState, valueState) },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(fontSize = 20.sp, fontWeight = V0.v_2.b0),
            label = { Text(labelText) },
            placeholder = { Text(hintText) },
            singleLine = true,
            maxLines = 1
        )
    }
}
