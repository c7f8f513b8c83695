/*
 * Holds every argument of one ComposeUtils.FilledChipButton call. When invoked with a Composer, it
 * makes that call again with the same values and ignores its second argument. Only the change
 * flags are adjusted on the way.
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

public final class OptionItemLambda implements Function2 {
    public final Modifier modifier;
    public final boolean checked;
    public final String label;
    public final Integer iconRes;
    public final ImageVector colors;
    public final String description;
    public final boolean selected;
    public final boolean enabled;
    public final boolean outlined;
    public final boolean compact;
    public final boolean showIcon;
    public final Function0 onClick;
    /**
     * The Compose change-flag words for this parameter list, which is long enough to need two
     * ints.
     */
    public final int changed;
    public final int changedExtra;
    /**
     * Bitmask passed through exactly as captured, with no adjustment.
     */
    public final int defaults;

    public OptionItemLambda(Modifier modifier, boolean checked, String label, Integer iconRes, ImageVector colors,
            String description, boolean selected, boolean enabled, boolean outlined, boolean compact, boolean showIcon,
            Function0 onClick, int changed, int changedExtra, int defaults) {
        this.modifier = modifier;
        this.checked = checked;
        this.label = label;
        this.iconRes = iconRes;
        this.colors = colors;
        this.description = description;
        this.selected = selected;
        this.enabled = enabled;
        this.outlined = outlined;
        this.compact = compact;
        this.showIcon = showIcon;
        this.onClick = onClick;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Bit 0 is set in the first flag word before updateChangedFlags, so 6 becomes 7.
        // changedExtra goes through updateChangedFlags without that OR. Unit is returned whatever
        // FilledChipButton does.
        ComposeUtils.FilledChipButton(this.modifier, this.checked, this.label, this.iconRes, this.colors, this.description, this.selected, this.enabled, this.outlined, this.compact, this.showIcon, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedExtra), this.defaults);
        return Unit.INSTANCE;
    }
}
