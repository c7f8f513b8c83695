// R8's short name for a merged class of top-level functions (Modifier.alpha, Size.center, listOf), handing on to them.
package o

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.draw.alpha

object c_2 {
    /** Size.center of a packed size, packed. */
    @JvmStatic
    fun A(size: Long): Long {
        val center = Size(Float.fromBits((size ushr 32).toInt()), Float.fromBits(size.toInt())).center
        return (center.x.toRawBits().toLong() shl 32) or (center.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /** listOf(element). */
    @JvmStatic
    fun <T> F(element: T): List<T> = listOf(element)

    /** Modifier.alpha(alpha). */
    @JvmStatic
    fun l(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
