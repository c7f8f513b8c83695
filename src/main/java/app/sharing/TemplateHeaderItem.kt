/*
 * Draws the header row of a template screen: a fixed title, the template's current name below it
 * and an edit button at the end. The name is read from nameState on each composition, so updating
 * that state redraws the row. The edit button's handler is a FlagResetLambda over editingState; it
 * is created on first composition and kept, and that class decides what it writes to the flag.
 */
package app.sharing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.match.ui.FlagResetLambda
import nl.lanlano.whistle.R

class TemplateHeaderItem(
    private val nameState: MutableState<String?>,
    private val editingState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 40.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column the width left after the button, so the button
            // keeps its place at the row's end.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .padding(start = 16.dp)
                    .weight(1f),
            ) {
                Text(
                    text = stringResource(R.string.mobile_template_template_name),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 20.sp),
                )
                // nameState must hold a non-null name whenever this row composes; a null value
                // throws NullPointerException at !!.
                Text(
                    text = nameState.value!!,
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 18.sp),
                )
            }
            // remember has no keys, so the handler keeps the editingState captured on first
            // composition. If a later composition passes a different state object, the button
            // still acts on the first one.
            IconButton(
                onClick = remember { FlagResetLambda(editingState, 19) as () -> Unit },
                modifier = Modifier.padding(start = 16.dp),
            ) {
                Icon(imageVector = Icons.Default.Edit, contentDescription = null)
            }
        }
    }
}
