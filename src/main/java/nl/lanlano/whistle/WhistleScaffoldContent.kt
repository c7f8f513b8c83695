/*
 * Composes the main Material 3 Scaffold from Ref holders and Compose states passed in by the
 * caller, so the slot lambdas read and change the same values. The top app bar's scroll behavior
 * is linked through nested scrolling unless that is disabled. Each slot is filled by a separate
 * composable object: TopBarContent for the top bar, WindowSizeContent with modes 1 and 2 for the
 * bottom bar and snackbar host, ShareTemplateActions for the floating action button, and
 * MatchListItem2 for the body, which receives the scaffold padding.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package nl.lanlano.whistle

import androidx.compose.material3.Scaffold
import app.match.ui.ShareTemplateActions
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.U4_2
import androidx.compose.material3.t1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
import app.sharing.MatchListItem2
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel

/**
 * The Ref holders are read through element each time they are used, so changes made by the caller
 * between compositions take effect.
 */
class WhistleScaffoldContent(val nestedScrollDisabled: Ref.BooleanRef, val scrollBehavior: Ref.ObjectRef<TopAppBarScrollBehavior>, val topBarFlag: Ref.BooleanRef, val topBarValue: Ref.ObjectRef<*>, val topBarToggle: Ref.BooleanRef, val topBarSwitch: Ref.BooleanRef, val topBarOption: Ref.BooleanRef, val topBarMode: Ref.BooleanRef, val navController: NavHostController, val authViewModel: AuthViewModel, val matchViewModel: MatchViewModel, val coroutineScope: CoroutineScope, val panelState: t1_2, val topBarState: MutableState<*>, val topBarDetailState: MutableState<*>, val selectedIndex: MutableIntState, val snackbarHostState: U4_2, val contentState: MutableState<*>, val contentDetailState: MutableState<*>, val contentExtraState: MutableState<*>, val contentOptionState: MutableState<*>, val contentIndex: MutableIntState) {
    @Composable
    operator fun invoke() {
        // Only connect the top app bar's scroll behavior when nested scrolling is not disabled
        val modifier = if (!nestedScrollDisabled.element) {
            // scrollBehavior.element must already be set whenever nested scrolling is enabled,
            // because its connection is read here.
            Modifier.nestedScroll(scrollBehavior.element.nestedScrollConnection, null)
        } else {
            Modifier
        }
        // After the named topBar, the positional lambdas fill bottomBar, snackbarHost and
        // floatingActionButton in that order, and the trailing lambda is the content.
        Scaffold(modifier = modifier, topBar = {
            TopBarContent(nestedScrollDisabled, scrollBehavior, topBarFlag, topBarValue as Ref.ObjectRef<String>, topBarToggle, topBarSwitch, topBarOption, topBarMode, navController, authViewModel, matchViewModel, coroutineScope, panelState, topBarState, topBarDetailState as MutableState<String>, selectedIndex).invoke()
        }, {
            // Mode 1 receives the nav controller as the bottom bar.
            WindowSizeContent(1, navController).invoke()
        }, {
            // Mode 2 receives the snackbar host state as the snackbar host slot.
            WindowSizeContent(2, snackbarHostState).invoke()
        }, {
            // Fills the floating action button slot, passing the current composer directly with 0
            // as the last argument.
            ShareTemplateActions(navController, authViewModel, matchViewModel, 5).invoke(currentComposer, 0)
        }) { paddingValues ->
            MatchListItem2(navController, panelState, matchViewModel, authViewModel, snackbarHostState, selectedIndex, contentState, contentDetailState, contentExtraState, contentOptionState, contentIndex).invoke(paddingValues, currentComposer, 0)
        }
    }
}
