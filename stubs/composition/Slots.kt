// The decompiler's name composition.Slots for androidx.compose.runtime.Composer.Empty, handing on to it.
package composition

import androidx.compose.runtime.Composer

object Slots {
    /** Composer.Empty */
    @JvmField
    val EMPTY: Any = Composer.Empty
}
