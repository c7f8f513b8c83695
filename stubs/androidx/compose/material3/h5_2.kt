// R8's short name for androidx.compose.material3.SurfaceKt (Surface), handing on to it.
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * Hands Surface on, each set default-mask bit taking Surface's own default; changed is ignored,
 * unlike compiled Compose code, which uses it to decide skipping.
 */
object h5_2 {
    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        modifier: Modifier?,
        shape: Shape?,
        color: Long,
        contentColor: Long,
        tonalElevation: Float,
        shadowElevation: Float,
        border: BorderStroke?,
        content: (Composer, Int) -> Any?,
        composer: Composer,
        changed: Int,
        default: Int
    ) {
        compose(composer) {
            val surfaceColor = if (default.isDefault(2)) MaterialTheme.colorScheme.surface else color(color)
            Surface(
                if (default.isDefault(0)) Modifier else modifier ?: Modifier,
                if (default.isDefault(1)) RectangleShape else shape ?: RectangleShape,
                surfaceColor,
                if (default.isDefault(3)) contentColorFor(surfaceColor) else color(contentColor),
                if (default.isDefault(4)) 0.dp else dp(tonalElevation),
                if (default.isDefault(5)) 0.dp else dp(shadowElevation),
                if (default.isDefault(6)) null else border,
                content as @Composable () -> Unit
            )
        }
    }
}
