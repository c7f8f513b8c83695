/*
 * Builds one card's entry in a match history list as a composable lazy-list item: a tinted card
 * icon, the penalty and time text, the player, and the foul. expandedState picks one of two
 * layouts. When it is true, the first line carries the match time and period. When it is false,
 * the first line shows the period time and a second line adds the match time and period. The
 * lambda reads expandedState.value while composing, so the item recomposes whenever that state
 * changes.
 */
package app.sharing

import android.content.Context
import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.card.Card
import app.card.Match2
import kotlin.jvm.internal.Ref
import nl.lanlano.whistle.R
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.ui.graphics.Color as ComposeColor

/**
 * Builds the lazy-list item for one card. Match2 is read through cardsHolder.element when the item
 * composes, so the current holder value formats the times. playerCard.foul must be a valid
 * index into foulNames, or composing throws.
 */
fun CardDetailsItem(
    cardsHolder: Ref.ObjectRef<Match2>,
    playerCard: Card,
    foulNames: Array<String>,
    context: Context,
    expandedState: MutableState<Boolean>
): @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // In dark theme the icon has no backdrop; otherwise it sits in a gray circle. Padding
        // comes after clip and background, so the 6dp inset falls inside the gray circle.
        Box(
            modifier = if (isSystemInDarkTheme()) Modifier.clip(CircleShape).padding(6.dp)
            else Modifier.clip(CircleShape).background(ComposeColor.Gray).padding(6.dp)
        ) {
            // This name only becomes the icon's content description; the tint comes separately
            // from cardType.label. Codes 0 to 3 map to green, yellow, red and blue, and every
            // other value, negative ones included, falls through to white.
            val cardType = when (playerCard.cardType.cardType) {
                0 -> context.resources.getString(R.string.generic_card_green_full)
                1 -> context.resources.getString(R.string.generic_card_yellow_full)
                2 -> context.resources.getString(R.string.generic_card_red_full)
                3 -> context.resources.getString(R.string.generic_card_blue_full)
                else -> context.resources.getString(R.string.generic_card_white_full)
            }
            // cardType.label (the type's colour) must be accepted by Color.parseColor; otherwise this
            // throws while composing.
            Icon(
                painter = painterResource(R.drawable.ic_card),
                contentDescription = cardType,
                tint = ComposeColor(Color.parseColor(playerCard.cardType.label))
            )
        }
        // periodIndex is zero-based, so index 0 is shown as period 1. Both branches format the
        // penalty with timePenalty; they differ only in which timestamp they show and whether the
        // period appears.
        val cardText = if (expandedState.value) {
            stringResource(
                R.string.mobile_historydetails_cards_details_card_old,
                Match2.formatMinutesSeconds(playerCard.cardType.timePenalty),
                Match2.formatMinutesSeconds(playerCard.matchTimestamp),
                playerCard.periodIndex + 1
            )
        } else {
            // The collapsed form shows the time within the period, and the text at 91 supplies the
            // match time and period, so both layouts show each value once.
            stringResource(
                R.string.mobile_historydetails_cards_details_card,
                Match2.formatMinutesSeconds(playerCard.cardType.timePenalty),
                Match2.formatMinutesSeconds(playerCard.periodTimestamp)
            )
        }
        // Inside the Row, fillMaxWidth takes the width left after the icon box, and the 8dp start
        // padding separates the text from the icon.
        Text(
            text = cardText,
            modifier = Modifier.fillMaxWidth().padding(start = 8.dp),
            style = TextStyle(color = MaterialTheme.colorScheme.onBackground, fontSize = 20.sp)
        )
    }
    if (!expandedState.value) {
        // This line is composed only in the collapsed layout, because the expanded first line
        // already holds these values.
        Text(
            text = stringResource(
                R.string.mobile_historydetails_cards_details_period,
                Match2.formatMinutesSeconds(playerCard.matchTimestamp),
                playerCard.periodIndex + 1
            ),
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
            style = TextStyle(color = MaterialTheme.colorScheme.onBackground, fontSize = 20.sp)
        )
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_person),
            contentDescription = stringResource(R.string.mobile_historydetails_scoring_player_icon_description)
        )
        // Only an empty string counts as missing; a name of spaces is not empty, so it is shown as
        // given.
        val playerName = if (playerCard.player.isEmpty()) {
            stringResource(R.string.generic_not_provided)
        } else {
            playerCard.player
        }
        // The placeholder for a missing player name is shown in italics
        val playerStyle = if (playerCard.player.isEmpty()) {
            TextStyle(
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 20.sp,
                fontStyle = FontStyle.Italic
            )
        } else {
            // The same style as the other lines, so only the placeholder stands out.
            TextStyle(color = MaterialTheme.colorScheme.onBackground, fontSize = 20.sp)
        }
        Text(
            text = playerName,
            modifier = Modifier.fillMaxWidth().padding(start = 8.dp),
            style = playerStyle
        )
    }
    Text(
        text = stringResource(
            R.string.mobile_historydetails_cards_details_foul,
            foulNames[playerCard.foul]
        ),
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp).padding(bottom = 8.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyle(color = MaterialTheme.colorScheme.onBackground, fontSize = 20.sp)
    )
}
