/*
 * Counts a cooldown down in one-second ticks and hides it by clearing visible.
 */
package app.match.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun CooldownTimer(visible: MutableState<Boolean>, remainingMs: Ref.IntRef) {
    while (visible.value) {
        delay(1000L)
        remainingMs.element -= 1000
        // For example, 2500 ms gives 1500, then 500, then -500, which hides it on the third tick.
        if (remainingMs.element <= 0) {
            visible.value = false
        }
    }
}
