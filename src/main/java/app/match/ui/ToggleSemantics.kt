/*
 * Builds a semantics block that reports a localized on or off state for a toggle, reading the
 * shared selection index when semantics are computed. Even variants say on when selection is 0,
 * and odd variants say on when it is 1. The resolved text and the semantics receiver are passed to
 * Q0.s_2.f.
 */
package app.match.ui

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import nl.lanlano.whistle.R

class ToggleSemantics(
    private val context: Context,
    private val selection: MutableIntState,
    private val variant: Int
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
         // Variants 2 and 4 repeat variant 0, and variant 3 repeats variant 1.
         when (variant) {
             0 -> {
                 // Selection 0 reports generic_on, and 1 or any other value reports generic_off.
                 Q0.s_2.f(
                     semantics, context.getString(
                         if (selection.intValue == 0) {
                             R.string.generic_on
                         } else {
                             R.string.generic_off
                         }
                     )
                 );
             } 1 -> {
                 // This is the opposite of variant 0: selection 1 gives generic_on, and any other
                 // value, including 0, gives generic_off.
                 Q0.s_2.f(
                     semantics, context.getString(
                         if (selection.intValue == 1) {
                             R.string.generic_on
                         } else {
                             R.string.generic_off
                         }
                     )
                 );
             } 2 -> {
                 Q0.s_2.f(
                     semantics, context.getString(
                         if (selection.intValue == 0) {
                             R.string.generic_on
                         } else {
                             R.string.generic_off
                         }
                     )
                 );
             } 3 -> {
                 Q0.s_2.f(
                     semantics, context.getString(
                         if (selection.intValue == 1) {
                             R.string.generic_on
                         } else {
                             R.string.generic_off
                         }
                     )
                 );
             } 4 -> {
                 Q0.s_2.f(
                     semantics, context.getString(
                         if (selection.intValue == 0) {
                             R.string.generic_on
                         } else {
                             R.string.generic_off
                         }
                     )
                 );
             } else -> {
                 // Any variant outside 0 to 4 lands here and uses the odd-variant rule, where
                 // selection 1 means on.
                 Q0.s_2.f(
                     semantics, context.getString(
                         if (selection.intValue == 1) {
                             R.string.generic_on
                         } else {
                             R.string.generic_off
                         }
                     )
                 );
             }
         }
    }
}
