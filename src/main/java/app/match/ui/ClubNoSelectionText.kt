/*
 * Shows the localized no-selection message in italic 18 sp text inside a row that centres its
 * content vertically.
 */
package app.match.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.sp
import nl.lanlano.whistle.R

@Composable
internal fun ClubNoSelectionText() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            stringResource(R.string.mobile_match_teams_club_no_selection),
            fontStyle = FontStyle.Italic,
            style = TextStyle(fontSize = 18.sp)
        )
    }
}
