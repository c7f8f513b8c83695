/*
 * Renders a template picker: an exposed dropdown whose menu body is TemplateDropdownContent, and
 * below it a close button. The dropdown's open flag is local remembered state. The selection flag
 * and the template reference come from the caller and are shared with the dropdown content. The
 * close button undoes a selection by nulling the reference and lowering the selected flag.
 */
package app.match.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Y_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.card.Match2
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TemplateListContent(
    items: List<String>,
    selectedState: MutableState<Boolean>,
    label: String,
    templateRef: Ref.ObjectRef<Match2?>
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Y_2.e(Modifier, 1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Whether the template dropdown is open
            val expanded = remember { mutableStateOf(false) }

            // Left Column: template dropdown
            Column(
                modifier = Y_2.e(Modifier, 1f)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ExposedDropdownMenuBox(
                    expanded = expanded.value,
                    onExpandedChange = { if (items.isNotEmpty()) expanded.value = it },
                    modifier = Y_2.e(Modifier, 1f)
                ) {
                    // Passes the caller's states and the local expanded state down, so the content
                    // can read and update them.
                    TemplateDropdownContent(
                        items,
                        selectedState,
                        label,
                        expanded,
                        templateRef
                    )
                }
            }
        }

        // Second Row: end-aligned button
        Row(
            modifier = b_2.p(Y_2.e(Modifier, 1f), 0.dp, 4.dp, 0.dp, 0.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // Clearing both values together leaves no template and no selection.
            TextButton({
                templateRef.element = null
                selectedState.value = false
            }) {
                // A null content description leaves the icon without a label for accessibility
                // services, and the button has no text.
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}
