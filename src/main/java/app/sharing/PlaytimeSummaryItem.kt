/*
 * Renders the total-playtime entry of a history list: a heading, then a right-aligned row ending
 * with the match's totalPeriodTime. The Match2 is read through a Ref.ObjectRef holder during
 * composition. The summed effective time of all periods appears before the totalPeriodTime only
 * when the two format to different text.
 */
package app.sharing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.card.Match2
import kotlin.jvm.internal.Ref
import nl.lanlano.whistle.R

/**
 * detailsHolder.element is read on every access, so the row shows whichever Match2 the holder
 * contains when it composes.
 */
class PlaytimeSummaryItem(
    private val detailsHolder: Ref.ObjectRef<Match2>,
) {
    /**
     * Written as a LazyItemScope extension so it is invoked inside a lazy list item, where it
     * emits two siblings: the heading Text and the Row.
     */
    @Composable
    operator fun LazyItemScope.invoke()
    {
        Text(stringResource(id = R.string.mobile_historydetails_time_total_playtime),
            modifier = Modifier
                .fillMaxWidth(),
            style = TextStyle(color = MaterialTheme.colorScheme.onBackground, fontSize = 20.sp)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.End
        ) {
            // Sums getEffectiveTime() over all periods, giving 0L when there are none. The check
            // below compares formatted text, so two times that format identically count as equal
            // and the extra value stays hidden.
            var totalTime = 0L
            detailsHolder.element.periods.forEach {
                totalTime += it.getEffectiveTime()
            }
            // The planned playtime is only shown when it differs from the total period time
            if (detailsHolder.element.formatMinutesSeconds(totalTime) != detailsHolder.element.formatMinutesSeconds(
                    detailsHolder.element.totalPeriodTime)) {
                totalTime = 0L
                detailsHolder.element.periods.forEach {
                    totalTime += it.getEffectiveTime()
                }
                // The summed effective time goes into
                // mobile_historydetails_time_total_playtime_planned, and the 4dp end padding
                // separates it from the totalPeriodTime that follows.
                Text(
                    stringResource(
                        id = R.string.mobile_historydetails_time_total_playtime_planned,
                        detailsHolder.element.formatMinutesSeconds(totalTime)),
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 4.dp,
                        bottom = 0.dp
                    ),
                    style = TextStyle(color = MaterialTheme.colorScheme.onBackground, fontSize = 20.sp)
                )
            }
            // Always shown; Arrangement.End pushes it, together with any optional text before it,
            // to the row's right edge.
            Text(
                detailsHolder.element.formatMinutesSeconds(detailsHolder.element.totalPeriodTime),
                style = TextStyle(color = MaterialTheme.colorScheme.onBackground, fontSize = 20.sp)
            )
        }
    }
}
