/*
 * Shows the home club as a row: a 28 dp square logo loaded from club.phone on a white tile with
 * rounded corners, then a column with a small caption above the club name in bold.
 */
package app.match.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.card.MatchDetails
import app.imageloading.ClubLogoImage
import nl.lanlano.whistle.R

@Composable
fun HomeClubContent(
    club: MatchDetails,
) {
    // Vertical centring lines up the fixed 28 dp logo with the two-line text column, whose height
    // depends on the font sizes.
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Modifier order matters here: clip comes before background, so the white rectangle is cut
        // to 4 dp rounded corners, and padding comes last, so the logo sits 2 dp inside the white
        // tile.
        ClubLogoImage(
            imageUrl = club.phone,
            contentDescription = stringResource(R.string.mobile_match_teams_club_logo_description),
            modifier = Modifier
                .height(28.dp)
                .aspectRatio(1f)
                .clip(RoundedCornerShape(4.dp))
                .background(Color.White, RectangleShape)
                .padding(2.dp)
        )
        Column(
            modifier = Modifier.padding(start = 8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.mobile_match_teams_club_home_club),
                style = TextStyle(fontSize = 12.sp)
            )
            Text(
                text = club.name,
                fontWeight = FontWeight.Bold,
                style = TextStyle(fontSize = 18.sp)
            )
        }
    }
}
