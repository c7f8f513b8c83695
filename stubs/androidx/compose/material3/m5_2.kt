// R8's short name for androidx.compose.material3.SwipeToDismissBoxState, handing on to it: the
// type, and its constructor taking the callbacks as compiled code passes them.
package androidx.compose.material3

import androidx.compose.ui.unit.Density

typealias m5_2 = SwipeToDismissBoxState

/** SwipeToDismissBoxState(initialValue, density, confirmValueChange, positionalThreshold). */
@Suppress("UNCHECKED_CAST")
fun m5_2(
    initialValue: SwipeToDismissBoxValue,
    density: Density,
    confirmValueChange: Function1<*, *>,
    positionalThreshold: Function1<*, *>
): SwipeToDismissBoxState = SwipeToDismissBoxState(
    initialValue, density,
    confirmValueChange as (SwipeToDismissBoxValue) -> Boolean,
    positionalThreshold as (Float) -> Float
)
