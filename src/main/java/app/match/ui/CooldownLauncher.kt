/*
 * Starts the cooldown countdown in a new coroutine on the caller's scope, so the caller returns at
 * once.
 */
package app.match.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CooldownLauncher(scope: CoroutineScope, visible: MutableState<Boolean>, remainingMs: Ref.IntRef) {
    scope.launch {
        CooldownTimer(visible, remainingMs)
    }
}
