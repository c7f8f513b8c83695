/*
 * Fills a lazy list with either one status message or the substitution content. The when branches
 * are tried in order and the first match wins: not ready without a message shows message 0, a
 * message with no match items shows 1, ready and expanded shows 2, and anything else lets
 * lazyListContent render the items.
 */
package app.sharing

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.auth2.MatchViewModel
import app.auth2.AuthViewModel
import app.card.Substitution
import androidx.compose.foundation.lazy.LazyListState as CardsState

// For the lazy list content
fun LazyListScope.SubstitutionsLazyListBuilder(
    viewModel: MatchViewModel,
    isExpanded: MutableState<Boolean>,
    items: MutableList<Substitution>,
    showTitle: Boolean,
    listState: CardsState,
    callbacks: AuthViewModel,
    onItemClick: (Substitution) -> Unit
) {
    when {
        !viewModel.isReady() && !viewModel.isShowingMessage() -> item {
            MobileCardsMessageItem(0, showTitle)
        }
        viewModel.isShowingMessage() && viewModel.matchState.items!!.size == 0 -> item {
            MobileCardsMessageItem(1, showTitle)
        }
        viewModel.isReady() && !viewModel.isShowingMessage() && isExpanded.value -> item {
            MobileCardsMessageItem(2, showTitle)
        }
        else -> {
            lazyListContent(items, listState, callbacks, viewModel, onItemClick)
        }
    }
}
