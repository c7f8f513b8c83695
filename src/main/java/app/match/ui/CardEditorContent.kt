/*
 * Renders one editor row: the text, a template settings dropdown and a button that runs
 * selectTemplate, arranged by screen orientation. In landscape the text gets its own left column
 * sharing the width equally with the controls column. In portrait the text sits above the dropdown
 * inside the single controls column. The dropdown's expanded flag lives in remembered local state
 * and is handed to TemplateSettingsContent as checkedBefore along with tagState and expandedState.
 */
package app.match.ui

import android.content.res.Configuration
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.sharing.TemplateSelectHandler
import app.card.Match2
import app.auth2.MatchViewModel

/**
 * The instance is built with its inputs and then called like a function, which runs invoke.
 */
class CardEditorContent(
    val configuration: Configuration,
    val text: String,
    val viewModel: MatchViewModel,
    val cardState: MutableState<Match2?>,
    val subtitle: String,
    val tagState: kotlin.jvm.internal.Ref.ObjectRef<Any?>,
    val expandedState: MutableState<Boolean>,
    val errorState: MutableState<Boolean>,
    val dialogState: TemplateSelectHandler,
    val selectedCardItem: Match2,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        Row(Modifier) {
            if (configuration.orientation == ORIENTATION_LANDSCAPE) {
                Column(Modifier.fillMaxWidth(1f).padding(end = 4.dp).weight(1f)) {
                    Text(text, Modifier.fillMaxWidth(1f), fontSize = 18.sp)
                }
            }
            // In landscape this 4dp start padding plus the text column's 4dp end padding makes an
            // 8dp gap; portrait has no column to its left.
            val padding1 = if (configuration.orientation == ORIENTATION_LANDSCAPE) 4.dp else 0.dp
            Column(Modifier.fillMaxWidth(1f).padding(start = padding1).weight(1f)) {
                // An orientation that is neither landscape nor portrait shows the text in neither
                // place.
                if (configuration.orientation == ORIENTATION_PORTRAIT) {
                    Text(text, Modifier.fillMaxWidth(1f), fontSize = 18.sp)
                }
                Row(
                    Modifier.fillMaxWidth(1f).padding(top = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val checkedBefore = remember { mutableStateOf(false) }
                    // checked delegates to the same state object as checkedBefore, so toggling
                    // here and the value passed down stay in step.
                    var checked by checkedBefore
                    Column(Modifier.fillMaxWidth(1f).weight(1f)) {
                        ExposedDropdownMenuBox(
                            expanded = checked,
                            onExpandedChange = { checked = !checked },
                            modifier = Modifier.fillMaxWidth(1f)
                        ) {
                            TemplateSettingsContent(viewModel, cardState, subtitle, checkedBefore, tagState, expandedState)
                        }
                    }
                }
                // Arrangement.End pushes the button to the right edge of the column.
                Row(Modifier.fillMaxWidth(1f).padding(top = 4.dp), horizontalArrangement = Arrangement.End) {
                    Button(onClick = { selectTemplate(tagState, errorState, dialogState, selectedCardItem, cardState) }) {
                        TemplateSelectHandlerContent()
                    }
                }
            }
        }
    }
}
