/*
 * Draws the srcSize region at the top-left of an ImageBitmap, scaled to the size of the DrawScope
 * it is given. Alpha and color filter are kept on the painter and passed straight to drawImage.
 * Both set methods return true, so Painter.draw applies neither through its own layer paint.
 * Filter quality stays at Low.
 */
package painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

/**
 * A [Painter] that draws an [ImageBitmap].
 */
class BitmapPainter constructor(
    private val image: ImageBitmap,
    private val srcSize: IntSize,
) : Painter() {
    private val srcOffset = IntOffset.Zero
    private val intrinsicSize: IntSize
    private var filterQuality: FilterQuality

    private var alpha2: Float = 1.0f

    override fun setColorFilter(colorFilter2: ColorFilter?): Boolean { this.colorFilter2 = colorFilter2; return true }
    private var colorFilter2: ColorFilter? = null

    init {
        filterQuality = FilterQuality.Low

        // With srcOffset at zero, this requires a non-negative srcSize that fits inside the image;
        // a 100x50 image with srcSize 100x60 throws IllegalArgumentException.
        require(srcOffset.x >= 0 && srcOffset.y >= 0 &&
                srcSize.width >= 0 && srcSize.height >= 0 &&
                srcOffset.x + srcSize.width <= image.width &&
                srcOffset.y + srcSize.height <= image.height
        )
        intrinsicSize = srcSize
    }

    /** @param alpha Opacity to be applied to the [ImageBitmap] from 0.0f to 1.0f representing
    fully transparent to fully opaque respectively */
    override fun setAlpha(alpha: Float): Boolean { this.alpha2 = alpha; return true }

    /**
     * Equality and hashCode leave out alpha2 and colorFilter2, so two painters that differ only in
     * those compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return this === other || (
                other is BitmapPainter &&
                image == other.image &&
                srcOffset == other.srcOffset &&
                srcSize == other.srcSize &&
                filterQuality == other.filterQuality
        )
    }

    override fun getIntrinsicSize(): Size = intrinsicSize.toSize()

    /**
     * combine(a, b, c) is (a + c) * b, so the result is ((image*31 + srcOffset)*31 + srcSize)*31
     * plus the filterQuality hash, wrapping on Int overflow.
     */
    override fun hashCode(): Int = combine(
        combine(
            image.hashCode() * 31,
            31,
            srcOffset.hashCode()
        ),
        31,
        srcSize.hashCode()
    ) + filterQuality.hashCode()

    private fun combine(a: Int, b: Int, c: Int): Int {
        return (a + c) * b
    }

    /**
     * The destination size is the scope size rounded to whole pixels, so 99.5 x 40.4 becomes 100 x
     * 40.
     */
    override fun onDraw(scope: DrawScope) {
        scope.drawImage(
            image = image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstSize = IntSize(Math.round(scope.size.width),
                    Math.round(scope.size.height)),
            alpha = alpha2,
            colorFilter = colorFilter2,
            filterQuality = filterQuality
        )
    }

    override fun toString(): String {
        return "BitmapPainter(" +
                "image=$image, " +
                "srcOffset=$srcOffset, " +
                "srcSize=$srcSize, " +
                "filterQuality=" +
                when (filterQuality) {
                    FilterQuality.None -> "None"
                    FilterQuality.Low -> "Low"
                    FilterQuality.Medium -> "Medium"
                    FilterQuality.High -> "High"
                    else -> "Unknown"
                } +
                ")"
    }
}
