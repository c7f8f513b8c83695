/*
 * Draws one clickable lazy-list row with a heading that shows a card-type count, a subtitle and a
 * trailing play icon. The row's click handler is a StateValueCallback built from the expanded
 * state and onClick. The heading reads countState, so it recomposes whenever that count changes.
 */
package app.sharing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.account.StateValueCallback
import nl.lanlano.whistle.R

@Composable
fun LazyItemScope.CardTypesItemContent(
    onClick: (String) -> Unit,
    expanded: MutableState<String?>,
    countState: MutableIntState
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 40.dp)
            .clickable(onClick = remember(onClick) {
                StateValueCallback(4, expanded, onClick)
            }),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column all the width the icon leaves, so long text wraps
        // instead of pushing the icon out of the row.
        Column(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp).padding(start = 16.dp).weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.mobile_template_cardtypes, countState.intValue),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    fontSize = 20.sp,
                    color = MaterialTheme.colorScheme.onSurface
                )
            )
            Text(
                text = stringResource(R.string.mobile_template_cardtypes_subtitle),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    fontSize = 18.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            )
        }
        Icon(
            imageVector = Icons.Default.PlayArrow,
            contentDescription = stringResource(R.string.mobile_template_cardtypes_play_icon_description),
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}
