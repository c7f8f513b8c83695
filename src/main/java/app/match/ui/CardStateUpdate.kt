package app.match.ui

import android.content.Context
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.auth2.MatchViewModel
import app.card.CardTypeDraft

/**
 * The card dialog's state for the card type at index in the match's card types (-1: none): all
 * types, those of the same colour, the chosen type and its time penalty (0 without one).
 */
fun updateCardState(
    viewModel: MatchViewModel,
    context: Context,
    cards: MutableState<List<CardTypeDraft>>,
    cardTypes: MutableState<List<CardTypeDraft>>,
    selectedCard: MutableState<CardTypeDraft?>,
    cardValue: MutableLongState,
    index: Int
) {
    cardTypes.value = viewModel.matchState.cardTypes.toList()
    val type = cardTypes.value.getOrNull(index)
    selectedCard.value = type
    cards.value = cardTypes.value.filter { it.cardType == type?.cardType }
    cardValue.longValue = if (type != null && type.timePenaltyRequired) type.timePenalty else 0L
}
