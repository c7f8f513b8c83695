/*
 * Draws one of two things, chosen by index: either the list of items inside an exposed dropdown,
 * or the read-only field and the menu that hosts that list. Indices 0 and 2 list formState.listA.
 * Every other index draws the field and anchors a menu whose body reuses this class with index 0
 * or 2.
 */
package app.sharing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.auth2.MatchViewModel

class DropdownContent(
    private val formState: MatchViewModel,
    private val selected: MutableState<String>,
    private val expanded: MutableState<Boolean>,
    private val index: Int
) {

    @Composable
    operator fun invoke(scope: Any) {
        // Example: index 3 draws the field with secondLabel, and its menu renders index 2, whose
        // items pass slot 1 to LinkedValueAction.
        when (index) {
            0, 2 -> {
                formState.listA.forEach { genre ->

                    val action = LinkedValueAction(genre, selected, expanded, if (index == 0) 0 else 1)

                    DropdownMenuItem(
                        text = {
                            Text(genre.name)
                        },
                        onClick = action,
                        contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
                    )
                }
            }

            else -> {
                val expandedState = expanded
                val selectedState = selected

                // The cast throws unless the caller passes the ExposedDropdownMenuBoxScope, which
                // menuAnchor and ExposedDropdownMenu need.
                val boxScope = scope as ExposedDropdownMenuBoxScope

                with(boxScope) {
                    // readOnly and an empty onValueChange mean the text changes only when an
                    // item's action updates selected. Every container and border color is the
                    // background color, so the field blends into the surface.
                    OutlinedTextField(
                        selectedState.value,
                        {},
                        Modifier.fillMaxWidth(1f).menuAnchor(),
                        readOnly = true,
                        textStyle = TextStyle(fontSize = 18.sp),
                        label = if (index == 1) DropdownLabels.firstLabel else DropdownLabels.secondLabel,
                        trailingIcon = {
                            ExposedDropdownMenuDefaults.TrailingIcon(expanded = expandedState.value)
                        },
                        colors = ExposedDropdownMenuDefaults.outlinedTextFieldColors(
                            focusedContainerColor = MaterialTheme.colorScheme.background,
                            unfocusedContainerColor = MaterialTheme.colorScheme.background,
                            disabledContainerColor = MaterialTheme.colorScheme.background,
                            focusedBorderColor = MaterialTheme.colorScheme.background,
                            unfocusedBorderColor = MaterialTheme.colorScheme.background,
                            disabledBorderColor = MaterialTheme.colorScheme.background
                        )
                    )

                    // Closes the menu by clearing expanded and leaves selected as it is.
                    val onDismissRequest: () -> Unit = {
                        expandedState.value = false
                    }

                    ExposedDropdownMenu(
                        expandedState.value,
                        onDismissRequest
                    ) {
                        // Recursion stops after one level, because the nested index is always 0 or
                        // 2, and both take the list branch.
                        DropdownContent(formState, selectedState, expandedState, if (index == 1) 0 else 2)(this)
                    }
                }
            }
        }
    }
}
