/*
 * Builds a settings row for the pause-at-start option, with a title and subtitle beside a switch
 * that mirrors pauseAtStart. Taps anywhere on the row run a ToggleAction2 built from pauseAtStart
 * and callbackState. The switch has no change handler of its own, so the row's click is the only
 * input path. The switch's accessibility properties come from OnOffSemantics, which is rebuilt
 * only when the context changes.
 */
package app.sharing

import app.card.Match2
import app.ui.account.OnOffSemantics
import android.content.Context

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.account.ToggleAction2

import nl.lanlano.whistle.R

/**
 * The click action is remembered without keys, so it keeps the pauseAtStart and callbackState it
 * captured first for as long as this item stays in composition. If the caller later passes
 * different state objects, clicks still act on the original ones.
 */
fun PauseAtStartSettingsItem(
    context: Context,
    pauseAtStart: MutableState<Boolean>,
    callbackState: MutableState<Match2>,
): @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 40.dp)
            .clickable(
                onClick = remember { ToggleAction2(2, pauseAtStart, callbackState) as () -> Unit }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the two texts take the width left over after the switch, which keeps the
        // switch pinned to the row's end.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .padding(start = 16.dp)
                .weight(1f)
        ) {
            Text(
                text = stringResource(R.string.mobile_template_match_settings_pause_at_start),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 20.sp,
                ),
            )
            Text(
                text = stringResource(R.string.mobile_template_match_settings_pause_at_start_subtitle),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 18.sp,
                ),
            )
        }
        // With onCheckedChange null, the switch only displays pauseAtStart.value and taps fall
        // through to the row's clickable. The SwitchThumbs icon is drawn only while the value is
        // true, and mergeDescendants is false, so the switch keeps its own semantics node.
        Switch(
            checked = pauseAtStart.value,
            onCheckedChange = null,
            modifier = Modifier
                .padding(vertical = 8.dp)
                .padding(horizontal = 16.dp)
                .semantics(
                    mergeDescendants = false,
                    properties = remember(context) { OnOffSemantics(context, pauseAtStart, 7) }
                ),
            thumbContent = if (pauseAtStart.value) SwitchThumbs as @Composable () -> Unit else null,
            colors = SwitchDefaults.colors()
        )
    }
}
