// R8's short name for androidx.compose.material3.TooltipState, handing on to it: the type, and its
// members under the names R8 gave them.
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

import androidx.compose.foundation.MutatePriority

typealias Q5_2 = TooltipState

/** TooltipState.dismiss(). */
fun TooltipState.a() = dismiss()

/** TooltipState.show(mutatePriority). */
suspend fun TooltipState.c(mutatePriority: MutatePriority) = show(mutatePriority)
