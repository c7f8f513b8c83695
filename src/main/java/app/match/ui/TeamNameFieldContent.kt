/*
 * Renders a single-line text field centred in a full-width row capped at 80dp tall. It reads its
 * text and its error flag from mutable states owned by the caller. Edits go to a
 * ProfileListBuilder built with code 5 from the same states, model and label. That handler is
 * remembered, so recomposition reuses it. The trailing icon is built from enabledState as well.
 */
package app.match.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth2.MatchViewModel
import app.ui.account.ErrorContentLambda
import app.ui.account.ProfileListBuilder

class TeamNameFieldContent(
    private val model: MatchViewModel,
    private val label: String,
    private val textState: MutableState<String>,
    private val enabledState: MutableState<Boolean>,
    private val selectionState: MutableState<Any>
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth().heightIn(max = 80.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val text = textState.value
            val style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Normal)
            // Reading this value here makes the row recompose when enabledState changes. It feeds
            // isError below, so a true value marks the field as in error; it does not disable the
            // field.
            val isEnabled = enabledState.value
            // Keyed on model and label only. The state holders are captured at first composition,
            // and a new handler is built only when one of those two keys changes.
            val onTextChanged = remember(model, label) {
                ProfileListBuilder(
                    5,
                    enabledState,
                    selectionState,
                    textState,
                    model,
                    label
                )
            }

            TextField(
                text,
                onTextChanged,
                Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(vertical = 8.dp),
                textStyle = style,
                label = ComposableLambdas.templateNameLabelText as @Composable () -> Unit,
                placeholder = ComposableLambdas.templateNameHintText as @Composable () -> Unit,
                trailingIcon = ErrorContentLambda(enabledState, 21) as @Composable () -> Unit,
                isError = isEnabled,
                singleLine = true,
                maxLines = 1
            )
        }
    }
}
