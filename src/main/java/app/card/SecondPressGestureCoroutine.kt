package app.card

import gestures.detectGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.detectSecondPressGestures(
    firstCallback: () -> Unit,
    secondCallback: () -> Unit
) {
    // Indices 2 and 3; the other detectors use 0–1 and 4–5.
    detectGestures(
        clickProcessor = CallbackDispatcher(firstCallback, 2),
        lxProcessor = CallbackDispatcher(secondCallback, 3)
    )
}
