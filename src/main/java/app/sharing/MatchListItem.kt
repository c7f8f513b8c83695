/*
 * Builds one row of a lazy match list. It takes the item at the given index, wraps the select
 * callback and remembers a kind-0 DeleteItemHandler, so the same handler is kept across
 * recompositions while its inputs stay equal. The item, title, list state and both handlers then
 * go to ConfirmDeleteDialog.
 */
package app.sharing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.Match2
import androidx.compose.foundation.lazy.LazyListState as CardsState
import app.prefs.AppPreferences

class MatchListItem(
    private val items: List<Match2>,
    private val title: String,
    private val group: CardsState,
    private val onSelect: (Match2) -> Unit,
    private val screen: AppPreferences,
    private val deleteRequested: MutableState<Boolean>,
    private val deleteDone: MutableState<Boolean>,
    private val viewModel: AuthViewModel,
    private val matchViewModel: MatchViewModel,
    private val selectedId: MutableState<Int?>,
    private val selectedFlag: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val screen = screen
        // index must lie within items, or this throws.
        var item = items[index]
        // Keyed on onSelect, so a new callback gives a new wrapper.
        val selectHandler = remember(onSelect) { { selected: Match2 -> onSelect(selected) } }
        val deleteHandler = remember(
            screen,
            deleteRequested,
            deleteDone,
            viewModel,
            matchViewModel,
            selectedId,
            selectedFlag
        ) {
            // Kind 0 sends deletes to the history branch, which works on listB and match_history.
            DeleteItemHandler(
                screen,
                deleteRequested,
                deleteDone,
                viewModel,
                matchViewModel,
                selectedId,
                selectedFlag,
                0
            )
        }
        val confirmDelete = ConfirmDeleteDialog(
            item,
            title,
            group,
            selectHandler,
            deleteHandler,
        )
    }
}
