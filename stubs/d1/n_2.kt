// R8's short name for androidx.compose.ui.unit.Velocity (its functions on the packed value), handing on to it.
package d1

import androidx.compose.ui.unit.Velocity

object n_2 {
    /** Velocity.x of a packed velocity. */
    @JvmStatic
    fun b(velocity: Long): Float = unpack(velocity).x

    /** Velocity.y of a packed velocity. */
    @JvmStatic
    fun c(velocity: Long): Float = unpack(velocity).y

    /** Velocity.toString() of a packed velocity. */
    @JvmStatic
    fun g(velocity: Long): String = unpack(velocity).toString()

    private fun unpack(packed: Long): Velocity = Velocity(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))
}
