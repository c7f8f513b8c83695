/*
 * Shows a placeholder row for choosing the home club: a grey-tinted jersey icon on a white rounded
 * tile, next to an italic prompt. The drawable depends only on whether jerseyCode is exactly "NL".
 */
package app.match.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.lanlano.whistle.R

@Composable
fun JerseyContent(
    jerseyCode: String,
) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The comparison is exact and case-sensitive: "NL" picks ic_jersey_thuis, while "nl", an
        // empty string or any other code falls back to ic_jersey_home.
        val jerseyIcon = if (jerseyCode == "NL") {
            R.drawable.ic_jersey_thuis
        } else {
            R.drawable.ic_jersey_home
        }
        val jerseyPainter = painterResource(jerseyIcon)
        // The rounding here comes from the background's own shape rather than a clip. The icon has
        // no content description, so it carries no text of its own for accessibility.
        Icon(
            painter = jerseyPainter,
            contentDescription = null,
            modifier = Modifier
                .size(28.dp)
                .background(Color.White, RoundedCornerShape(4.dp)),
            tint = Color.Gray
        )
        Column(
            modifier = Modifier.padding(start = 8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.mobile_match_teams_club_select_home_club),
                fontStyle = FontStyle.Italic,
                style = TextStyle(fontSize = 18.sp)
            )
        }
    }
}
