/*
 * Fills a LazyColumn for a linked TV. It receives the LazyListScope and registers up to six items,
 * passing each item the state holders and view models it needs, so the fields here only relay
 * values. Some items are objects cast to the item-content function type, while others are wrapped
 * in item lambdas.
 */
package app.ui.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.auth2.TvMatchViewModel
import app.card.LinkedDevice
import kotlin.jvm.functions.Function1

/**
 * The TV detail screen's list. The order of the item calls is the on-screen order, top to bottom.
 */
class MatchListBuilder(
    private val matchState: MutableState<LinkedDevice>,
    private val queryState: MutableState<Boolean>,
    private val filterState: MutableState<String>,
    private val repository: AuthViewModel,
    private val viewModel: MatchViewModel,
    private val pageSize: Int,
    private val selectedTab: MutableState<Boolean>,
    private val lastUpdatedMillis: MutableLongState,
    private val expandedState: MutableState<Boolean>,
    private val sortState: MutableState<Boolean>,
    private val matchViewModel: TvMatchViewModel,
    private val scrollState: MutableState<String>,
    private val dialogState: MutableState<Boolean>,
    private val errorState: MutableState<Size>,
    private val loadingState: MutableState<String>,
    private val favoriteState: MutableState<Boolean>,
    private val pendingState: MutableState<Boolean>,
    private val onItemClick: (Int) -> Unit,
) : Function1<LazyListScope, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazyListScope: LazyListScope) {
        // --- Name field ---
        lazyListScope.item(content = NameFieldItem(queryState, filterState) as @Composable LazyItemScope.() -> Unit)

        // The details item exists only while the device has a non-empty name, so the list holds
        // five or six items, and an empty name removes the item rather than showing a blank row.
        if (matchState.value.name.isNotEmpty()) {
            lazyListScope.item(content = AccountDetailsItem(matchState) as @Composable LazyItemScope.() -> Unit)
        }

        lazyListScope.item {
            // StatusItemContent2 is built anew each time this item composes, and it is applied to
            // the item's own scope.
            StatusItemContent2(repository, viewModel, pageSize, selectedTab, lastUpdatedMillis, expandedState, sortState, matchViewModel, scrollState).invoke(this)
        }

        lazyListScope.item {
            AccountStatusItem(dialogState, errorState, matchViewModel)
        }

        lazyListScope.item(content = ScreenSectionLambda(matchViewModel, loadingState, favoriteState, pendingState, 0) as @Composable LazyItemScope.() -> Unit)

        // The settings item gets onItemClick, the only callback handed into this builder.
        lazyListScope.item {
            with(AccountSettingsItem(pageSize, onItemClick)) { Content() }
        }
    }
}
