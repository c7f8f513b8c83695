/*
 * Holds a ContextMenuStatus as observable Compose state, starting at ClosedStatus, and compares
 * instances by their current status value.
 */
package app.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

class ContextMenuState() {

    val status: MutableState<ContextMenuStatus> =
        mutableStateOf(ClosedStatus, structuralEqualityPolicy())

    override fun equals(other: Any?): Boolean {

        if (other === this) {
            return true
        }

        return when (other) {
            is ContextMenuState -> other.status.value == status.value
            else -> false
        }
    }

    /**
     * The hash follows the current status, so it changes whenever status.value is set to an
     * unequal value.
     */
    override fun hashCode(): Int {
        return status.value.hashCode()
    }

    override fun toString(): String {
        return "ContextMenuState(status=${status.value})"
    }

}
