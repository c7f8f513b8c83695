package nl.lanlano.whistle

import android.content.Context
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.auth2.AuthViewModel
import app.navigation.ExplainerNavAction
import app.navigation.navDrawer
import app.ui.account.ClickActionHandler

/**
 * The drawer's content: navDrawer with the menu item handler (navigates, or opens a link) and the
 * header's navigation, each kept while the nav controller (and for the menu, the context) stays.
 */
@Composable
fun NavigationDrawerContent(
    authViewModel: AuthViewModel,
    drawerState: DrawerState,
    selectedNavigationItem: MutableIntState,
    navController: NavHostController,
    context: Context
) {
    val onSelect = remember(navController, context) { ClickActionHandler(6, navController, context) }
    @Suppress("UNCHECKED_CAST")
    val onHeader = remember(navController) { ExplainerNavAction(navController, 9) as () -> Unit }
    navDrawer(authViewModel, drawerState, selectedNavigationItem, onSelect, onHeader)
}
