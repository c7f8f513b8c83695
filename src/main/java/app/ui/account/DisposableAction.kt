package app.ui.account

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.auth2.TvMatchViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

// Dispose actions of several DisposableEffect calls, selected by kind
class DisposableAction(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : androidx.compose.runtime.DisposableEffectResult {

    override fun dispose () {
        when (kind) {
            // A null job reference throws instead of being skipped. Clearing the flag and the
            // running state happens around the cancel.
            0 -> {
                (first as MutableState<Boolean>).value = false
                (second as Ref.ObjectRef<Job?>).element
                    ?.cancel()
                    ?: throw UninitializedPropertyAccessException("lateinit property automaticUpdateTimerJob has not been initialized")
                (third as TvMatchViewModel).running.value = false
            }
            1 -> {
                (first as U1.o_2).b().b(second as T1.j_2)
                (third as androidx.compose.runtime.snapshots.SnapshotStateList<Any?>).remove(second)
            }
            2 -> {
                (first as () -> Unit)()
                (second as LifecycleOwner).lifecycle.removeObserver(third as T1.l_2)
            }
            3 -> {
                (second as i0.e).a.let { entries ->
                    val entry = first as i0.d
                    // When the flag is set, an empty snapshot removes the key instead of storing
                    // an empty value.
                    if (entry.b) {
                        val snap = entry.c.d()
                        if (snap.isEmpty()) {
                            entries.remove(entry.a)
                        } else {
                            entries.put(entry.a, snap)
                        }
                    }
                    // The third value is removed in every case, whether or not the snapshot was
                    // stored.
                    second.b.remove(third)
                }
            }
            else -> {
                (first as androidx.compose.runtime.snapshots.SnapshotStateList<Any?>).remove(second)
                (third as x.k_2).d.g(second)
            }
        }
    }
}
