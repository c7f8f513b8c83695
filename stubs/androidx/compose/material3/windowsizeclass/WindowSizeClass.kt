// Stand-in for material3's window-size-class (not served on Maven Central for this Compose
// version): the size class of an activity's window, from its width and height in dp.
package androidx.compose.material3.windowsizeclass

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

@RequiresOptIn
annotation class ExperimentalMaterial3WindowSizeClassApi

/** Compact below 600 dp wide, medium below 840 dp, expanded from there; heights at 480 and 900 dp. */
class WindowSizeClass(val widthSizeClass: Int, val heightSizeClass: Int) {
    companion object {
        const val Compact = 0
        const val Medium = 1
        const val Expanded = 2

        fun of(widthDp: Int, heightDp: Int) = WindowSizeClass(
            if (widthDp < 600) Compact else if (widthDp < 840) Medium else Expanded,
            if (heightDp < 480) Compact else if (heightDp < 900) Medium else Expanded
        )
    }
}

/** The size class of the activity's window, read again when the configuration changes. */
@ExperimentalMaterial3WindowSizeClassApi
@Composable
fun calculateWindowSizeClass(@Suppress("UNUSED_PARAMETER") activity: Activity): WindowSizeClass {
    val configuration = LocalConfiguration.current
    return WindowSizeClass.of(configuration.screenWidthDp, configuration.screenHeightDp)
}
