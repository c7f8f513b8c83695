/*
 * Holds every argument of one ComposeUtils.IconChipButton call and repeats that call with the
 * Composer it receives, ignoring its second argument. The stored values are reused as they are;
 * only the flags change.
 */
package app.match.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import app.ui.util.ComposeUtils;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda2 implements Function2 {
    public final Modifier modifier;
    public final Integer iconRes;
    public final ImageVector colors;
    public final String label;
    public final boolean selected;
    public final boolean enabled;
    public final boolean checked;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public SwitchLambda2(Modifier modifier, Integer iconRes, ImageVector colors, String label, boolean selected,
            boolean enabled, boolean checked, Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.iconRes = iconRes;
        this.colors = colors;
        this.label = label;
        this.selected = selected;
        this.enabled = enabled;
        this.checked = checked;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Bit 0 is set in changed before updateChangedFlags, so 4 becomes 5. defaults passes
        // through untouched, and Unit is returned.
        ComposeUtils.IconChipButton(this.modifier, this.iconRes, this.colors, this.label, this.selected, this.enabled, this.checked, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
