/*
 * Draws one lazy-list row for the sharing wizard setting, with a title and subtitle stacked on the
 * left and a switch on the right. The whole row is clickable and runs a ToggleAction built from
 * the view model, the state and 9. The switch has onCheckedChange set to null, so it does not
 * toggle by itself and only the row's click changes it. The switch reads state.value for its
 * position and thumb icon. Through ToggleDescriptionLambda it also reads state.value for its
 * on/off accessibility label.
 */
package app.sharing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// List item: sharing wizard row with title, subtitle and a switch
@Composable
internal fun androidx.compose.foundation.lazy.LazyItemScope.SharingWizardItem(
    viewModel: app.auth2.AuthViewModel,
    state: androidx.compose.runtime.MutableState<Boolean>,
    context: android.content.Context
) {
    // The action is remembered with viewModel as the only key, so it is rebuilt only when the view
    // model changes and reused on other recompositions.
    val onClick = remember(viewModel) { app.ui.account.ToggleAction(viewModel, state, 9) }
    androidx.compose.foundation.layout.Row(
        modifier = androidx.compose.ui.Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 40.dp)
            .clickable(onClick = onClick as () -> Unit),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column the width left after the switch, which keeps the switch
        // at the row's end.
        androidx.compose.foundation.layout.Column(
            modifier = androidx.compose.ui.Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .padding(start = 16.dp)
                .weight(1f)
        ) {
            androidx.compose.material3.Text(
                text = stringResource(nl.lanlano.whistle.R.string.mobile_settings_other_options_sharinglinking_wizard),
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                style = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 20.sp)
            )
            androidx.compose.material3.Text(
                text = stringResource(nl.lanlano.whistle.R.string.mobile_settings_other_options_sharinglinking_wizard_subtitle),
                modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
                style = TextStyle(color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 18.sp)
            )
        }
        // The lambda reads state.value each time semantics are computed, so the spoken on or off
        // label follows the switch even though it is remembered per context.
        val semanticsLambda = remember(context) { app.sharing.ToggleDescriptionLambda(context, state, 0) }
        // When state.value is false the thumb content is null, so the switch shows its default
        // thumb.
        androidx.compose.material3.Switch(
            checked = state.value,
            modifier = androidx.compose.ui.Modifier
                .padding(vertical = 8.dp)
                .padding(horizontal = 16.dp)
                .semantics(mergeDescendants = false, properties = semanticsLambda),
            thumbContent = if (state.value) app.sharing.TemplateScreenComposables.composableNine as @Composable () -> Unit else null,
            onCheckedChange = null
        )
    }
}
