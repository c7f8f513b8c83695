/*
 * Runs tap detection on the given pointer scope and writes each double tap's position into the
 * held MutableState, replacing its value.
 */
package app.card

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

class StateGestureScope(
    private val state: MutableState<Any?>
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(
            onDoubleTap = { state.value = it }
        )
    }
}
