/*
 * Draws a narrow navigation rail with two buttons: the header opens the side drawer, and the
 * single item runs the caller's account action. A helper on AuthViewModel picks the account or
 * sign-in route from the current session.
 */
package app.menu

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationRail
import androidx.compose.material3.NavigationRailItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.auth2.AuthViewModel
import kotlinx.coroutines.launch
import nl.lanlano.whistle.R

/**
 * The narrow menu beside a list in landscape: the drawer's menu button and the account button
 * (onAccount).
 */
@Composable
fun SideMenu(
    authViewModel: AuthViewModel,
    navController: NavHostController?,
    drawerState: DrawerState,
    onAccount: () -> Unit
) {
    // drawerState.open() suspends while the drawer animates, so the click launches it in a scope
    // tied to this composition, which is cancelled when SideMenu leaves.
    val scope = rememberCoroutineScope()
    NavigationRail(header = {
        NavigationRailItem(selected = false, onClick = { scope.launch { drawerState.open() } },
            icon = { Icon(Icons.Filled.Menu, stringResource(R.string.generic_menu)) })
    }) {
        // selected is always false, so neither rail item is ever drawn as highlighted.
        NavigationRailItem(selected = false, onClick = onAccount,
            icon = { Icon(Icons.Filled.AccountCircle, stringResource(R.string.mobile_account_topappbar_signin_icon)) })
    }
}

/** The account screen when signed in, else the sign-in screen ("signin/0/none"). */
fun AuthViewModel.onSignInScreen(navController: NavHostController?) {
    // A null controller makes this do nothing; a signed-out session goes to the sign-in route with
    // its two path values set to 0 and none.
    navController?.navigate(if (session().isLoggedIn) "account" else "signin/0/none")
}
