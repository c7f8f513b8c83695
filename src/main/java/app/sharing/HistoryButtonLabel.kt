/*
 * Shows a history entry's elapsed time, as Match2.formatMinutesSeconds renders the current
 * elapsedMillis value, as centered 18sp text in the theme's onSurface color inside a Row. Reading
 * longValue during composition makes the label recompose whenever that state changes.
 */
package app.sharing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.card.Match2
import androidx.compose.ui.unit.sp

@Composable
fun RowScope.HistoryButtonLabel(
    historyItem: Match2,
    elapsedMillis: MutableLongState,
    historyIndex: Int
) {
    // Indices 0 to 2 and every other index give the same text and style; the first branch only
    // passes Modifier explicitly, which is already Text's default.
    when (historyIndex) {
        0, 1, 2 -> {
            Text(
                text = historyItem.formatMinutesSeconds(elapsedMillis.longValue),
                modifier = Modifier,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
            )
        }

        else -> {
            Text(
                text = historyItem.formatMinutesSeconds(elapsedMillis.longValue),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}
