package app.ui.account

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

/**
 * DisposableAction's kinds 1-3 and its other kinds, split off from DisposableAction.kt: R8 merged
 * into that one DisposableEffectResult the onDispose bodies of the served libraries' own effects,
 * built on their internal or private members: 1 navigation-compose's DialogHost (U1.o_2 DialogNavigator,
 * its navigator state's markTransitionComplete; T1.j_2 NavBackStackEntry), 2 material3's
 * AccessibilityServiceStateProvider ObserveState (T1.l_2 its lifecycle observer), 3 runtime-saveable's
 * SaveableStateHolderImpl (i0.e, with i0.d its RegistryHolder.saveTo) and the others AnimatedContent
 * (x.k_2 AnimatedContentTransitionScopeImpl, d its targetSizeMap). Nothing in the tree builds them.
 */
class DisposableActionRest(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : androidx.compose.runtime.DisposableEffectResult {

    override fun dispose () {
        when (kind) {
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
