// The inlined weight modifier of a Row or Column (foundation-layout's internal LayoutWeightElement), handing on to the public RowScope.weight.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier

/** LayoutWeightElement(weight, fill): Modifier.weight(weight, fill) on its own, as `modifier.then(...)` chains it. */
fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = with(X_2.a) { Modifier.weight(weight, fill) }
