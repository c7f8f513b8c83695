/*
 * Implements a lazy-list item as a plain Function3, so it can be passed where a composable item
 * lambda is expected. Invoke forwards the scope, composer and change flags unchanged to the stored
 * composable content. The content reads the shared boolean state on every composition, so a tap
 * that changes the state through ToggleAction recomposes the switch, its check icon and its
 * semantics together.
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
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
import app.auth2.AuthViewModel
import app.ui.account.ToggleAction
import nl.lanlano.whistle.R

/**
 * Settings row that flips the shared boolean state and saves it (ToggleAction 6) when tapped
 * anywhere on the row, with a title, a subtitle and a switch.
 */
class DoNotAskAgainItem(private val model: AuthViewModel, private val state: MutableState<Boolean>, private val context: Context) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * Built once per instance, so every call to invoke reuses the same lambda object.
     */
    private val content: @Composable LazyItemScope.() -> Unit = {
        // The whole row toggles the setting; the switch itself has no click handler.
        Row(Modifier.fillMaxWidth(1f)
            .defaultMinSize(minHeight = 40.dp)
            .clickable(onClick = ToggleAction(model, state, 6) as () -> Unit),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column the width that the switch leaves over, so long
            // titles wrap instead of pushing the switch off the row.
            Column (Modifier.fillMaxWidth(1f).padding(vertical = 8.dp).padding(start = 16.dp).weight(1f)) {
                Text(stringResource(R.string.mobile_settings_do_not_ask_again_go_to_matchscreen_after_link),
                    Modifier.fillMaxWidth(1f),
                    style = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 20.sp),
                )
                Text(stringResource(R.string.mobile_settings_do_not_ask_again_go_to_matchscreen_after_link_subtitle),
                    Modifier.fillMaxWidth(1f),
                    style = TextStyle(color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 18.sp),
                )
            }
            // onCheckedChange is null, so the switch only shows the state and has no click
            // handling of its own; taps on it are left to the row's clickable.
            Switch(
                state.value,
                null,
                modifier = Modifier.padding(vertical = 8.dp).padding(horizontal = 16.dp)
                    .semantics(mergeDescendants = false) {
                        // Because the switch has no handler, its description and toggle state are
                        // set by hand so that accessibility services still report it.
                        // mergeDescendants is false, so these stay on the switch node.
                        contentDescription = context.getString(R.string.mobile_settings_do_not_ask_again_go_to_matchscreen_after_link)
                        // ToggleableState(Boolean) gives On for true and Off for false, following
                        // the value on each recomposition.
                        toggleableState = ToggleableState(state.value)
                    },
                thumbContent = if (state.value) {
                    { Icon(Icons.Filled.Check, contentDescription = null) }
                } else null,
                colors = SwitchDefaults.colors()
            )
        }
    }

    // A composable lambda compiles to a function taking the composer and the change flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }
}
