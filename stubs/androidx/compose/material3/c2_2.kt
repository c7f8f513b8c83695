// R8's short name for androidx.compose.material3.MaterialThemeKt (MaterialTheme), handing on to it.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object c2_2 {
    /** MaterialTheme(colorScheme, shapes, typography, content). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        colorScheme: ColorScheme,
        shapes: Shapes,
        typography: Typography,
        content: (Composer, Int) -> Any?,
        composer: Composer,
        changed: Int
    ) {
        compose(composer) { MaterialTheme(colorScheme, shapes, typography, content as @Composable () -> Unit) }
    }
}
