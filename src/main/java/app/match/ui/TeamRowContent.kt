/*
 * Draws one team row for the dropdown: a small square club logo loaded from team.phone as its
 * image URL, followed by the team name at 18sp.
 */
package app.match.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.imageloading.ClubLogoImage
import app.card.MatchDetails
import nl.lanlano.whistle.R

@Composable
fun TeamRowContent(team: MatchDetails) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Modifier order matters here. clip comes before background, so the white fill gets the 4%
        // rounded corners. padding comes after background, so the 28dp white square frames a 24dp
        // logo.
        ClubLogoImage(
            imageUrl = team.phone,
            contentDescription = stringResource(id = R.string.mobile_match_teams_club_logo_description),
            modifier = Modifier
                .width(28.dp)
                .aspectRatio(1f)
                .clip(RoundedCornerShape(4))
                .background(Color.White)
                .padding(2.dp)
        )
        Text(
            text = team.name,
            modifier = Modifier.padding(start = 8.dp),
            style = TextStyle(fontSize = 18.sp)
        )
    }
}
