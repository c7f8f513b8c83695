/*
 * Renders one card event from a match as a composable row, invoked inside a Column. The weighted
 * left side shows the team, the player name, and the card icon with its time penalty. The team is
 * a club logo, or a jersey icon when that team's details are missing. The right side shows the
 * card's match time, its period number and its period time. Values come from the Card passed in
 * and from viewModel.matchState, both read during composition, while titleState supplies the card
 * icon's content description.
 */
package app.sharing

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.Card
import app.card.Match2
import app.card.MatchDetails
import app.imageloading.ClubLogoImage
import nl.lanlano.whistle.R

/**
 * Holds the references the row needs and renders nothing until invoked, so each composition reads
 * the card, match state and title afresh.
 */
class MatchCardContent(
    private val matchState: Card,
    private val viewModel: MatchViewModel,
    private val countryCode: String,
    private val userSettings: AuthViewModel,
    private val titleState: MutableState<String>
) {
    /**
     * Declared as a ColumnScope extension operator so a caller can write the instance like a
     * function call inside a Column; the weights used below are all Row-scoped.
     */
    @Composable
    operator fun ColumnScope.invoke()
    {
        val card = matchState
        // match supplies team details, stadium and competition, while card supplies the home flag,
        // player, card type and timestamps.
        val match = viewModel.matchState
        // Has two children, a weighted left column and an unweighted time column. Row measures the
        // unweighted column first, so the timestamps keep their full width and the left side gets
        // what remains.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
            ) {
                // Team and player halves each get weight 1f, so they split the width equally
                // whatever their text length, e.g. 150dp each out of 300dp; longer names are cut
                // by the one-line ellipsis.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                ) {
                    // Team jersey and team
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // card.home decides which side of the match the card belongs to, and with
                        // it both the image and the text label shown next to it.
                        if (card.home) {
                            // A null team falls back to a generic jersey drawable instead of a
                            // club logo.
                            val homeTeam: MatchDetails? = match.homeTeam
                            if (homeTeam != null) {
                                // The white rounded background is drawn before the 2dp padding, so
                                // the logo sits inset inside a 24dp white tile, leaving 20dp for
                                // the image.
                                ClubLogoImage(
                                    homeTeam.logo,
                                    stringResource(R.string.generic_home_club_logo_description),
                                    modifier = Modifier
                                        .size(24.dp)
                                        .aspectRatio(1f)
                                        .background(Color.White, RoundedCornerShape(4.dp))
                                        .padding(2.dp)
                                )
                            } else {
                                // countryCode is compared exactly: only "NL" selects
                                // ic_jersey_thuis, and any other value, such as "nl" or "BE",
                                // selects ic_jersey_home.
                                Icon(
                                    painterResource(id =
                                    if (countryCode == "NL") R.drawable.ic_jersey_thuis
                                    else R.drawable.ic_jersey_home),
                                    stringResource(id = R.string.mobile_cards_card_home_icon_description)
                                )
                            }
                        } else {
                            val awayTeam = match.awayTeam
                            if (awayTeam != null) {
                                ClubLogoImage(
                                    awayTeam.logo,
                                    stringResource(R.string.generic_away_club_logo_description),
                                    modifier = Modifier
                                        .size(24.dp)
                                        .aspectRatio(1f)
                                        .background(Color.White, RoundedCornerShape(4.dp))
                                        .padding(2.dp)
                                )
                            } else {
                                // Follows the same country rule as the home branch: "NL" gives
                                // ic_jersey_uit, and every other code gives ic_jersey_away.
                                Icon(
                                    painterResource(id =
                                    if (countryCode == "NL") R.drawable.ic_jersey_uit
                                    else R.drawable.ic_jersey_away),
                                    stringResource(id = R.string.mobile_cards_card_away_icon_description)
                                )
                            }
                        }
                        // Home cards show match.stadium and away cards show match.competition. The
                        // elvis binds inside each branch, so a null value falls back only to its
                        // own side's generic team string, while a non-null value is shown as it
                        // is.
                        Text(
                            if (card.home) match.stadium ?: stringResource(id = R.string.generic_home_team) else
                                match.competition ?: stringResource(id = R.string.generic_away_team),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 8.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyle(
                                color = MaterialTheme.colorScheme.onBackground,
                                fontSize = 18.sp
                            )
                        )
                    }

                    // Player
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painterResource(id = R.drawable.ic_person),
                            stringResource(id = R.string.mobile_cards_card_player_icon_description),
                        )

                        // ifEmpty replaces only a zero-length name; a name made of spaces is shown
                        // as it is, and in the normal style, since isEmpty is false for it too.
                        Text(
                            (card.player).ifEmpty { stringResource(id = R.string.generic_empty) },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 8.dp,
                                    top = 0.dp,
                                    end = 0.dp,
                                    bottom = 0.dp
                                ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            // An empty player is shown as a placeholder in italics
                            style = if (card.player.isEmpty()) {
                                TextStyle(
                                    color = MaterialTheme.colorScheme.onBackground,
                                    fontSize = 18.sp,
                                    fontStyle = FontStyle.Italic
                                )
                            } else {
                                TextStyle(
                                    color = MaterialTheme.colorScheme.onBackground,
                                    fontSize = 18.sp
                                )
                            }
                        )
                    }
                }

                // Time penalty
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .padding(top = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Order matters here. clip comes first so the gray background is drawn as a
                    // circle, and padding comes last so the 6.dp gap sits inside it. In the dark
                    // theme only the clip and padding remain.
                    val modifier = if (isSystemInDarkTheme()) {
                        Modifier.clip(CircleShape).padding(6.dp)
                    }
                    else {
                        Modifier.clip(CircleShape).background(Color.Gray).padding(6.dp)
                    }

                    // The Box gives the circular backdrop its own bounds around the icon, so the
                    // clip and 6dp padding affect only the icon and not the penalty text. Reading
                    // titleState.value for the content description makes this composition
                    // recompose when that state changes.
                    Box(modifier = modifier) {
                        // The card type's colour (its label) must be in a form
                        // android.graphics.Color.parseColor accepts, such as "#RRGGBB"; an
                        // unparsable string throws IllegalArgumentException while composing.
                        Icon(
                            painterResource(id = R.drawable.ic_card),
                            titleState.value,
                            tint = Color(
                                android.graphics.Color.parseColor(
                                    card.cardType.label
                                )
                            )
                        )
                    }
                    // Match2.formatMinutesSeconds formats the card type's timePenalty, which is
                    // then put into the mobile_cards_card_time_penalty string. No maxLines is set,
                    // so this text can wrap onto several lines rather than being cut.
                    Text(
                        stringResource(
                            id = R.string.mobile_cards_card_time_penalty,
                            Match2.formatMinutesSeconds(card.cardType.timePenalty)
                        ),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp),
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.onBackground, fontSize = 18.sp
                        )
                    )
                }
            }

            // Card time, period number and period time
            Column(
                modifier = Modifier
            ) {
                // The card's match time is the largest text here at 36sp, with 8dp end padding;
                // the period line below uses 18sp.
                Text(
                    Match2.formatMinutesSeconds(card.matchTimestamp),
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 8.dp,
                        bottom = 0.dp
                    ),
                    textAlign = TextAlign.End,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 36.sp
                    )
                )
                // periodIndex is zero-based and shown one-based, so period 0 appears as period 1.
                Text(
                    stringResource(
                        id = R.string.mobile_cards_card_period_time,
                        card.periodIndex + 1,
                        Match2.formatMinutesSeconds(card.periodTimestamp)
                    ),
                    textAlign = TextAlign.End,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onBackground, fontSize = 18.sp
                    )
                )
            }
        }
    }
}
