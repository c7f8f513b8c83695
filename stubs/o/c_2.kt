// R8's short name for a merged class of top-level functions (Modifier.alpha, listOf), handing on to them.
package o

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

object c_2 {
    /** listOf(element). */
    @JvmStatic
    fun <T> F(element: T): List<T> = listOf(element)

    /** Modifier.alpha(alpha). */
    @JvmStatic
    fun l(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
