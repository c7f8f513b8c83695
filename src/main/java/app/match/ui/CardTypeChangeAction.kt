/*
 * Steps the card-type selection to the next entry of tournament.matchState.cardTypes, wrapping
 * around at the end. When an existing card is being edited, it also sets a warning about how the
 * change affects that card's penalty. Each call reads selectedIndex, writes the new index back and
 * passes it to updateCardState before any warning is chosen. With initialIndex -1 every type
 * qualifies; otherwise only entries whose cardType equals initialIndex do.
 */
package app.match.ui

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.auth2.MatchViewModel
import app.card.Card
import app.card.CardTypeDraft
import nl.lanlano.whistle.R

class CardTypeChangeAction(
    private val tournament: MatchViewModel,
    private val isNew: Boolean,
    private val context: Context,
    private val selectedIndex: MutableIntState,
    private val initialIndex: Int,
    private val cards: MutableState<List<CardTypeDraft>>,
    private val cardTypes: MutableState<List<CardTypeDraft>>,
    private val selectedCard: MutableState<CardTypeDraft?>,
    private val cardValue: MutableLongState,
    private val warningText: MutableState<String>,
    private val cardState: MutableState<Card?>
) : () -> Unit {
    override fun invoke() {
        var newIndex = selectedIndex.intValue
        val previous = selectedIndex.intValue
        // Look for the next matching card type after the current one, wrapping around to the start
        var next = previous + 1
        // Past the last entry the search starts at 0. An empty list also gives 0, both loops then
        // find nothing, and the selection stays where it was.
        if (next > tournament.matchState.cardTypes.size - 1) {
            next = 0
        }
        var searching = true
        for ((itemIndex, item) in tournament.matchState.cardTypes.withIndex()) {
            // First pass: take the first qualifying entry at or after next; clearing searching
            // stops later matches from overwriting it.
            if (itemIndex >= next && (initialIndex == -1 || item.cardType == initialIndex) && searching) {
                searching = false
                newIndex = itemIndex
            }
        }
        // The second pass starts from the beginning and runs only when the first pass found
        // nothing and did not already begin at 0. Example: cardType values 1,2,1,2 with
        // initialIndex 1 and selection 2 give next 3, which fails, so this pass picks 0.
        if (searching && next > 0) {
            for ((itemIndex, item) in tournament.matchState.cardTypes.withIndex()) {
                if ((initialIndex == -1 || item.cardType == initialIndex) && searching) {
                    searching = false
                    newIndex = itemIndex
                }
            }
        }
        val indexBeforeLayoutChange = selectedIndex.intValue
        selectedIndex.intValue = newIndex
        // The warning checks below read cardValue only after this call.
        updateCardState(
            tournament,
            context,
            cards,
            cardTypes,
            selectedCard,
            cardValue,
            selectedIndex.intValue
        )
        warningText.value = ""
        // Warnings apply only when editing a card given earlier and only when the selection moved.
        // cardState must then be non-null.
        if (!isNew && newIndex != indexBeforeLayoutChange) {
            val activeCard = cardState.value!!
            // A finished card gets only the not-applied warning, and only when its type's penalty
            // differs from a positive cardValue; the early return skips the other warnings.
            if (activeCard.done) {
                if (cardState.value!!.cardType.timePenalty != cardValue.longValue && cardValue.longValue > 0L) {
                    warningText.value = context.getString(
                        R.string.mobile_cards_edit_card_cardtype_warning_not_applied
                    )
                    selectedIndex.intValue = newIndex
                    updateCardState(
                        tournament,
                        context,
                        cards,
                        cardTypes,
                        selectedCard,
                        cardValue,
                        selectedIndex.intValue
                    )
                    return
                }
            }
            if (!cardState.value!!.done) {
                // A zero cardValue means erased. While time is still running, a value above the
                // type's penalty means increased and anything else means decreased.
                warningText.value = context.getString(
                    if (cardValue.longValue == 0L) {
                        R.string.mobile_cards_edit_card_cardtype_warning_erased
                    } else if (cardState.value!!.timeRemaining.longValue > 0L) {
                        if (cardValue.longValue > cardState.value!!.cardType.timePenalty) {
                            R.string.mobile_cards_edit_card_cardtype_warning_increased
                        } else {
                            R.string.mobile_cards_edit_card_cardtype_warning_decreased
                        }
                    } else {
                        R.string.mobile_cards_edit_card_cardtype_warning_decreased
                    }
                )
            }
        }
        selectedIndex.intValue = newIndex
        updateCardState(
            tournament,
            context,
            cards,
            cardTypes,
            selectedCard,
            cardValue,
            selectedIndex.intValue
        )
    }
}
