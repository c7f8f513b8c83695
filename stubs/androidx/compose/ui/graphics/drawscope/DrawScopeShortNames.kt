// R8's short names for DrawScope members (size, drawCircle, drawPath, drawRect) as compiled code calls them, handing on to them.
@file:JvmName("DrawScopeShortNames")

package androidx.compose.ui.graphics.drawscope

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path

/** DrawScope.size, packed (width's float bits high, height's low). */
fun DrawScope.d(): Long = (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xFFFFFFFFL)

/**
 * scope.drawCircle(color, radius, center, style = style); colour and centre come packed. A set bit
 * in mask takes that parameter's default (3 alpha, 4 style, 5 colorFilter, 6 blendMode).
 */
fun DrawScope.Companion.V(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) {
    scope.drawCircle(
        Color(color.toULong()), radius, Offset(high(center), low(center)),
        style = if (mask and (1 shl 4) != 0 || style == null) Fill else style,
    )
}

/**
 * scope.drawPath(path, brush, style = style). A set bit in mask takes that parameter's default
 * (2 alpha, 3 style, 4 colorFilter, 5 blendMode).
 */
fun DrawScope.Companion.C0(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) {
    scope.drawPath(
        path, brush,
        alpha = if (mask and (1 shl 2) != 0) 1.0f else alpha,
        style = if (mask and (1 shl 3) != 0 || style == null) Fill else style,
    )
}

/**
 * scope.drawRect(color, size = size); colour and size come packed. A set bit in mask takes that
 * parameter's default (1 topLeft, 3 alpha, 4 style, 5 colorFilter, 6 blendMode).
 */
fun DrawScope.Companion.D0(scope: DrawScope, color: Long, size: Long, alpha: Float, mask: Int) {
    scope.drawRect(
        Color(color.toULong()),
        size = Size(high(size), low(size)),
        alpha = if (mask and (1 shl 3) != 0) 1.0f else alpha,
    )
}

private fun high(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

private fun low(packed: Long): Float = Float.fromBits(packed.toInt())
