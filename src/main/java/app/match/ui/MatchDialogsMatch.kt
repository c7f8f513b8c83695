@file:JvmName("MatchDialogs")
@file:JvmMultifileClass

package app.match.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.DrawerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.ui.account.SwitchingLambda
import navigation.AppNavRail

// The parts of MatchDialogs that take the view models.

/**
 * The scaffold's content: on a wide window (600 dp and more) the navigation rail, then the
 * navigation host with every route (SwitchingLambda type 4), starting at the match screen.
 */
@Suppress("UNCHECKED_CAST")
fun matchTeamsRow(
    modifier: Modifier,
    navController: NavHostController,
    drawerState: DrawerState,
    matchViewModel: MatchViewModel,
    authViewModel: AuthViewModel,
    snackbarHostState: SnackbarHostState,
    selectedIndex: MutableIntState,
    composer: Composer,
    changed: Int
) = composeIn(composer) {
    Row(modifier) {
        if (LocalConfiguration.current.screenWidthDp >= 600) {
            AppNavRail(navController)
        }
        NavHost(
            navController,
            startDestination = "match",
            modifier = Modifier.weight(1f),
            builder = SwitchingLambda(navController, authViewModel, matchViewModel, drawerState, snackbarHostState, selectedIndex)
                as NavGraphBuilder.() -> Unit
        )
    }
    // A first start (MainMobileFlowHandler's startPage 1, set on each start-up emission without
    // settings) opens the welcome screen once, when the start-up load ends
    val loading = matchViewModel.loadingFlowWrapper.collectAsState().value
    LaunchedEffect(loading) {
        val appData = authViewModel.appDataRepository.getAppData()
        if (!loading && appData.userPreferences.startPage == 1 && !appData.welcomeShown) {
            appData.welcomeShown = true
            navController.navigate("welcome")
        }
    }
}
