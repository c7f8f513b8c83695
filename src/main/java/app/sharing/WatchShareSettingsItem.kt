/*
 * Draws a settings row for the watch-sharing "do not ask again" option as a lazy list item: a
 * title and subtitle beside a switch that reflects showDialogState. The class itself implements
 * Function3 over the item scope, the composer and the change flags. Its invoke forwards those
 * arguments to the stored composable lambda, so an instance can be used directly as item content.
 */
package app.sharing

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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth2.AuthViewModel
import app.ui.account.OnOffSemantics
import app.ui.account.ToggleAction
import nl.lanlano.whistle.R

internal class WatchShareSettingsItem(
    private val callbacks: AuthViewModel,
    private val showDialogState: MutableState<Boolean>,
    private val context: Context,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    private val content: @Composable LazyItemScope.() -> Unit = {
        val toggle = remember(callbacks) { ToggleAction(callbacks, showDialogState, 5) }
        Row(
            modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 40.dp)
                .clickable(onClick = { toggle() }),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).padding(start = 16.dp).weight(1f),
            ) {
                Text(
                    text = stringResource(R.string.mobile_settings_do_not_ask_again_start_share_from_watch),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 20.sp),
                )
                Text(
                    text = stringResource(R.string.mobile_settings_do_not_ask_again_start_share_from_watch_subtitle),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 18.sp),
                )
            }
            // The semantics properties for the switch are remembered with context as their key and
            // are built from showDialogState. They are applied below with mergeDescendants set to
            // false.
            val onOff = remember(context) { OnOffSemantics(context, showDialogState, 25) }
            // Reading showDialogState.value during composition subscribes this item to the state,
            // so a change to it recomposes the item and updates the switch.
            val checked = showDialogState.value
            Switch(
                checked = checked,
                onCheckedChange = null,
                modifier = Modifier.padding(vertical = 8.dp).padding(horizontal = 16.dp)
                    .semantics(mergeDescendants = false, properties = onOff),
                thumbContent = if (checked) TemplateScreenComposables.composableFourteen as @Composable () -> Unit else null,
                colors = SwitchDefaults.colors(),
            )
        }
    }

    // A composable lambda compiles to a function taking the composer and the change flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}
