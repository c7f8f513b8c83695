/*
 * Shows a map icon followed by an italic hint, both taken from string resources, side by side in a
 * row that centres them vertically.
 */
package app.match.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Map
import nl.lanlano.whistle.R

@Composable
internal fun ClubSelectionHint() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon has its own localized content description, so accessibility services announce
        // it apart from the text.
        Icon(
            Icons.Filled.Map,
            contentDescription = stringResource(R.string.mobile_match_teams_club_select_using_map_icon_description),
            modifier = Modifier.size(28.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
        // The 8 dp start padding keeps the text clear of the 28 dp icon.
        Text(
            stringResource(R.string.mobile_match_teams_club_select_using_map),
            modifier = Modifier.padding(start = 8.dp),
            fontStyle = FontStyle.Italic,
            style = TextStyle(fontSize = 18.sp)
        )
    }
}
