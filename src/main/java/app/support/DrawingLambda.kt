/*
 * Acts as a one-argument callback in one of two modes picked by kind: with 0 it draws in a content
 * draw scope, and otherwise it places a placeable with a graphics layer. Both position and extent
 * are 64-bit values holding two 32-bit halves, read as float bits for drawing and as ints for
 * placement.
 */
package app.support

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

class DrawingLambda(
    val target: Any?,
    val position: Long,
    val extent: Long,
    val extra: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(s: Any?): Any {
        if (kind == 0) {
            // Draws the content, then a brush-filled rectangle over it
            val scope = s as ContentDrawScope
            scope.drawContent()
            val style = extra as DrawStyle
            val outline = target as Brush
            // The high 32 bits give x or width and the low 32 bits give y or height, each read
            // back as a Float, so a position packing 10f and 20f becomes Offset(10f, 20f).
            scope.drawRect(outline, Offset(Float.fromBits((position ushr 32).toInt()), Float.fromBits(position.toInt())), Size(Float.fromBits((extent ushr 32).toInt()), Float.fromBits(extent.toInt())), style = style)
        } else {
            // Places the placeable at the sum of both packed offsets, with a layer
            val placementScope = s as Placeable.PlacementScope
            val placeable = target as Placeable
            // Each axis adds the matching halves of the two packed values, so a position of (3, 4)
            // and an extent of (5, 6) place the placeable at (8, 10).
            val intSize = IntOffset(
                (position shr 32).toInt() + (extent shr 32).toInt(),
                (position and 0xffffffffL).toInt() + (extent and 0xffffffffL).toInt(),
            )
            @Suppress("UNCHECKED_CAST")
            val layerBlock = extra as GraphicsLayerScope.() -> Unit
            with(placementScope) {
                placeable.placeWithLayer(intSize, 0f, layerBlock)
            }
        }
        return Unit
    }
}
