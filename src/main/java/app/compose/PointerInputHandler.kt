package app.compose

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.PointerInputScope
import E.i1_2
import E0.j_2

suspend fun PointerInputScope.handlePointer(container:  ContextMenuState) {
    C0.c_2.j(this) {
        // Consume the first press and open the menu at its position, then consume the release.
        val event = awaitFirstDown()
        event.a()
        // Each press writes a new value to status, built from the event's c.
        container.status.value = MatchRepository(event.c)
        i1_2.e(this, j_2.Main)?.a()
    }
}
