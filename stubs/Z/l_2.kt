// R8's short name for androidx.compose.runtime.Composer.Companion, handing on to it.
package Z

import androidx.compose.runtime.Composer

object l_2 {
    /** Composer.Empty */
    @JvmField
    val a: Any = Composer.Empty
}
