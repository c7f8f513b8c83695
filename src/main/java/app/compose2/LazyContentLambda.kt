/*
 * Holds every argument of one LazyListLayout.lazyList call and replays that call when invoked with
 * a composer, so the same list can be composed again without its caller. Only the first invoke
 * argument is used, and the second is ignored.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose2

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement.Horizontal
import androidx.compose.foundation.layout.Arrangement.Vertical
import androidx.compose.foundation.layout.S
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * changed and changed1 are saved changed masks from the earlier call, and flags is passed through
 * unchanged as the last argument.
 */
class LazyContentLambda(
    val modifier: Modifier,
    val state: CardsState,
    val paddingValues: S,
    val reverseLayout: Boolean,
    val flingBehavior: FlingBehavior,
    val userScrollEnabled: Boolean,
    val horizontalAlignment: androidx.compose.ui.d,
    val verticalArrangement: Vertical,
    val verticalAlignment: androidx.compose.ui.e,
    val horizontalArrangement: Horizontal,
    val content: Function1<Any?, Unit>,
    val changed: Int,
    val changed1: Int,
    val flags: Int
) : Lambda<Unit>(2), Function2<Any?, Any?, Unit> {
    override operator fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        // Bit 0, the force flag of a Compose changed mask, is ORed into changed before
        // updateChangedFlags so the replayed call does not skip. changed1 is passed without that
        // bit.
        LazyListLayout.lazyList(
            modifier,
            state,
            paddingValues,
            reverseLayout,
            flingBehavior,
            userScrollEnabled,
            horizontalAlignment,
            verticalArrangement,
            verticalAlignment,
            horizontalArrangement,
            content,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            flags
        )
    }
}
