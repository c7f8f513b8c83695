/*
 * Builds an exposed dropdown: a read-only field shows the selected string and anchors a menu that
 * lists every option in order. Picking an item writes its text and its zero-based index into
 * caller-owned states and closes the menu. Opening the menu is left to the enclosing dropdown box,
 * which sets expanded.
 */
package app.match.ui

import app.whistle.model.ItemList
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

@Composable
fun ColumnScope.DropdownMenuContent(options: ItemList, selectedItem: MutableState<String>, selectedIndex: MutableIntState, expanded: MutableState<Boolean>) {
    // Each option's click handler is cached by remember, keyed on its text and position, so
    // recomposition reuses it until either changes.
    options.forEachIndexed { index, option ->
        val onClick = remember(option, index) {
            {
                // Both text and index are stored, so callers can use either; picking the third
                // option sets index 2.
                selectedItem.value = option
                selectedIndex.intValue = index
                // The menu hides only when expanded becomes false, so a pick must clear it here.
                expanded.value = false
            }
        }
        DropdownMenuItem(
            text = {
                Text(
                    text = option
                )
            },
            onClick = onClick,
            contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
        )
    }
}

/**
 * Needs the exposed-dropdown box scope for menuAnchor and ExposedDropdownMenu, which place the
 * menu under the field.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExposedDropdownMenuBoxScope.DropdownMenuBoxContent(selectedItem: MutableState<String>, expanded: MutableState<Boolean>, options: ItemList, selectedIndex: MutableIntState) {
    // Read-only field that anchors the menu and shows the current selection.
    TextField(
        value = selectedItem.value,
        onValueChange = {},
        modifier = Modifier.menuAnchor(),
        readOnly = true,
        textStyle = TextStyle(fontSize = 18.sp),
        label = DropdownLabel,
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
        colors = ExposedDropdownMenuDefaults.textFieldColors()
    )
    // The menu shows only while expanded is true; tapping outside clears it without changing the
    // selection.
    ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false }
    ) {
        DropdownMenuContent(options, selectedItem, selectedIndex, expanded)
    }
}
