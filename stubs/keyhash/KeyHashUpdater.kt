// The decompiler's name keyhash.KeyHashUpdater for the outlined key-hash update of the inlined Layout (Composer.updateRememberedValue and Composer.apply), handing on to them.
package keyhash

import androidx.compose.runtime.Composer

object KeyHashUpdater {
    /** composer.updateRememberedValue(hash); composer.apply(value, block). */
    @JvmStatic
    fun update(hash: Int, composer: Composer, value: Int, block: Function2<*, Int, Unit>) {
        composer.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        composer.apply(value, block as Function2<Any?, Int, Unit>)
    }
}
