package app.sharing

import androidx.compose.material3.m5_2
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps a single sheetState.reset() call as a launchable suspend block.
 */
class SheetStateContinuation(
    private val sheetState: m5_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.reset()
    }
}
