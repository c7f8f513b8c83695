// R8's short name for androidx.compose.ui.geometry.Offset (its functions on the packed value), handing on to it.
package r0

import androidx.compose.ui.geometry.Offset

object c_2 {
    /** offset.copy(x or y = value): mask 1 keeps x and sets y, mask 2 keeps y and sets x; packed. */
    @JvmStatic
    fun a(value: Float, mask: Int, offset: Long): Long {
        val o = unpack(offset)
        return pack(if (mask and 1 != 0) o.copy(y = value) else o.copy(x = value))
    }

    /** Offset.x of a packed offset. */
    @JvmStatic
    fun d(offset: Long): Float = unpack(offset).x

    /** Offset.y of a packed offset. */
    @JvmStatic
    fun e(offset: Long): Float = unpack(offset).y

    /** offset * operand, packed. */
    @JvmStatic
    fun i(operand: Float, offset: Long): Long = pack(unpack(offset) * operand)

    private fun unpack(packed: Long): Offset = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

    private fun pack(offset: Offset): Long =
        (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)
}
