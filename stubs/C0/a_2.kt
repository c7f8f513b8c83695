// R8's short name for androidx.compose.ui.input.key.Key (the key Backspace and key equality, packed), handing on to it.
package C0

import androidx.compose.ui.input.key.Key

object a_2 {
    /** Key.Backspace, packed. */
    @JvmField
    val j: Long = Key.Backspace.keyCode

    /** Key equality on packed keys. */
    @JvmStatic
    fun a(key: Long, other: Long): Boolean = Key(key) == Key(other)
}
