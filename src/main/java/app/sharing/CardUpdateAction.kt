package app.sharing

import androidx.compose.runtime.MutableState

import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.Card
import app.common.MatchStorageUtils
import app.whistle.model.ItemList

import kotlin.jvm.internal.Ref

/**
 * holder is cast back according to caseIndex, so only the two public constructors may pair them: 0
 * with the card list, 1 with the selected card.
 */
class CardUpdateAction private constructor(
    val caseIndex: Int,
    val viewModel: MatchViewModel,
    val isUpdating: MutableState<Boolean>,
    val settings: AuthViewModel,
    val holder: Any,
) : Function4<Boolean, Int, String, Int, Unit> {
    constructor(settings: AuthViewModel, viewModel: MatchViewModel, isUpdating: MutableState<Boolean>, existingCardState: MutableState<Card?>) : this(1, viewModel, isUpdating, settings, existingCardState)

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
                    // cardTypes[cardTypeIndex] throws if the index is out of range. The card goes
                    // to home or away, never both.
                    val type = match.cardTypes[cardTypeIndex]
                    match.addCard(isHome, !isHome, type, player, foul)
                    @Suppress("UNCHECKED_CAST")
                    val cards = holder as Ref.ObjectRef<ItemList<Card>>
                    // The list is cleared and refilled from getCardList so it mirrors the match's
                    // current cards and order.
                    cards.element.clear()

                    val iterator = viewModel.matchState.getCardList().listIterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next()
                        cards.element.add(item)
                    }
                    isUpdating.value = false
                }
                // Sharing needs all three: sharingEnabled, a non-null shareId and an active
                // session. The local save below runs either way.
                if (settings.getAppDataRepository().getSettings().sharingEnabled && settings.getAppDataRepository().getShareSession().shareId !== null && settings.getAppDataRepository().getShareSession().active) {
                    settings.saveMatch(
                        viewModel,
                        settings.getAppDataRepository()
                        .getShareSession().shareId!!,
                        viewModel.matchState.toString(),
                        "CARD_ADDED",
            )
                }
                MatchStorageUtils.saveMatch(viewModel.getAppContext(), viewModel.matchState, "match_current")
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val existingCardState = holder as MutableState<Card?>
                // existingCardState.value!! throws when no card is held. The update targets that
                // card's id.
                viewModel.matchState.updateCard(isHome, !isHome, viewModel.matchState.cardTypes[cardTypeIndex], existingCardState.value!!.id, player, foul)
                isUpdating.value = false
                if (settings.getAppDataRepository().getSettings().sharingEnabled && settings.getAppDataRepository().getShareSession().shareId !== null && settings.getAppDataRepository().getShareSession().active) {
                    settings.saveMatch(
                        viewModel,
                        settings.getAppDataRepository()
                        .getShareSession().shareId!!,
                        viewModel.matchState.toString(),
                        "CARD_UPDATED",
            )
                }
                MatchStorageUtils.saveMatch(viewModel.getAppContext(), viewModel.matchState, "match_current")
                Unit
            }
        }
    }
}
