/*
 * Renders one heading row of a lazy list about a Match2 held in a Ref, and caseIndex chooses what
 * it shows. Indices 0, 2 and 6 show the stadium value. Index 5 shows a title built from the period
 * count. Index 4 shows a total-time label and the formatted totalPlayedTime. Any other index shows
 * the competition value. The Ref is read on each composition, so the row shows whatever Match2 the
 * Ref holds at that moment.
 */
package app.sharing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.card.Match2
import kotlin.jvm.internal.Ref
import nl.lanlano.whistle.R

/**
 * The match is read through templateRef.element on every use rather than captured once, so
 * swapping the element changes what later compositions display; caseIndex stays fixed for the
 * instance.
 */
class MatchDetailsItem(private val templateRef: Ref.ObjectRef<Match2>, private val caseIndex: Int) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (caseIndex) {
            0, 2, 6 -> {
                // The isNullOrEmpty check is what makes the following !! non-null; a null or empty
                // stadium such as "" falls back to the generic home-team string.
                val homeTeam = if (!templateRef.element.stadium.isNullOrEmpty()) {
                    templateRef.element.stadium!!
                } else {
                    stringResource(R.string.generic_home_team)
                }
                Text(
                    text = homeTeam,
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp).padding(bottom = 8.dp),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
            4 -> {
                val totalLabel = stringResource(R.string.mobile_historydetails_time_total_matchtime)
                Text(
                    text = totalLabel,
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(color = MaterialTheme.colorScheme.onBackground, fontSize = 20.sp)
                )
                // This value text is end-aligned, while the label above has no alignment set.
                val totalTime = Match2.formatMinutesSeconds(templateRef.element.totalPlayedTime)
                Text(
                    text = totalTime,
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 20.sp,
                        textAlign = TextAlign.End
                    )
                )
            }
            5 -> {
                // The period count is a format argument, so a match with 3 periods fills 3 into
                // the title string.
                val periodsTitle = stringResource(
                    R.string.mobile_historydetails_time_periods_title,
                    templateRef.element.periods.size
                )
                Text(
                    text = periodsTitle,
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp).padding(bottom = 8.dp),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
            else -> {
                // Every index not matched above, negatives included, lands here; a non-empty
                // competition is shown, otherwise the generic away-team string.
                val awayTeam = if (!templateRef.element.competition.isNullOrEmpty()) {
                    templateRef.element.competition!!
                } else {
                    stringResource(R.string.generic_away_team)
                }
                Text(
                    text = awayTeam,
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp).padding(bottom = 8.dp),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }
    }
}
