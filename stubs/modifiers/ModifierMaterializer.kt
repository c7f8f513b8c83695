// The decompiler's name modifiers.ModifierMaterializer for androidx.compose.ui.ComposedModifierKt.materializeModifier, handing on to it.
package modifiers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ModifierMaterializer {
    /** materializeModifier(composer, modifier) */
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = l0.d.c(composer, modifier)
}
