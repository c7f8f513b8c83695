/*
 * Composes one card entry of a match history list: a round icon tinted by card type, a timing
 * line, the player and the foul. The shared expanded state chooses how the timing data is laid
 * out. Because expanded.value is read during composition, changing it elsewhere recomposes the
 * item in the other layout.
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
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.card.Card
import app.card.Match2
import androidx.compose.foundation.isSystemInDarkTheme
import kotlin.jvm.internal.Ref
import nl.lanlano.whistle.R

/**
 * fouls is a lookup table indexed by card.foul, and context only supplies the icon's description
 * string.
 */
class CardItemLambda(private val cardsRef: Ref.ObjectRef<Match2>,
                     private val card: Card,
                     private val fouls: Array<String>,
                     private val context: Context,
                     private val expanded: MutableState<Boolean>) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val card1 = cardsRef.element
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // In light theme the card icon gets a filled backdrop
            val iconModifier = if (isSystemInDarkTheme()) Modifier.clip(CircleShape).padding(6.dp)
            else Modifier.clip(CircleShape).background(ComposeColor.DarkGray).padding(6.dp)
            Box(modifier = iconModifier) {
                // Any value outside 0 to 3 falls back to white.
                val title = when (card.cardType.cardType) {
                    // Card types map to localized colour names that serve only as the icon's
                    // content description, e.g. type 2 gives the red card name.
                    0 -> context.resources.getString(R.string.generic_card_green_full)
                    1 -> context.resources.getString(R.string.generic_card_yellow_full)
                    2 -> context.resources.getString(R.string.generic_card_red_full)
                    3 -> context.resources.getString(R.string.generic_card_blue_full)
                    else -> context.resources.getString(R.string.generic_card_white_full)
                }
                // Color.parseColor reads card.cardType.label, so the label must be a colour string
                // that method accepts, such as "#RRGGBB"; otherwise it throws
                // IllegalArgumentException while composing.
                Icon(
                    painter = painterResource(R.drawable.ic_card),
                    contentDescription = title,
                    tint = ComposeColor(Color.parseColor(card.cardType.label)),
                )
            }
            // When expanded, one line carries the penalty length, the match timestamp and the
            // 1-based period, so periodIndex 0 shows as period 1.
            val details = if (expanded.value) {
                stringResource(
                    R.string.mobile_historydetails_cards_details_card_old,
                    Match2.formatMinutesSeconds(card.cardType.timePenalty),
                    Match2.formatMinutesSeconds(card.matchTimestamp),
                    card.periodIndex + 1,
                )
            } else {
                // When collapsed, the first line shows the penalty and the time within the period,
                // and the match time and period move to the extra line below.
                stringResource(
                    R.string.mobile_historydetails_cards_details_card,
                    Match2.formatMinutesSeconds(card.cardType.timePenalty),
                    Match2.formatMinutesSeconds(card.periodTimestamp),
                )
            }
            Text(
                text = details,
                modifier = Modifier.fillMaxWidth().padding(start = 8.dp),
                style = TextStyle(color = MaterialTheme.colorScheme.onBackground, fontSize = 20.sp),
            )
        }
        // This line is shown only when collapsed, since the expanded first line already holds the
        // match time and period.
        if (!expanded.value) {
            Text(
                text = stringResource(
                    R.string.mobile_historydetails_cards_details_period,
                    Match2.formatMinutesSeconds(card.matchTimestamp),
                    card.periodIndex + 1,
                ),
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
                style = TextStyle(color = MaterialTheme.colorScheme.onBackground, fontSize = 20.sp),
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_person),
                contentDescription = stringResource(R.string.mobile_historydetails_scoring_player_icon_description),
            )
            // An empty player name becomes the not-provided text in italics; the text and the
            // style test the same condition, so they always agree.
            val players = if (card.player.isEmpty()) stringResource(R.string.generic_not_provided)
            else card.player
            val playerStyle = if (card.player.isEmpty()) {
                TextStyle(
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 20.sp,
                    fontStyle = FontStyle.Italic,
                )
            } else {
                TextStyle(color = MaterialTheme.colorScheme.onBackground, fontSize = 20.sp)
            }
            Text(
                text = players,
                modifier = Modifier.fillMaxWidth().padding(start = 8.dp),
                style = playerStyle,
            )
        }
        // card.foul is used directly as an index, so it must lie within fouls or
        // ArrayIndexOutOfBoundsException is thrown while composing.
        val foul = this.fouls[card.foul]
        // One line with an ellipsis keeps a long foul description from growing the entry, and the
        // bottom padding spaces it from the next item.
        Text(
            text = stringResource(R.string.mobile_historydetails_cards_details_foul, foul),
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp).padding(bottom = 8.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyle(color = MaterialTheme.colorScheme.onBackground, fontSize = 20.sp),
        )
    }
}
