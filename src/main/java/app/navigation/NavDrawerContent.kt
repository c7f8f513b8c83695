package app.navigation

import app.auth2.AuthViewModel
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun NavDrawerContent(
    authViewModel: AuthViewModel,
    scope: CoroutineScope,
    drawerState: DrawerState,
    onItemClick: () -> Unit,
    currentPick: MutableIntState,
    onSelect: (Int) -> Unit
) {
    Column {
        // The user profile replaces the logo header only when the user is signed in (the setting)
        // and the user's data is loaded (also after a restart); otherwise the generic logo header is shown.
        if (authViewModel.session().state().settings.signedIn.value && authViewModel.session().state().user != null) {
            userProfile(
                authViewModel,
                closeNavDrawer = { scope.launch { drawerState.close() } },
                onItemClick
            )
        } else {
            drawerHeader()
        }

        // Closing is launched rather than awaited, so the selection callback runs while the drawer
        // is still animating shut.
        navDrawerItems(
            currentPick,
            closeNavDrawer = { scope.launch { drawerState.close() } },
            onItemClick = { index -> onSelect(index) })
    }
}
