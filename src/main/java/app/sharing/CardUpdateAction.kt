/*
 * Adds or edits a card in the current match from four inputs: home flag, card-type index, player
 * and foul. The public constructor used fixes which of the two paths runs, and also fixes what
 * holder carries: either the list reference to refill after an add, or the state holding the card
 * to edit. Both paths clear isUpdating and send the match text to settings.updateMatch when
 * sharing is on and a match code exists. Both then save the match under "match_current".
 */
package app.sharing

import androidx.compose.runtime.MutableState

import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.Card
import app.common.MatchStorageUtils
import androidx.compose.runtime.snapshots.SnapshotStateList as ItemList

import kotlin.jvm.internal.Ref

/**
 * Private so that caseIndex and the type of holder always arrive together from the public
 * constructors; the unchecked casts in invoke rely on that pairing.
 */
class CardUpdateAction private constructor(
    val caseIndex: Int,
    val viewModel: MatchViewModel,
    val isUpdating: MutableState<Boolean>,
    val settings: AuthViewModel,
    val holder: Any,
) : Function4<Boolean, Int, String, Int, Unit> {
    /**
     * Edit path: caseIndex 1, with holder set to the card state.
     */
    constructor(settings: AuthViewModel, viewModel: MatchViewModel, isUpdating: MutableState<Boolean>, existingCardState: MutableState<Card?>) : this(1, viewModel, isUpdating, settings, existingCardState)

    /**
     * Add path: caseIndex 0, with holder set to the list reference.
     */
    constructor(viewModel: MatchViewModel, cards: Ref.ObjectRef<ItemList<Card>>, isUpdating: MutableState<Boolean>, settings: AuthViewModel) : this(0, viewModel, isUpdating, settings, cards)

    override fun invoke(
        isHome: Boolean,
        cardTypeIndex: Int,
        player: String,
        foul: Int,
    ) {
        return when (caseIndex) {
            0 -> {
                run {
                    val match = viewModel.matchState
                    // cardTypeIndex must be a valid index into cardTypes, or the lookup throws
                    // before anything changes.
                    val type = match.cardTypes[cardTypeIndex]
                    // The home flag and its negation go in together, so exactly one side is set.
                    match.addCard2(isHome, !isHome, type, player, foul)
                    @Suppress("UNCHECKED_CAST")
                    val cards = holder as Ref.ObjectRef<ItemList<Card>>
                    // The list is cleared and refilled from the match's cards so it mirrors the match's
                    // current cards and order.
                    cards.element.clear()

                    // With no cards in the match, orEmpty leaves the list empty instead of
                    // failing.
                    val iterator = viewModel.matchState.cards.orEmpty().listIterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        cards.element.add(item)
                    }
                    isUpdating.value = false
                }
                // Sharing needs both: the match shared and its match code. The local save below
                // runs either way.
                if (settings.getAppDataRepository().sharingLinkingMatch.sharingMatch && settings.getAppDataRepository().sharingLinkingMatch.matchCode !== null) {
                    // The add path tags the upload "CARD_ADDED" and the edit path tags it
                    // "CARD_UPDATED"; both send the match's toString as the payload.
                    settings.updateMatch(
                        viewModel,
                        settings.getAppDataRepository()
                        .sharingLinkingMatch.matchCode!!,
                        viewModel.matchState.toString(),
                        "CARD_ADDED",
            )
                }
                MatchStorageUtils.saveMatch(viewModel.mainActivity, viewModel.matchState, "match_current")
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val existingCardState = holder as MutableState<Card?>
                // existingCardState.value!! throws when no card is held. The update targets the
                // card given at that card's match time.
                viewModel.matchState.updateCard(isHome, !isHome, viewModel.matchState.cardTypes[cardTypeIndex], existingCardState.value!!.matchTimestamp, player, foul)
                isUpdating.value = false
                if (settings.getAppDataRepository().sharingLinkingMatch.sharingMatch && settings.getAppDataRepository().sharingLinkingMatch.matchCode !== null) {
                    settings.updateMatch(
                        viewModel,
                        settings.getAppDataRepository()
                        .sharingLinkingMatch.matchCode!!,
                        viewModel.matchState.toString(),
                        "CARD_UPDATED",
            )
                }
                MatchStorageUtils.saveMatch(viewModel.mainActivity, viewModel.matchState, "match_current")
                Unit
            }
        }
    }
}
