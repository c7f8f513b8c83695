package app.sharing

import androidx.compose.material3.SwipeToDismissBoxState
import kotlinx.coroutines.CoroutineScope

/**
 * LaunchDialogAction's kind 0 coroutine: like its kinds 1 and 2 (SuspendAction,
 * SheetStateContinuation), it slides the swiped row back once the dialog is shown.
 */
class AutoSaveEffect(
    private val sheetState: SwipeToDismissBoxState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.reset()
    }
}
