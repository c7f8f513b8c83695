// R8's short name for a merged class of top-level functions (foundation Image, kotlin compareValues, datastore emptyPreferences), handing on to them.
package X4

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

object a_2 {
    /**
     * Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter)
     * with the compiled default mask (bit 2 modifier, 3 alignment, 4 contentScale, 5 alpha,
     * 6 colorFilter; a set bit takes the default).
     */
    @JvmStatic
    fun e(
        painter: Painter,
        contentDescription: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        colorFilter: ColorFilter?,
        composer: Composer,
        changed: Int,
        default: Int,
    ) {
        val content: @Composable () -> Unit = {
            Image(
                painter = painter,
                contentDescription = contentDescription,
                modifier = if (default and (1 shl 2) != 0) Modifier else modifier!!,
                alignment = if (default and (1 shl 3) != 0) Alignment.Center else alignment!!,
                contentScale = if (default and (1 shl 4) != 0) ContentScale.Fit else contentScale!!,
                alpha = if (default and (1 shl 5) != 0) DefaultAlpha else alpha,
                colorFilter = if (default and (1 shl 6) != 0) null else colorFilter,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /** compareValues(a, b). */
    @JvmStatic
    fun p(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)

    /** emptyPreferences(). */
    @JvmStatic
    fun w(): Preferences = emptyPreferences()
}
