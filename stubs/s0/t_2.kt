// R8's short name for androidx.compose.ui.graphics.Color (its named colours and alpha helpers, packed as compiled code passes them), handing on to it.
package s0

import androidx.compose.ui.graphics.Color

object t_2 {
    /** Color.Black. */
    @JvmField
    val b: Long = Color.Black.value.toLong()

    /** Color.Gray. */
    @JvmField
    val c: Long = Color.Gray.value.toLong()

    /** Color.LightGray. */
    @JvmField
    val d_2: Long = Color.LightGray.value.toLong()

    /** Color.White. */
    @JvmField
    val e: Long = Color.White.value.toLong()

    /** Color.Green. */
    @JvmField
    val g: Long = Color.Green.value.toLong()

    /** Color.Transparent. */
    @JvmField
    val i: Long = Color.Transparent.value.toLong()

    /** color.copy(alpha = alpha). */
    @JvmStatic
    fun b(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

    /** color.alpha. */
    @JvmStatic
    fun d(color: Long): Float = Color(color.toULong()).alpha
}
