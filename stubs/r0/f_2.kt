// R8's short name for androidx.compose.ui.geometry.Size (its functions on the packed value), handing on to it.
package r0

import androidx.compose.ui.geometry.Size

object f_2 {
    /** Size.minDimension of a packed size. */
    @JvmStatic
    fun c(size: Long): Float = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())).minDimension
}
