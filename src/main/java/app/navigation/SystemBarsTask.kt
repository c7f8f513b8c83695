/*
 * When invoked, sets the status-bar icon appearance on the window of the activity that hosts the
 * given view, based on the theme flag captured at construction.
 */
package app.navigation

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.core.view.WindowCompat

class SystemBarsTask(
    val view: View,
    val isDarkTheme: Boolean
) : () -> Unit {
    override fun invoke() {
        // The view's context must be an Activity, or this cast throws ClassCastException.
        val window = (view.context as Activity).window
        val insetsController = if (Build.VERSION.SDK_INT >= 35) {
            WindowCompat.getInsetsController(
                window,
                window.decorView
            )
        } else WindowCompat.getInsetsController(
            window, window.decorView
        )
        // True asks for dark icons on a light bar, so a light theme gets dark icons.
        insetsController.isAppearanceLightStatusBars = !isDarkTheme
    }
}
