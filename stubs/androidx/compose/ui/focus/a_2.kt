// R8's short name for the focus modifiers (focusRequester, onFocusChanged), handing on to them.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

object a_2 {
    /** Modifier.focusRequester(focusRequester). */
    @JvmStatic
    fun a(modifier: Modifier, focusRequester: FocusRequester): Modifier = modifier.focusRequester(focusRequester)

    /** Modifier.onFocusChanged(onFocusChanged). */
    @JvmStatic
    fun b(modifier: Modifier, onFocusChanged: Function1<*, *>): Modifier {
        @Suppress("UNCHECKED_CAST")
        val block = onFocusChanged as (FocusState) -> Unit
        return modifier.onFocusChanged(block)
    }
}
