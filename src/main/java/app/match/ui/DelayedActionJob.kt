/*
 * Counts down a shared millisecond counter one second at a time, then clears the loading flag and
 * reports either the current result flag or a timeout. With runImmediately set, it returns at once
 * and touches none of these.
 */
package app.match.ui

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class DelayedActionJob(
    val runImmediately: Boolean,
    val remainingMillis: Ref.IntRef,
    val loadingState: MutableState<Boolean>,
    val useResult: Boolean,
    val onResult: Function1<Boolean, Unit>,
    val onTimeout: Function0<Unit>,
    val resultState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (runImmediately) {
            return
        }

        // The counter is decremented in place, so anyone holding the same IntRef sees it fall. It
        // rounds up to whole seconds: 2500 becomes 1500, then 500, then -500, which is three
        // waits.
        while (remainingMillis.element > 0) {
            delay(1000L)
            remainingMillis.element -= 1000
        }

        loadingState.value = false
        if (useResult) {
            val result = resultState.value
            onResult.invoke(result)
        } else {
            onTimeout.invoke()
        }
    }

}
