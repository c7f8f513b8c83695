// R8's short names for members of androidx.compose.ui.Modifier, handing on to them.
package androidx.compose.runtime.shortnames

import androidx.compose.ui.Modifier

/** Modifier.then(other) */
fun Modifier.m(other: Modifier): Modifier = then(other)
