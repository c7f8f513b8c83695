package app.navigation

import androidx.compose.material3.DrawerState

import kotlinx.coroutines.CoroutineScope

/** Opens the navigation drawer when run in a coroutine. */
class OpenDrawerSuspend(private val drawerState: DrawerState) : suspend (CoroutineScope) -> Unit {

    /**
     * open() suspends until the opening animation finishes or is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        drawerState.open()
    }
}
