// R8's short name for the holder of androidx.compose.material3.LocalColorScheme, handing on to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.material3

import androidx.compose.runtime.ProvidableCompositionLocal

object f0_2 {
    /** LocalColorScheme: the ColorScheme MaterialTheme provides. */
    @JvmField
    val a: ProvidableCompositionLocal<ColorScheme> = LocalColorScheme
}
