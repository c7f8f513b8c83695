/*
 * Draws the main toolbar unless it is hidden, using values read from shared reference holders and
 * Compose state at the moment it composes. Each composition copies every Ref element into a local,
 * builds or reuses three remembered action objects, and passes everything to MainToolbar. The Ref
 * holders are plain fields, not Compose state, so changing them alone does not cause a
 * recomposition.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package nl.lanlano.whistle

import androidx.compose.material3.DrawerState
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.navigation.ActionLambda
import app.navigation.LaunchInScopeAction
import app.sharing.SignInNavigation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import app.toolbar.MainToolbar
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel

class TopBarContent(
    private val hideTopBar: Ref.BooleanRef,
    private val scrollBehavior: Ref.ObjectRef<TopAppBarScrollBehavior>,
    private val showTitle: Ref.BooleanRef,
    private val title: Ref.ObjectRef<String>,
    private val isScrolled: Ref.BooleanRef,
    private val showTagTitle: Ref.BooleanRef,
    private val showActions: Ref.BooleanRef,
    private val isFilteredByTag: Ref.BooleanRef,
    private val navController: NavHostController,
    private val authViewModel: AuthViewModel,
    private val matchViewModel: MatchViewModel,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val toolbarState: MutableState<*>,
    private val searchQuery: MutableState<String>,
    private val selectedIndex: MutableIntState
) {
    @Composable
    operator fun invoke() {
        // When hideTopBar is true nothing is emitted, so the remembered actions below are
        // forgotten and rebuilt once the bar shows again.
        if (!hideTopBar.element) {
            val behavior = scrollBehavior.element
            val showTitleValue = showTitle.element
            val titleValue = title.element
            val isScrolledValue = isScrolled.element
            val showTagTitleValue = showTagTitle.element
            val showActionsValue = showActions.element
            val isFilteredByTagValue = isFilteredByTag.element
            // Reading the value during composition subscribes this function, so a new query
            // recomposes the toolbar.
            val searchQueryValue = searchQuery.value
            // Rebuilt only when authViewModel or navController changes, so MainToolbar gets the
            // same instance across recompositions.
            val signInNavigation = remember(authViewModel, navController) {
                SignInNavigation(authViewModel, navController, 3)
            }
            // Any of the three keys changing creates a new drawer action.
            val drawerAction = remember(navController, scope, drawerState) {
                LaunchInScopeAction(scope, drawerState, 2)
            }
            val matchAction = remember(matchViewModel) { ActionLambda(matchViewModel, 6) }

            // toolbarState goes down as the state object itself, while searchQuery is passed as
            // its current string.
            MainToolbar(
                navController,
                authViewModel,
                matchViewModel,
                signInNavigation,
                drawerAction,
                matchAction,
                behavior,
                showTitleValue,
                titleValue,
                isScrolledValue,
                showTagTitleValue,
                showActionsValue,
                isFilteredByTagValue,
                toolbarState,
                searchQueryValue
            )
        }
    }
}
