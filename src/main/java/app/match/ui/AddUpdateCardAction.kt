/*
 * Filters the view model's card types down to those matching knownCount, records whether more than
 * one matched, and loads card state for the selected type through updateCardState. When allFound2
 * is false it then finds the saved card by timestamp and points selectedIndex at that card's type
 * by name. It reloads the card state and copies the card's side, foul, label and player into the
 * selection states.
 */
package app.match.ui

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.auth2.MatchViewModel
import app.card.CardTypeDraft
import app.card.Card
import app.card.Match2

suspend fun addUpdateCardAction(
    title: String,
    summary: String,
    viewModel: MatchViewModel,
    allFound2: Boolean,
    metaList: List<String>,
    knownCount: Int,
    selectedIndex: MutableIntState,
    allFound: MutableState<Boolean>,
    context: Context,
    cardState: MutableState<List<CardTypeDraft>>,
    tagState: MutableState<List<CardTypeDraft>>,
    loadingState: MutableState<CardTypeDraft?>,
    cardId: MutableLongState,
    sourceTimestamp: Long,
    selectedCard: MutableState<Card?>,
    selectedSide: MutableIntState,
    selectedOrder: MutableIntState,
    selectedLabel: MutableState<String?>,
    selectedTitle: MutableState<String?>,
) {
    Log.d("AddUpdateCard", "Adding / updating card $title $summary")
    // Collect the matching card types (-1 matches all) and preselect the first one
    var k = 0
    val liveItems = ArrayList<CardTypeDraft>()
    for (item in viewModel.matchState.cardTypes) {
        if (item.cardType == knownCount || knownCount == -1) {
            liveItems.add(item)
            // k counts every card type, not only matches, so selectedIndex is a position in the
            // full cardTypes list. An existing selection is kept; with types [2,1,1] and
            // knownCount 1, selectedIndex becomes 1.
            if (selectedIndex.intValue == -1) {
                selectedIndex.intValue = k
            }
        }
        k++
    }
    // True only when two or more types matched; one or zero gives false.
    allFound.value = liveItems.size > 1
    // If nothing matched and no earlier selection existed, selectedIndex is still -1 here.
    updateCardState(viewModel, context, cardState, tagState, loadingState, cardId, selectedIndex.intValue)
    if (!allFound2) {
        // Editing an existing card: restore its saved selections
        val match = viewModel.matchState.cards!!.first { it.matchTimestamp == sourceTimestamp }
        selectedCard.value = match
        var index = -1
        for ((i, typeItem) in viewModel.matchState.cardTypes.withIndex()) {
            // Types are matched by name, so if none matches, index stays -1 and that is passed on.
            if (typeItem.name == selectedCard.value!!.cardType.name) {
                index = i
                break
            }
        }
        selectedIndex.intValue = index
        // Second load replaces the state from the first call with the restored card's type.
        updateCardState(
            viewModel,
            context,
            cardState,
            tagState,
            loadingState,
            cardId,
            selectedIndex.intValue
        )
        // A home card maps to side 0, any other to side 1.
        selectedSide.intValue = if (selectedCard.value!!.home) 0 else 1
        selectedOrder.intValue = selectedCard.value!!.foul
        // foul must lie within metaList, or this throws.
        selectedLabel.value = metaList[selectedOrder.intValue]
        selectedTitle.value = selectedCard.value!!.player
    }
}
