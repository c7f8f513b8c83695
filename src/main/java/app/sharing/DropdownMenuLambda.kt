/*
 * Builds a template picker in two roles chosen by mode. Mode 0 emits one menu item per entry of
 * form.templates. Any other mode emits the read-only anchor field and the exposed menu, whose
 * content calls this class again in mode 0. Both roles share one expanded state, so the trailing
 * icon, the dismiss handler and the item clicks all see the same open flag.
 */
package app.sharing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.match.ui.FlagResetLambda
import app.match.ui.IconSlotContent
import app.match.ui.TeamNameLabel
import app.ui.account.MultiActionFunction
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.whistle.model.LambdaDispatcher
import nl.lanlano.whistle.R

/**
 * A non-zero mode casts scope to ExposedDropdownMenuBoxScope, so callers must pass that scope or a
 * ClassCastException follows.
 */
class DropdownMenuLambda(private val mode: Int,
                          private val viewModel: AuthViewModel,
                          private val form: MatchViewModel,
                          private val expanded: MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: Any) {
        if (mode == 0) {
            // With no templates, a single placeholder item with a no-op click stands in, so the
            // menu never opens empty.
            if (form.templates.isNotEmpty()) {
                form.templates.forEachIndexed { _, match ->
                    DropdownMenuItem(
                        text = { TeamNameLabel(match, 3)() },
                        onClick = remember(form, match, viewModel) {
                            MultiActionFunction(form, match, expanded, viewModel, 8)
                        },
                        contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
                    )
                }
            } else DropdownMenuItem(
                text = { Text(stringResource(R.string.mobile_match_templateselection_not_available)) },
                onClick = {},
                contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
            )

            // Returning here stops mode 0 from also drawing the anchor field.
            return
        }
        with(scope as ExposedDropdownMenuBoxScope) {
            val modifier = Modifier.fillMaxWidth().menuAnchor()
            val enabled: Boolean =
                !(form.templates.isEmpty() || form.isLoading || viewModel.state.connection.status.loading)
            val readOnly = true
            val textStyle = TextStyle(fontSize = 18.sp)
            val source = if (form.templates.isNotEmpty()) form.matchTitle.value
            else stringResource(R.string.mobile_match_templateselection_not_available)
            // With readOnly set and every container and indicator colour set to the background,
            // the value changes only through the menu and the field shows no fill or underline in
            // any state.
            TextField(
                value = source,
                onValueChange = remember { LambdaDispatcher(26) },
                modifier = modifier,
                enabled = enabled,
                readOnly = readOnly,
                textStyle = textStyle,
                label = DropdownMenuSingletons.label,
                trailingIcon = { IconSlotContent(expanded, 12)() },
                colors = ExposedDropdownMenuDefaults.textFieldColors(
                    focusedContainerColor = MaterialTheme.colorScheme.background,
                    unfocusedContainerColor = MaterialTheme.colorScheme.background,
                    disabledContainerColor = MaterialTheme.colorScheme.background,
                    focusedIndicatorColor = MaterialTheme.colorScheme.background,
                    unfocusedIndicatorColor = MaterialTheme.colorScheme.background,
                    disabledIndicatorColor = MaterialTheme.colorScheme.background,
                ),
            )
            val expanded1 = expanded.value
            val onDismissRequest = remember { FlagResetLambda(expanded, 14) }
            ExposedDropdownMenu(
                expanded1,
                onDismissRequest
            ) {
                DropdownMenuLambda(0, viewModel, form, expanded)(this)
            }
        }
    }

}
