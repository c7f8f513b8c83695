/*
 * Draws the ticker-tape entry of a settings list as a clickable row. The row holds a label, the
 * current ticker text and an edit icon. Tapping the row runs a StateClickAction built from the
 * shared tickerIndex, the dialog-visibility state and the constant 3. All three colours depend on
 * tickerIndex. Below 2 the normal theme colours are used, and from 2 up the text is faded to 0.45
 * alpha and the icon to 0.38. The row stays clickable in both cases, because only the colours
 * change.
 */
package app.ui.account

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
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import nl.lanlano.whistle.R

/**
 * The three state holders belong to the caller. This item reads tickerIndex and settingsValue, and
 * hands tickerIndex and dialogVisible to the click action.
 */
internal class TickerTapeItem(
    private val tickerIndex: MutableIntState,
    private val dialogVisible: MutableState<Boolean>,
    private val settingsValue: MutableState<String>
) {
    @Composable
    fun LazyItemScope.Content() {
        // remember without keys creates the action once and keeps that same instance while the
        // item stays in composition, so recomposition does not build a new lambda.
        val onClick = remember { StateClickAction(tickerIndex, dialogVisible, 3) }
        Row(
            Modifier.fillMaxWidth().defaultMinSize(minHeight = 40.dp).clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width left after the icon, which keeps the
            // icon at the row's end edge.
            Column(Modifier.fillMaxWidth().padding(vertical = 8.dp).padding(start = 16.dp).weight(1f)) {
                Text(
                    text = stringResource(R.string.mobile_account_tv_settings_ticker_tape_label),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        color = if (tickerIndex.intValue < 2) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.45f),
                        fontSize = 20.sp
                    )
                )
                // An empty ticker value falls back to the generic "not specified" string. For
                // example, "" shows the placeholder, while "Goal!" is shown as it is.
                val text = settingsValue.value.takeIf { it.isNotEmpty() } ?: stringResource(R.string.generic_not_specified)
                // Long ticker text is cut to two lines with an ellipsis, so the row keeps a
                // bounded height above its 40dp minimum.
                Text(
                    text = text,
                    modifier = Modifier.fillMaxWidth(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyle(
                        color = if (tickerIndex.intValue < 2) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.45f),
                        fontSize = 18.sp,
                        fontStyle = FontStyle.Italic
                    )
                )
            }
            // contentDescription is null, so accessibility services skip the icon. The row's label
            // text already describes the entry.
            Icon(
                painter = painterResource(R.drawable.ic_edit),
                contentDescription = null,
                modifier = Modifier.padding(vertical = 8.dp).padding(horizontal = 16.dp),
                tint = if (tickerIndex.intValue < 2) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f)
            )
        }
    }
}
