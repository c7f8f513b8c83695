/*
 * Provides a lazy-list row for the use-default-points setting: a title and subtitle on the left
 * and a switch on the right. Tapping anywhere in the row runs a remembered ToggleSectionAction.
 * That action is given the context, the flag state, the match holder, the count state and 1. The
 * switch only shows the flag. The class implements Function3 so it can be passed where item
 * content taking a LazyItemScope, a composer and change flags is expected; invoke forwards those
 * three values to the stored composable lambda.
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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.account.ToggleSectionAction
import nl.lanlano.whistle.R

class DefaultPointsItem(val context: Context, val countState: MutableIntState, val useDefaultState: MutableState<Boolean>, val defaultPointsState: MutableState<Match2>): Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * Each state object is a constructor value, fixed for the life of the instance, so the lambda
     * reads the current value of each state on every recomposition.
     */
    private val content: @Composable LazyItemScope.() -> Unit = {
        val onClick = remember(context) {
            // ToggleSectionAction takes the flag as Boolean? and the template holder untyped
            @Suppress("UNCHECKED_CAST")
            ToggleSectionAction(context, useDefaultState as MutableState<Boolean?>, defaultPointsState as MutableState<Any>, countState, 1)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 40.dp)
                .clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column the width left over after the switch and its
            // padding, so long strings wrap rather than push the switch off screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .padding(start = 16.dp)
                    .weight(1f)
            ) {
                // Title: 20 sp in onSurface. The subtitle below uses 18 sp in onSurfaceVariant for
                // a lighter second line.
                Text(
                    text = stringResource(R.string.mobile_template_match_settings_use_default_points),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 20.sp)
                )
                Text(
                    text = stringResource(R.string.mobile_template_match_settings_use_default_points_subtitle),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 18.sp)
                )
            }
            // Keyed on context like the click action, so the semantics object is rebuilt only when
            // the context changes.
            val semanticsProperties = remember(context) {
                OnOffSemantics(context, useDefaultState, 4)
            }
            // With onCheckedChange set to null the switch handles no input of its own, so a tap
            // goes to the row's clickable. Reading useDefaultState.value here redraws the switch
            // and its thumb content whenever the flag changes.
            Switch(
                checked = useDefaultState.value,
                onCheckedChange = null,
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .padding(horizontal = 16.dp)
                    .semantics(mergeDescendants = false, properties = semanticsProperties),
                thumbContent = if (useDefaultState.value) SwitchThumbs as @Composable () -> Unit else null,
                colors = SwitchDefaults.colors()
            )
        }
    }

    // A composable lambda compiles to a function taking the composer and the change flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, changed)
    }

}
