package app.compose

import Z.T
import Z.b0_2

class ContextMenuState() {

    val status: b0_2<ContextMenuStatus> =
        Z.e.G(ClosedStatus, T.e)

    /**
     * Equality and hashCode follow the current status value, so both change when status changes.
     * Avoid hash-based collections while status can change.
     */
    override fun equals(other: Any?): Boolean {

        if (other === this) {
            return true
        }

        return when (other) {
            is ContextMenuState -> other.status.value == status.value
            else -> false
        }
    }

    override fun hashCode(): Int {
        return status.value.hashCode()
    }

    override fun toString(): String {
        return "ContextMenuState(status=${status.value})"
    }

}
