// R8's short name for androidx.compose.ui.graphics.SolidColor, handing on to it.
package s0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

typealias O_2 = SolidColor

/** SolidColor(color); the colour comes packed. */
fun O_2(color: Long): SolidColor = SolidColor(Color(color.toULong()))
