/*
 * Renders one row of the template settings list for ending periods manually: a title and subtitle
 * on the left and a switch on the right. The whole row is the click target. Tapping flips
 * checkedState, which the switch and its check icon read back, and writes the value into the
 * template held in loadingState. enabledState works inverted: when it holds true, the row is
 * locked and dimmed.
 */
package app.sharing

import app.card.Match2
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
fun LazyItemScope.TemplateSettingsItem(
    enabledState: MutableState<Boolean>,
    checkedState: MutableState<Boolean>,
    loadingState: MutableState<Match2>,
    appContext: Context,
) {
    // enabledState is read negated, so true means locked. With enabledState true, enabled is
    // false, taps on the row are ignored, the switch is disabled and both texts drop to 0.38
    // alpha.
    val enabled = !StateValueReader.readFlag(enabledState)
    // This is the same state object, not a copy, so writes through it reach the caller's state and
    // recompose the switch.
    val checked = checkedState
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 40.dp)
            .clickable(enabled = enabled) {
                // Toggling also copies the new checked value into the template (loadingState holds
                // it) and marks it changed, as ToggleAction2's last kind does for this setting.
                checked.value = !checked.value
                loadingState.value.timeExtensionEnabled = checked.value
                loadingState.value.ntpSynced = true
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column the width left after the switch, so long titles wrap
        // instead of pushing the switch out of the row.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .padding(start = 16.dp)
                .weight(1f)
        ) {
            // The colors read enabledState directly rather than the local enabled, with the same
            // inversion.
            Text(
                text = stringResource(R.string.mobile_template_match_settings_period_end_manually),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = if (!enabledState.value) MaterialTheme.colorScheme.onSurface
                    else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
                    fontSize = ((20).sp)
                )
            )
            Text(
                text = stringResource(R.string.mobile_template_match_settings_period_end_manually_subtitle),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = if (!enabledState.value) MaterialTheme.colorScheme.onSurfaceVariant
                    else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.38f),
                    fontSize = ((18).sp)
                )
            )
        }
        // onCheckedChange is null, so the switch itself takes no taps; toggling goes only through
        // the row's clickable.
        Switch(
            checked = checked.value,
            onCheckedChange = null,
            modifier = Modifier
                .padding(vertical = 8.dp)
                .padding(horizontal = 16.dp)
                .semantics(mergeDescendants = false) {
                    // The description comes from the passed Context because the semantics block is
                    // not composable and cannot call stringResource.
                    contentDescription =
                        appContext.getString(R.string.mobile_template_match_settings_period_end_manually)
                    // Accessibility services get on or off from the same checked value the switch
                    // shows.
                    toggleableState = ToggleableState(checked.value)
                },
            thumbContent = if (checked.value) {
                {
                    // The check icon is shown only while checked; when off, thumbContent is null
                    // and the thumb stays plain.
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null,
                        modifier = Modifier.size(SwitchDefaults.IconSize)
                    )
                }
            } else null,
            enabled = !enabledState.value,
            colors = SwitchDefaults.colors()
        )
    }
}
