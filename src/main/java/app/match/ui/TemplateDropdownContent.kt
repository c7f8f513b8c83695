/*
 * Builds the template picker shown inside an exposed dropdown: a read-only text field that anchors
 * the menu, plus one menu item per entry in model.listA. The displayed text, the selected Match2
 * and the expanded flag are MutableStates owned by the caller. They are passed unchanged to every
 * item's click handler and to the menu's dismiss handler. TemplateDropdownMenuBoxContent needs an
 * ExposedDropdownMenuBoxScope receiver for menuAnchor and ExposedDropdownMenu, and it calls
 * TemplateDropdownMenuContent as the menu's body.
 */
package app.match.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.auth2.MatchViewModel
import app.card.Match2
import app.whistle.model.LambdaDispatcher
import app.ui.account.ActionLambda
import nl.lanlano.whistle.R

@Composable
fun ColumnScope.TemplateDropdownMenuContent(
    model: MatchViewModel,
    selectedValueA: MutableState<String>,
    selectedItemA: MutableState<Match2?>,
    dropDownExpandedA: MutableState<Boolean>
) {
    // An empty list produces a single placeholder item with a no-op click, so the open menu is
    // never blank. Otherwise each entry gets its own ActionLambda, built with that entry and the
    // shared states.
    if (model.listA.isNotEmpty()) {
        for (item in model.listA) {
            DropdownMenuItem(text = { TeamNameLabel(item, 2) }, onClick = ActionLambda(
                selectedValueA, item, selectedItemA, model, dropDownExpandedA
            ), contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding)
        }
    } else {
        DropdownMenuItem(
            text = ComposableLambdas.emptyListItemText,
            onClick = {},
            contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
        )
    }
}

@Composable
fun ExposedDropdownMenuBoxScope.TemplateDropdownMenuBoxContent(
    model: MatchViewModel,
    selectedValueA: MutableState<String>,
    selectedItemA: MutableState<Match2?>,
    dropDownExpandedA: MutableState<Boolean>
) {

    // menuAnchor positions the menu relative to this field. When selectedValueA is an empty
    // string, the field shows the not-available resource text instead.
    OutlinedTextField(
        modifier = Modifier
            .fillMaxWidth()
            .menuAnchor(),
        value = if (selectedValueA.value.isNotEmpty())
            selectedValueA.value
        else
            stringResource(id = R.string.mobile_match_templateselection_not_available),
        onValueChange = LambdaDispatcher(16),
        label = ComposableLambdas.templateFieldLabel,
        trailingIcon = { DropdownTrailingIcon(dropDownExpandedA, 5) },
        readOnly = true,
        textStyle = TextStyle(fontSize = 18.sp),
        colors = ExposedDropdownMenuDefaults.textFieldColors(
            focusedContainerColor = MaterialTheme.colorScheme.background,
            unfocusedContainerColor = MaterialTheme.colorScheme.background,
            disabledContainerColor = MaterialTheme.colorScheme.background,
            focusedIndicatorColor = MaterialTheme.colorScheme.background,
            unfocusedIndicatorColor = MaterialTheme.colorScheme.background,
            disabledIndicatorColor = MaterialTheme.colorScheme.background
        )
    )
    // The menu's visibility follows dropDownExpandedA. Dismissal is handed to FlagResetLambda,
    // which receives the same state.
    ExposedDropdownMenu(expanded = dropDownExpandedA.value, onDismissRequest = FlagResetLambda(dropDownExpandedA, 8)) {
        TemplateDropdownMenuContent(model, selectedValueA, selectedItemA, dropDownExpandedA)
    }
}
