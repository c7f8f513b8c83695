/*
 * Draws one lazy-list row that sums up the periods of the match template held in templateState.
 * The row shows a title with the period count, a fixed subtitle and a trailing play icon. Tapping
 * anywhere in the row runs a StateValueCallback built from selectedState and onClick. Because
 * templateState.value is read during composition, storing a new template there recomposes the row
 * with the new count.
 */
package app.sharing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.card.Match2
import app.ui.account.StateValueCallback
import nl.lanlano.whistle.R

class PeriodsItem(
    private val onClick: (String) -> Unit,
    private val selectedState: MutableState<String?>,
    private val templateState: MutableState<Match2>,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The callback is remembered with onClick as its only key. A new onClick rebuilds it, but
        // a different selectedState object passed on a later composition stays unseen until
        // onClick changes.
        val onRowClick = remember(onClick) { StateValueCallback(5, selectedState, onClick) }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 40.dp)
                .clickable(onClick = onRowClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text column the width left after the icon, so the icon stays at
            // the row's end.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .padding(start = 16.dp)
                    .weight(1f),
            ) {
                // The period count fills the resource's format argument: a template with 3 periods
                // passes 3, and an empty list passes 0.
                Text(
                    text = stringResource(
                        R.string.mobile_template_periods,
                        (templateState.value as Match2).periods.size,
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 20.sp),
                )
                Text(
                    text = stringResource(R.string.mobile_template_periods_subtitle),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 18.sp),
                )
            }
            Icon(
                imageVector = Icons.Filled.PlayArrow,
                contentDescription = stringResource(R.string.mobile_template_periods_play_icon_description),
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
    }
}
