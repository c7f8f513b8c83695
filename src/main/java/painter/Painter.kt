package painter

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

/**
 * Base class for content that draws itself into a [DrawScope] with an alpha, a [ColorFilter]
 * and a [LayoutDirection] applied to it.
 */
abstract class Painter {
    private var alpha: Float = 1.0f

    private var colorFilter2: ColorFilter? = null
    private var paint: Paint? = null

    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    /**
     * True while alpha or the color filter must go through a saveLayer with paint, because the
     * subclass refused to apply it itself.
     */
    private var drawnLikePrevious: Boolean = false

    // Draw callback for this painter; draw() calls onDraw directly
    private val drawBlock: DrawScope.() -> Unit = { onDraw(this) }

    /** Intrinsic size of the [Painter]. */
    abstract fun getIntrinsicSize(): Size

    /** Subclasses should implement this to render the content */
    abstract fun onDraw(scope: DrawScope)

    /**
     * Apply the Alpha when rendering content
     *
     * @return true if the implementor consumes the alpha passed in
     */
    abstract fun setAlpha(alpha: Float): Boolean

    /**
     * Apply the [ColorFilter] when rendering content
     *
     * @return true if the implementor consumes the [ColorFilter] passed in
     */
    abstract fun setColorFilter(colorFilter2: ColorFilter?): Boolean

    /**
     * Called when the layout direction of the content being drawn changes.
     * By default this method does nothing.
     */
    open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection) {}

    /**
     * Render the current content represented by the [Painter].
     *
     * @param [scope] Current Draw scope
     * @param size Size to render the [Painter] in
     * @param alpha Opacity to apply when rendering the [Painter]
     * @param [colorFilter2] Color filter to apply when rendering the [Painter]
     */
    fun draw(
        scope: DrawScope,
        size: Size,
        alpha: Float,
        colorFilter2: ColorFilter?
    ) {
        // Work happens only when the value changes. If setAlpha returns true, the subclass applies
        // the alpha and paint is left untouched.
        if (this.alpha != alpha) {
            if (!setAlpha(alpha)) {
                // Full opacity needs no layer, so the layer flag is cleared.
                if (alpha == 1.0f) {
                    paint?.alpha = alpha
                    drawnLikePrevious = false
                } else {
                    drawnLikePrevious = true
                    val paint = this.paint ?: Paint().also { this.paint = it }
                    paint.alpha = alpha
                }
            }
            this.alpha = alpha
        }

        if (this.colorFilter2 != colorFilter2) {

            if (!setColorFilter(colorFilter2)) {
                if (colorFilter2 == null) {

                    paint?.colorFilter = null
                    drawnLikePrevious = false
                } else {
                    drawnLikePrevious = true
                    val paint = this.paint ?: Paint().also { this.paint = it }
                    paint.colorFilter = colorFilter2
                }
            }
            this.colorFilter2 = colorFilter2
        }

        val layoutDirection = scope.layoutDirection

        // onLayoutDirectionChanged runs only on a change. The initial value is Ltr, so a first Ltr
        // draw triggers no call.
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }

        // Shrinks the drawing area from the right and bottom to the requested size. For example, a
        // 100x80 scope with size 60x40 gives insets of 40 and 40, leaving the top-left 60x40. A
        // size larger than the scope gives negative insets.
        val rectWidth = scope.size.width - size.width
        val rectHeight = scope.size.height - size.height

        scope.drawContext.transform.inset(
            0.0f, 0.0f,
            rectWidth,
            rectHeight
        )

        try {
            // Only render if the painter is visible and both width and height are greater than zero.
            if (alpha > 0.0f) {
                // Zero alpha or an empty size skips onDraw entirely, but the inset is still undone
                // below.
                if (size.width > 0.0f && size.height > 0.0f) {
                    if (drawnLikePrevious) {
                        // Draw into a layer so the paint's alpha and color filter are applied
                        val rect = Rect(Offset.Zero, Size(size.width, size.height))
                        val canvas = scope.drawContext.canvas
                        val paint = this.paint ?: Paint().also { this.paint = it }
                        try {
                            // The layer's bounds match the drawn size. Its paint's alpha and color
                            // filter are applied when the layer is composited on restore.
                            canvas.saveLayer(rect, paint)
                            onDraw(scope)
                        } finally {
                            // restore runs in finally so save and restore stay balanced if onDraw
                            // throws.
                            canvas.restore()
                        }
                    } else {
                        onDraw(scope)
                    }
                }
            }
        } catch (e: Throwable) {
            // The inset is undone before rethrowing, so the caller's transform is not left shrunk.
            scope.drawContext.transform.inset(
                -0.0f,
                -0.0f,
                -rectWidth,
                -rectHeight
            )
            throw e
        }
        scope.drawContext.transform.inset(
            -0.0f,
            -0.0f,
            -rectWidth,
            -rectHeight
        )
    }
}
