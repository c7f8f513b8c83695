// R8's short name for androidx.compose.ui.graphics.vector.ImageVector.Builder, handing on to it (Java
// callers: the Builder's own constructors take Dp values and are synthetic to javac).
package y0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp

/**
 * ImageVector.Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor,
 * tintBlendMode, autoMirror) as compiled, with its default mask: bit 5 set takes the default tint.
 * The one caller (mask 96) also leaves the blend mode (bit 6) at its default, as this does always.
 */
class d(
    name: String,
    defaultWidth: Float,
    defaultHeight: Float,
    viewportWidth: Float,
    viewportHeight: Float,
    tintColor: Long,
    tintBlendMode: Int,
    autoMirror: Boolean,
    mask: Int
) {
    private val builder = ImageVector.Builder(
        name,
        Dp(defaultWidth),
        Dp(defaultHeight),
        viewportWidth,
        viewportHeight,
        tintColor = if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        autoMirror = autoMirror
    )

    /** build() */
    fun b(): ImageVector = builder.build()

    companion object {
        /** addPath(pathData, fill = fill), the other path parameters at their defaults */
        @JvmStatic
        fun a(builder: d, pathData: List<PathNode>, fill: Brush?) {
            builder.builder.addPath(pathData, fill = fill)
        }
    }
}
