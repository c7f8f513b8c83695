/*
 * Renders one lazy-list row for the card at the given index. It remembers a click adapter and a
 * card action, each keyed on the inputs it captures, so they are rebuilt only when those inputs
 * change. Both are passed to TemplateDeleteDialogHost together with the card and the list state.
 */
package app.sharing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import G.E_2
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.prefs.AppPreferences
import app.card.Match2

class LazyCardListItem(
    private val cards: List<Match2>,
    private val viewModel: AuthViewModel,
    private val listState: E_2,
    private val onCardClick: (Any?) -> Unit,
    private val cardItem: AppPreferences,
    private val selectedCard: MutableState<Any?>,
    private val showSheet: MutableState<Boolean>,
    private val matchViewModel: MatchViewModel,
    private val pendingState: MutableState<Any?>,
    private val errorState: MutableState<Any?>,
) {
    @Composable
    operator fun invoke(
        scope: androidx.compose.foundation.lazy.LazyItemScope,
        index: Int,
    ) {
        // An index outside the list throws IndexOutOfBoundsException.
        val card = cards[index]
        // Rebuilt only when the click callback instance changes.
        val cardCallback = remember(onCardClick) {
            CallbackAdapter(2, onCardClick)
        }
        // Listing every captured state and view model as a key means a change to any of them
        // yields a new action and not a stale one.
        val cardAction = remember(
            cardItem,
            selectedCard,
            showSheet,
            viewModel,
            matchViewModel,
            pendingState,
            errorState,
        ) {
            CardItemAction(
                cardItem,
                selectedCard,
                showSheet,
                viewModel,
                matchViewModel,
                pendingState,
                errorState,
                1,
            )
        }
        TemplateDeleteDialogHost(
            card = card,
            viewModel = viewModel,
            listState = listState,
            onCardClick = cardCallback,
            content = cardAction,
        )
    }
}
