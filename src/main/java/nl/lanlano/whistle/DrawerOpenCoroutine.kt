/*
 * Opens the navigation drawer when launched; invoke suspends until DrawerState.open() finishes its
 * animation.
 */
package nl.lanlano.whistle

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope

class DrawerOpenCoroutine(private val drawerState: DrawerState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        drawerState.open()
    }
}
