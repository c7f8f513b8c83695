// R8's short name for a merged class of top-level functions (here foundation's isSystemInDarkTheme), handing on to them.
package W5

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object l_2 {
    /** isSystemInDarkTheme(), read with the caller's composer. */
    @JvmStatic
    fun v(composer: Composer): Boolean {
        var dark = false
        val content: @Composable () -> Unit = { dark = isSystemInDarkTheme() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
        return dark
    }
}
