/*
 * Coil SizeResolver that asks for a square size whose side is the display's larger pixel
 * dimension. Equality and hashing depend only on the context.
 */
package app.size

import android.content.Context
import coil.size.Dimension
import coil.size.Size
import coil.size.SizeResolver
import kotlin.math.max

class ContextSizeResolver(val context: Context) : SizeResolver {
    override suspend fun size(): Size {
        val metrics = context.resources.displayMetrics
        // For example, a 1080x2400 display gives 2400, so the resolved Size is 2400x2400 pixels.
        val size = max(metrics.widthPixels, metrics.heightPixels)
        val dimension = Dimension.Pixels(size)
        return Size(dimension, dimension)
    }

    override fun equals(other: Any?): Boolean {
        return (this === other
                || (other is ContextSizeResolver
                && context == other.context))
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
