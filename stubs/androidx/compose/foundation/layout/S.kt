// R8's short name for androidx.compose.foundation.layout.PaddingValues, handing on to it.
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

typealias S = PaddingValues

/** PaddingValues(start, top, end, bottom). */
fun S(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))
