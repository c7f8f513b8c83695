/*
 * Draws the content and then a rounded rectangle in the given brush over it, in one of three ways.
 * With fillAll set it fills the whole area. If the corner radius decoded from center is below
 * radius, it fills everything outside an inner rectangle inset by padding. Otherwise it strokes a
 * rounded rectangle at srcOffset and srcSize.
 */
package app.support

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect

class SelectionDrawLambda(
    val fillAll: Boolean,
    val image: Brush,
    val center: Long,
    val radius: Float,
    val padding: Float,
    val srcOffset: Long,
    val srcSize: Long,
    val style: Stroke,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as ContentDrawScope
        scope.drawContent()
        if (fillAll) {
            scope.drawRoundRect(image, cornerRadius = CornerRadius(center))
        } else {
            val r = CornerRadius(center).x
            // Only the x part of the packed corner radius is compared, so a center holding 4f on x
            // with radius 8f takes the clipped branch.
            if (r < radius) {
                // Small corners: fill the rounded rect outside the inset area
                val f = scope.size.width
                val f2 = padding
                // ClipOp.Difference removes the inset rectangle from the clip, so the round rect
                // only shows in a padding-wide band along the edges.
                scope.clipRect(f2, f2, f - f2, scope.size.height - f2, ClipOp.Difference) {
                    drawRoundRect(image, cornerRadius = CornerRadius(center))
                }
            } else {
                val scaled = Dimens.scaleOffset(radius, center)
                scope.drawRoundRect(
                    image,
                    Offset(srcOffset),
                    Size(srcSize),
                    CornerRadius(scaled),
                    style = style,
                )
            }
        }
        return Unit
    }
}
