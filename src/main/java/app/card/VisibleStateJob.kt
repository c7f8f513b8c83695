/*
 * Suspends in blinkCursorWhile, passing the error and visible states through unchanged.
 */
package app.card

import androidx.compose.runtime.MutableState

suspend fun VisibleStateJob(
    errorState: MutableState<Boolean>,
    visibleState: MutableState<Boolean>
) {
    blinkCursorWhile(errorState, visibleState)
}
