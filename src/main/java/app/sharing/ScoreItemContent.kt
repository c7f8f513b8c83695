/*
 * Renders one scoring entry of a match history as a stack of text lines inside a lazy list item.
 * Which lines appear depends on three things: the expanded flag, the entry's flagged state, and
 * whether the match has card types enabled. With card types enabled, suffixFor's score text is
 * appended to the heading. Otherwise that suffix is empty and a separate score line is shown
 * instead.
 */
package app.sharing

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.card.Match2
import app.card.Score
import kotlin.jvm.internal.Ref
import nl.lanlano.whistle.R

/**
 * The match is read through detailsRef on every composition, so replacing the ref's element
 * changes what the next composition shows.
 */
internal class ScoreItemContent(
    private val detailsRef: Ref.ObjectRef<Match2>,
    private val scoreEntry: Score,
    private val expandedState: MutableState<Boolean>,
) {
    // A lazy item body: the item scope is the receiver (the build does not enable context parameters).
    @Composable
    fun LazyItemScope.Content() {
        val details = detailsRef.element
        val expanded = expandedState.value
        val suffix = suffixFor()
        // The expanded heading shows timeMillis and the period number. The collapsed heading shows
        // durationMillis instead. The period number is points plus one, so a points value of 0 is
        // shown as 1.
        if (expanded) {
            Text(
                text = stringResource(
                    R.string.mobile_historydetails_scoring_details_old,
                    Match2.formatMinutesSeconds(scoreEntry.timeMillis),
                    scoreEntry.points + 1,
                    suffix,
                ),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(color = MaterialTheme.colorScheme.onBackground, fontSize = 20.sp),
            )
        } else {
            Text(
                stringResource(
                    R.string.mobile_historydetails_scoring_details,
                    Match2.formatMinutesSeconds(scoreEntry.durationMillis),
                    suffix,
                ),
                Modifier.fillMaxWidth(),
                style = TextStyle(color = MaterialTheme.colorScheme.onBackground, fontSize = 20.sp),
            )
        }
        // This reads the state again rather than the local expanded. Both reads happen in the same
        // composition, so they agree. A collapsed entry gets this period line under its heading,
        // while an expanded one already carries time and period in its heading.
        if (!expandedState.value) {
            Text(
                text = stringResource(
                    R.string.mobile_historydetails_scoring_details_period,
                    Match2.formatMinutesSeconds(scoreEntry.timeMillis),
                    scoreEntry.points + 1
                ),
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                ),
            )
        }
        if (!details.cardTypesEnabled) {
            // For example, a score type whose name is Goal with amount 3 gives "Goal: +3", or
            // "Goal: -3" when the entry is flagged.
            val label = scoreEntry.scoreType.name +
                (if (scoreEntry.isFlagged) ": -" else ": +") +
                scoreEntry.scoreType.amount
            // Flagged entries get bottom padding here because the player row below, which carries
            // its own bottom padding of 8dp, is skipped for them.
            Text(
                label,
                Modifier.fillMaxWidth().padding(start = 16.dp)
                    .padding(bottom = if (scoreEntry.isFlagged) 8.dp else 0.dp),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                ),
            )
        }
        // The player row appears only for unflagged entries. A null or empty label falls back to
        // the generic not-provided string.
        if (!scoreEntry.isFlagged) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp).padding(bottom = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_person),
                    contentDescription = stringResource(R.string.mobile_historydetails_scoring_player_icon_description),
                )
                val label = scoreEntry.label
                Text(
                    text = if (!label.isNullOrEmpty()) label else stringResource(R.string.generic_not_provided),
                    modifier = Modifier.fillMaxWidth().padding(start = 8.dp),
                    // A missing player name is shown in italics
                    style = if (!label.isNullOrEmpty()) {
                        TextStyle(color = MaterialTheme.colorScheme.onBackground, fontSize = 20.sp)
                    } else {
                        TextStyle(
                            color = MaterialTheme.colorScheme.onBackground,
                            fontSize = 20.sp,
                            fontStyle = FontStyle.Italic,
                        )
                    },
                )
            }
        }
    }

    /**
     * Returns the score text appended to the heading. It is empty when card types are disabled,
     * since the separate label line then shows the score. Otherwise it is a sign and the amount,
     * such as ": +2", or ": -2" when flagged.
     */
    private fun suffixFor(): String {
        val details = detailsRef.element
        if (!details.cardTypesEnabled) return ""
        return if (scoreEntry.isFlagged) {
            ": -" + scoreEntry.scoreType.amount
        } else {
            ": +" + scoreEntry.scoreType.amount
        }
    }
}
