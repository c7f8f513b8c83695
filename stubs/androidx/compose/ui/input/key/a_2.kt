// R8's short name for the key input modifiers (onKeyEvent), handing on to them.
package androidx.compose.ui.input.key

import androidx.compose.ui.Modifier

object a_2 {
    /** Modifier.onKeyEvent(onKeyEvent). */
    @JvmStatic
    fun a(modifier: Modifier, onKeyEvent: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val block = onKeyEvent as (KeyEvent) -> Boolean
        return modifier.onKeyEvent(block)
    }
}
