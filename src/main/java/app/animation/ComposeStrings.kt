@file:JvmName("AnimationUtils")
@file:JvmMultifileClass

package app.animation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.shortnames.*

// The string helper the screens call (TopBarContent and others), moved from AnimationUtils.kt
// apart from its library-internal pieces.

/** Scoped string resource resolution with composer group */
fun stringResourceScoped(composer: Composer, key: Int, capacity: Int, composer2: Composer): String {
    // The resolve call sits between `H(key)` and `v()`; keep it inside that bracket.
    composer.H(key)
    val resolved = u3.c_2.J(capacity, composer2)
    composer.v()
    return resolved
}
