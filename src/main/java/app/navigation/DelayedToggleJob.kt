package app.navigation

import androidx.compose.runtime.MutableState
import app.util.DelayHelper

suspend fun delayedToggleJob(
    isFlipped: MutableState<Boolean>,
    isDarkTheme: MutableState<Boolean>
) {
    // Cancelling during the wait leaves both states unchanged.
    DelayHelper.delay(3000)
    // Clears the flip before toggling the theme.
    isFlipped.value = false
    isDarkTheme.value = !isDarkTheme.value
}
