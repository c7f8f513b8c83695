/*
 * Draws one lazy list row for the force-linking setting, where a tap anywhere on the row flips
 * forceLinkingEnabled. The toggle works only while selectedCount is below 2. The same check,
 * selectedCount.intValue < 2, drives three things: whether the click toggles, whether both texts
 * are dimmed to 45% alpha and whether the switch is enabled. The switch has no handler of its own,
 * and its semantics carry the label and on/off state for accessibility services.
 */
package app.ui.account

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.lanlano.whistle.R

@Composable
fun LazyItemScope.ForceLinkingItem(
    selectedCount: MutableIntState,
    forceLinkingEnabled: MutableState<Boolean>,
    context: Context
) {
    // defaultMinSize keeps the row at least 40dp tall even if the texts are short.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 40.dp)
            .clickable {
                // With selectedCount 1 a tap flips the value; with 2 or more the row is still
                // clickable, so the tap is accepted but changes nothing.
                if (selectedCount.intValue < 2) {
                    forceLinkingEnabled.value = !forceLinkingEnabled.value
                }
            },
        verticalAlignment =  Alignment.CenterVertically

    ) {
        // weight(1f) gives the texts only the width left after the switch is measured, so long
        // labels wrap instead of pushing the switch out of the row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .padding(start = 16.dp)
                .weight(1f)
        ) {
            // Dimming uses the same count check as the click and the switch, so the row looks
            // disabled exactly when taps are ignored.
            Text(text = stringResource(R.string.mobile_account_tv_settings_force_linking_label),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = if (selectedCount.intValue < 2) MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.45f),
                    fontSize = 20.sp
                ))
            Text(text = stringResource(R.string.mobile_account_tv_settings_force_linking_label_subtitle),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = if (selectedCount.intValue < 2) MaterialTheme.colorScheme.onSurfaceVariant
                    else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.45f),
                    fontSize = 18.sp
                ))
        }
        Switch(
            checked = forceLinkingEnabled.value,
            // Toggling is handled by the clickable row
            onCheckedChange = null,
            modifier = Modifier
                .padding(vertical = 8.dp)
                .padding(horizontal = 16.dp)
                .semantics(mergeDescendants = false) {
                    // Read through context.getString because the semantics block is not a
                    // composable scope, so stringResource cannot be used there.
                    contentDescription = context.getString(R.string.mobile_account_tv_settings_force_linking_label)
                    // ToggleableState(Boolean) maps true to On and false to Off, letting
                    // accessibility services announce the current switch state.
                    toggleableState = ToggleableState(forceLinkingEnabled.value)
                },
            thumbContent = if (forceLinkingEnabled.value) {
                {
                    // A check icon, sized by SwitchDefaults.IconSize, is drawn in the thumb only
                    // when the setting is on; when off, thumbContent is null and the thumb stays
                    // plain.
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier.size(SwitchDefaults.IconSize)
                    )
                }
            } else null,
            enabled = selectedCount.intValue < 2,
            colors = SwitchDefaults.colors()
        )

    }
}
