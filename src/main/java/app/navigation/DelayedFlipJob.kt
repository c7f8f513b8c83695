package app.navigation

import androidx.compose.runtime.MutableState
import app.util.DelayHelper

suspend fun delayedFlipJob(
    isDarkTheme: MutableState<Boolean>
) {
    // This toggles the theme rather than setting it, so two runs restore the original theme.
    DelayHelper.delay(2100)
    isDarkTheme.value = !isDarkTheme.value
}
