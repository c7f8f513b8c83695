/*
 * Waits for tap gestures, running firstFunction on a double tap and secondFunction on a long
 * press.
 */
package app.card

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.PointerInputHandler(
    firstFunction: () -> Unit,
    secondFunction: () -> Unit
) {
    detectTapGestures(
        onDoubleTap = { _ -> firstFunction() },
        onLongPress = { _ -> secondFunction() }
    )
}
