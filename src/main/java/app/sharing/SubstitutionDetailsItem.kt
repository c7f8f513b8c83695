/*
 * Renders one substitution as three lines inside a lazy list: a numbered heading with its time in
 * the match, an indented period line, and a row naming the two players. The heading time is made
 * relative to the match start only when the stored value is above a fixed threshold. An empty
 * player name is replaced by a placeholder shown in italics.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.card.Match2
import app.card.Substitution
import kotlin.jvm.internal.Ref
import nl.lanlano.whistle.R

// Individual substitution item in the list
@Composable
fun LazyItemScope.SubstitutionDetailsItem(
    index: Int,
    holder: Ref.ObjectRef<Match2>,
    substitution: Substitution) {
    // index is zero-based, so the first entry in the list is shown as substitution 1.
    val substitutionNumber = index + 1
    // Absolute timestamps are converted to an offset from the match start
    val substitutionMinutes = if (substitution.timeTwo > 1641062733000L) substitution.timeTwo - holder.element.startOffset else substitution.timeTwo
    // Values above the threshold are treated as absolute and reduced by startOffset. Smaller
    // values are used unchanged; for example, a timeTwo of 90000 stays 90000 whatever the offset.
    // Both kinds are then formatted by Match2.formatMinutesSeconds.
    Text(
        stringResource(R.string.mobile_historydetails_substitutions_details_substitution, substitutionNumber, Match2.formatMinutesSeconds(substitutionMinutes)),
        modifier = Modifier.Companion.fillMaxWidth(),
        style = TextStyle(
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 20.sp,
        )
    )
    // The period line is indented 16 dp so it sits under the heading; the player row below uses 8
    // dp instead.
    Row(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // count is shown plus one, so a stored 0 reads as 1. timeOne is formatted as stored,
        // without the startOffset adjustment that timeTwo gets.
        Text(
            stringResource(R.string.mobile_historydetails_substitutions_details_period, Match2.formatMinutesSeconds(substitution.timeOne), (substitution.count + 1)),
            modifier = Modifier.Companion.padding(start = 8.dp),
            style = TextStyle(
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 20.sp,
            )
        )
    }

    // Players involved
    Row(
        modifier = Modifier.Companion
            .fillMaxWidth()
            .padding(start = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painterResource(R.drawable.ic_person),
            contentDescription = stringResource(R.string.mobile_historydetails_scoring_player_icon_description),
        )
        // The !! throws NullPointerException when nameOne is null. Only an empty string gets the
        // placeholder.
        val nameOne = substitution.nameOne!!
        Text(
            nameOne.ifEmpty { stringResource(R.string.generic_not_provided) },
            modifier = Modifier.Companion.padding(start = 8.dp),
            style = if (nameOne.isEmpty()) TextStyle(
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 20.sp,
                fontStyle = FontStyle.Italic,
            ) else TextStyle(
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 20.sp,
            )
        )
        // This connecting text takes its italic style from nameOne, not from nameTwo, so it is
        // italic only when the first name is empty.
        Text(
            stringResource(R.string.mobile_historydetails_substitutions_details_substitution_for),
            modifier = Modifier.Companion.padding(horizontal = 8.dp),
            style = if (nameOne.isEmpty()) TextStyle(
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 20.sp,
                fontStyle = FontStyle.Italic,
            ) else TextStyle(
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 20.sp,
            )
        )
        Icon(
            painterResource(R.drawable.ic_person),
            contentDescription = stringResource(R.string.mobile_historydetails_scoring_player_icon_description),
        )
        val nameTwo = substitution.nameTwo!!
        // This last text fills whatever width the row has left. nameTwo gets the same null and
        // empty handling as nameOne.
        Text(
            nameTwo.ifEmpty { stringResource(R.string.generic_not_provided) },
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(start = 8.dp),
            style = if (nameTwo.isEmpty()) TextStyle(
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 20.sp,
                fontStyle = FontStyle.Italic,
            ) else TextStyle(
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 20.sp,
            )
        )
    }
}
