package app.ui.account

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.auth2.TvMatchViewModel
import app.card.LinkedDevice
import kotlin.jvm.functions.Function1

/**
 * The order of the item calls is the on-screen order of the account list, top to bottom.
 */
class MatchListBuilder(
    private val matchState: MutableState<LinkedDevice>,
    private val queryState: MutableState<String>,
    private val filterState: MutableState<Int>,
    private val repository: AuthViewModel,
    private val viewModel: MatchViewModel,
    private val pageSize: Int,
    private val selectedTab: MutableState<Int>,
    private val lastUpdatedMillis: MutableLongState,
    private val expandedState: MutableState<Boolean>,
    private val sortState: MutableState<SortOption>,
    private val matchViewModel: TvMatchViewModel,
    private val scrollState: MutableState<ScrollState?>,
    private val dialogState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
    private val loadingState: MutableState<Boolean>,
    private val favoriteState: MutableState<Boolean>,
    private val pendingState: MutableState<Boolean>,
    private val onItemClick: (LinkedDevice) -> Unit,
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyListScope: LazyListScope) {
        // --- Name field ---
        lazyListScope.item {
            NameFieldItem(queryState = queryState, filterState = filterState)
        }

        // The details row is added only when the linked device has a non-empty name. When it is
        // absent, every later item moves up one index.
        if (matchState.value.name.isNotEmpty()) {
            lazyListScope.item {
                AccountDetailsItem(matchState = matchState)
            }
        }

        // The status content receives the scroll and sort holders directly, so its changes to them
        // show up wherever else those holders are read.
        lazyListScope.item {
            StatusItemContent2(repository, viewModel, pageSize, selectedTab, lastUpdatedMillis, expandedState, sortState, matchViewModel, scrollState)
        }

        lazyListScope.item {
            AccountStatusItem(dialogState, errorState, matchViewModel)
        }

        lazyListScope.item {
            ScreenSectionLambda(matchViewModel, loadingState, favoriteState, pendingState)
        }

        lazyListScope.item {
            AccountSettingsItem(pageSize, onItemClick)
        }
    }
}
