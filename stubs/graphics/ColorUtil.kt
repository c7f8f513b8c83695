// The decompiler's name graphics.ColorUtil for androidx.compose.ui.graphics' RectangleShape and Color(Int), handing on to them.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object ColorUtil {
    /** RectangleShape (the shape background() takes when none is given). */
    @JvmField
    val backgroundShape: Shape = RectangleShape

    /** Color(argb), packed as compiled code passes colours. */
    @JvmStatic
    fun toColor(argb: Int): Long = Color(argb).value.toLong()
}
