/*
 * Builds a lazy-list row that shows a label above the match's total played time, formatted by
 * Match2.formatHoursMinutesSeconds. The returned lambda reads matchState.value while composing, so
 * the shown time follows whatever Match2 the state holds at each recomposition.
 */
package app.sharing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.card.Match2
import nl.lanlano.whistle.R

/**
 * Returns a LazyItemScope content lambda instead of emitting UI directly, so a caller hands it to
 * a lazy list item and matchState stays captured inside it.
 */
fun MatchTimeItem(matchState: MutableState<Match2>): @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 40.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text column the row's remaining width; the row is at least 40 dp
        // tall and centers the column vertically.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .padding(start = 16.dp)
                .weight(1f)
        ) {
            Text(
                text = stringResource(R.string.mobile_template_matchtime),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 20.sp,
                ),
            )
            // totalPlayedTime is read from the Match2 held by matchState during composition and
            // passed through the shared formatter, so this line only displays the value and does
            // not track time itself.
            Text(
                text = Match2.formatHoursMinutesSeconds(matchState.value.totalPlayedTime),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 18.sp,
                ),
            )
        }
    }
}
