/*
 * Provides a clickable lazy-list row for score types: a title that includes the current score type
 * count, a subtitle, and a trailing play arrow icon. A tap anywhere in the row runs a
 * StateValueCallback built from 3, the menuExpanded state and onSelect. That callback is
 * remembered for as long as onSelect stays the same. As with the other list items, invoke casts
 * the stored composable lambda and forwards the scope, composer and change flags to it.
 */
package app.sharing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import app.ui.account.StateValueCallback
import nl.lanlano.whistle.R

class ScoreTypesItem(private val onSelect: (String) -> Unit, private val menuExpanded: MutableState<String?>, private val scoreTypeCount: MutableIntState): Function3<LazyItemScope, Composer, Int, Unit> {
    private val content: @Composable LazyItemScope.() -> Unit = {
        val onClick = remember(onSelect) {
            // Keyed only on onSelect. menuExpanded is a constructor value, so the remembered
            // callback keeps the same state object for the life of this instance.
            StateValueCallback(3, menuExpanded, onSelect)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 40.dp)
                .clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column the width left after the icon and its 16 dp
            // horizontal padding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .padding(start = 16.dp)
                    .weight(1f)
            ) {
                // Reading intValue during composition means a change in the count recomposes just
                // this title. The count is passed to the resource as its format argument.
                Text(
                    text = stringResource(
                        R.string.mobile_template_scoretypes,
                        scoreTypeCount.intValue
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 20.sp)
                )
                Text(
                    text = stringResource(R.string.mobile_template_scoretypes_subtitle),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 18.sp)
                )
            }
            // The icon has no click handler of its own, so a tap on it reaches the row's
            // clickable. Its content description gives screen readers a label for it.
            Icon(
                imageVector = Icons.Filled.PlayArrow,
                contentDescription = stringResource(
                    R.string.mobile_template_scoretypes_play_icon_description
                ),
                modifier = Modifier.padding(horizontal = 16.dp)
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
