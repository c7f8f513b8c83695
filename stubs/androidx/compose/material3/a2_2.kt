// R8's short name for androidx.compose.material3.IconKt (Icon), handing on to it.
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Hands both Icon overloads on, masked bits taking Icon's defaults; changed is ignored, unlike
 * compiled Compose code, which uses it for skipping.
 */
object a2_2 {
    /** Icon(painter, contentDescription, modifier, tint). */
    @JvmStatic
    fun a(
        painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, default: Int
    ) {
        compose(composer) {
            Icon(
                painter, contentDescription,
                if (default.isDefault(2)) Modifier else modifier ?: Modifier,
                if (default.isDefault(3)) LocalContentColor.current else color(tint)
            )
        }
    }

    /** Icon(imageVector, contentDescription, modifier, tint). */
    @JvmStatic
    fun b(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, default: Int
    ) {
        compose(composer) {
            Icon(
                imageVector, contentDescription,
                if (default.isDefault(2)) Modifier else modifier ?: Modifier,
                if (default.isDefault(3)) LocalContentColor.current else color(tint)
            )
        }
    }
}
