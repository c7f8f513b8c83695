// The decompiler's name keyboard.KeyboardHandlers for androidx.compose.foundation.text.KeyboardActions, handing on to it.
package keyboard

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions

/**
 * KeyboardActions(onDone, onNext) with the callers' default mask in KeyboardActions' parameter
 * order (bit 0 onDone, bit 2 onNext; 59 passes onNext alone, 62 onDone alone). The third action R8
 * kept is passed null with its bit set by every caller, so it is left at its default.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun KeyboardHandlers(onDone: Function1<*, *>?, onNext: Function1<*, *>?, other: Function1<*, *>?, mask: Int): KeyboardActions =
    KeyboardActions(
        onDone = if (mask and 1 != 0) null else onDone as (KeyboardActionScope.() -> Unit)?,
        onNext = if (mask and 4 != 0) null else onNext as (KeyboardActionScope.() -> Unit)?,
    )
