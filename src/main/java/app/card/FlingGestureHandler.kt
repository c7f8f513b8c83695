/*
 * Maps a double tap to firstAction and a long press to secondAction through detectTapGestures.
 */
package app.card

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal class FlingGestureHandler(
    private val firstAction: () -> Unit,
    private val secondAction: () -> Unit
) {
    suspend fun PointerInputScope.invoke() {
        // The call suspends for as long as the pointer input stays active.
        detectTapGestures(
            { firstAction() },
            { secondAction() }
        )
    }
}
