package app.card

import gestures.detectGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.detectFirstPressGestures(
    firstCallback: () -> Unit,
    secondCallback: () -> Unit
) {
    // Indices 0 and 1; the other detectors use 2–3 and 4–5.
    detectGestures(
        clickProcessor = CallbackDispatcher(firstCallback, 0),
        lxProcessor = CallbackDispatcher(secondCallback, 1)
    )
}
