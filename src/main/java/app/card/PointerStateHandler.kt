/*
 * Records where a double tap landed by writing its Offset into the shared MutableState, which
 * recomposes whatever reads it.
 */
package app.card

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal class PointerStateHandler(
    private val state: MutableState<Any?>
) {
    suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onDoubleTap = {
                state.value = it
            }
        )
    }
}
