// R8's short name for androidx.compose.ui.ComposedModifierKt (materializeModifier), handing on to it.
package l0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class d {
    /** materializeModifier(composer, modifier) */
    public static Modifier c(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
