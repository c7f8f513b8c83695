// R8's short name for androidx.compose.runtime helpers (Updater.set, Updater.update, invalidApplier, updateChangedFlags, CompositionLocalProvider), handing on to them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package Z

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags

object e {
    /** Updater.set(value, block) on the composer's current node */
    @JvmStatic
    fun <T, V> M(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).set(value, block)

    /** Updater.update(value, block) on the composer's current node */
    @JvmStatic
    fun <T, V> Q(composer: Composer, value: V, block: T.(V) -> Unit) = Updater<T>(composer).update(value, block)

    /** invalidApplier() */
    @JvmStatic
    fun A(): Unit = androidx.compose.runtime.invalidApplier()

    /** updateChangedFlags(flags) */
    @JvmStatic
    fun R(flags: Int): Int = updateChangedFlags(flags)

    /** CompositionLocalProvider(value, content) */
    @JvmStatic
    fun a(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val provider: @Composable () -> Unit = { CompositionLocalProvider(value, content as @Composable () -> Unit) }
        @Suppress("UNCHECKED_CAST")
        (provider as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
