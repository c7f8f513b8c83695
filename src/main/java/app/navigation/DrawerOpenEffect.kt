/*
 * Running this suspending block calls close on the held drawerState and returns once that call
 * completes.
 */
package app.navigation

import androidx.compose.material3.t1_2
import kotlinx.coroutines.CoroutineScope

class DrawerOpenEffect(private val drawerState: t1_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        drawerState.close()
    }
}
