/*
 * Draws a settings row with a label, a subtitle and a switch for showing the linking PIN, driven
 * by two states the caller owns. The step value gates the row. Below 2 it accepts taps and the
 * switch is enabled. At 2 or more both texts drop to 45% alpha and the switch is disabled. Tapping
 * anywhere on the row flips toggleChecked, and the switch only displays that value.
 */
package app.ui.account

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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

/**
 * context is used only to read the switch's accessibility description string.
 */
@Composable
fun LinkingPinItem(step : MutableIntState, toggleChecked : MutableState<Boolean>, context : Context) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 40.dp)
            .clickable {
                // the switch has no handler of its own; the whole row toggles it
                if (step.intValue < 2) {
                    toggleChecked.value = !toggleChecked.value
                }
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column (
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .padding(start = 16.dp)
                .weight(1f)
        ) {
            // greyed out once step reaches 2
            Text(
                text = stringResource(R.string.mobile_account_tv_settings_show_linking_pin_label),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = if (step.intValue >= 2) MaterialTheme.colorScheme.onSurface.copy(alpha = 0.45f) else MaterialTheme.colorScheme.onSurface,
                    fontSize = 20.sp
                )
            )
            // The subtitle uses the same step threshold, applied to onSurfaceVariant instead of
            // onSurface.
            Text(
                text = stringResource(R.string.mobile_account_tv_settings_show_linking_pin_label_subtitle),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = if (step.intValue >= 2) MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.45f) else MaterialTheme.colorScheme.onSurfaceVariant ,
                    fontSize = 18.sp
                )
            )
        }

        Switch(
            checked = toggleChecked.value,
            onCheckedChange = null,
            modifier = Modifier
                .padding(vertical = 8.dp)
                .padding(horizontal = 16.dp)
                .semantics {
                    // The description is set by hand on the switch so it reads the same label as
                    // the row text.
                    contentDescription = context.getString(R.string.mobile_account_tv_settings_show_linking_pin_label)
                    // Gives On when toggleChecked is true and Off when it is false.
                    toggleableState = ToggleableState(toggleChecked.value)
                },
            thumbContent = if (toggleChecked.value) {
                {
                    // The check icon appears in the thumb only while the switch is on. Its null
                    // description leaves the semantics above as the switch's only description.
                    Icon(imageVector = Icons.Filled.Check, contentDescription = null)
                }
            } else null,
            enabled = step.intValue < 2,
            colors = SwitchDefaults.colors()
        )
    }
}
