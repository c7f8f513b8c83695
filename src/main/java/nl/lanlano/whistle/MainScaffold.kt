/*
 * Passes the scaffold's settings on to WhistleScaffoldContent and runs the content it returns
 * right away, within this composition. The eight plain values go in boxed as Ref holders. The
 * mutable states, view models, controller, coroutine scope and drawer state go as they are, so the
 * content reads and writes the same objects the caller holds.
 */
package nl.lanlano.whistle

import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * The scaffold inside the drawer: WhistleScaffoldContent lays out the top bar, navigation host,
 * snackbar host and route content from these settings, in this order.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScaffold(
    hideTopAppBar: Boolean,
    scrollBehavior: TopAppBarScrollBehavior,
    scrollWithContent: Boolean,
    topAppBarTitle: String,
    showNavigateBack: Boolean,
    showMenuButton: Boolean,
    showTemplateMenu: Boolean,
    showTemplateActions: Boolean,
    navController: NavHostController,
    authViewModel: AuthViewModel,
    matchViewModel: MatchViewModel,
    scope: CoroutineScope,
    drawerState: DrawerState,
    isOwnTemplate: MutableState<Boolean>,
    templateTitle: MutableState<String>,
    selectedNavigationItem: MutableIntState,
    snackbarHostState: SnackbarHostState,
    showExitDialog: MutableState<Boolean>,
    showNavIcon: MutableState<Boolean>,
    bottomSheetTitle: MutableState<String>,
    isSheetExpanded: MutableState<Boolean>,
    selectedTabIndex: MutableIntState
) {
    // Arguments are positional and must keep WhistleScaffoldContent's order. Each recomposition
    // builds fresh boxes from the current arguments; for example, hideTopAppBar true gives a
    // BooleanRef holding true. A value the content writes into a box is therefore gone by the next
    // recomposition, and only the MutableState arguments carry changes back to the caller.
    WhistleScaffoldContent(
        Ref.BooleanRef().apply { element = hideTopAppBar },
        Ref.ObjectRef<TopAppBarScrollBehavior>().apply { element = scrollBehavior },
        Ref.BooleanRef().apply { element = scrollWithContent },
        Ref.ObjectRef<String>().apply { element = topAppBarTitle },
        Ref.BooleanRef().apply { element = showNavigateBack },
        Ref.BooleanRef().apply { element = showMenuButton },
        Ref.BooleanRef().apply { element = showTemplateMenu },
        Ref.BooleanRef().apply { element = showTemplateActions },
        navController, authViewModel, matchViewModel, scope, drawerState, isOwnTemplate, templateTitle,
        selectedNavigationItem, snackbarHostState, showExitDialog, showNavIcon, bottomSheetTitle,
        isSheetExpanded, selectedTabIndex
    ).invoke()
}
