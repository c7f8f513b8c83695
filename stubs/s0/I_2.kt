// R8's short name for a merged class of Compose graphics top-level functions (Color(...), compositeOver, RectangleShape), handing on to them.
package s0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver

object I_2 {
    /** RectangleShape. */
    @JvmField
    val a_3: Shape = RectangleShape

    /** Color(argb), packed. */
    @JvmStatic
    fun c(argb: Int): Long = Color(argb).value.toLong()

    /** Color(argb), packed. */
    @JvmStatic
    fun d(argb: Long): Long = Color(argb).value.toLong()

    /** color.compositeOver(background), packed. */
    @JvmStatic
    fun m(color: Long, background: Long): Long =
        Color(color.toULong()).compositeOver(Color(background.toULong())).value.toLong()
}
