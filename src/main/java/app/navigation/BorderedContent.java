/*
 * Two-argument callback that, given a Composer, renders NavigationScreens.fabButton with the
 * enabled flag, selected flag, colour value, label and click handler captured at construction,
 * then returns Unit.
 */
package app.navigation;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class BorderedContent implements Function2 {
    public final boolean enabled;
    public final boolean selected;
    /**
     * Carried as a long and handed to fabButton unchanged.
     */
    public final long containerColor;
    public final String label;
    public final Function0 onClick;

    public BorderedContent(final boolean aenabled, final boolean aselected, final long acontainerColor, final String alabel, final Function0 aonClick, final int n) {
        this.enabled = aenabled;
        this.selected = aselected;
        this.containerColor = acontainerColor;
        this.label = alabel;
        this.onClick = aonClick;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The first argument must be a Composer and the second a Number; any other type fails with
        // ClassCastException before fabButton is reached.
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // The flags passed on are derived from the constant 1 on every call.
        final int updateChangedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0x1);
        final boolean enabled = this.enabled;
        final boolean selected = this.selected;
        final long containerColor = this.containerColor;
        final String label = this.label;
        final Function0 onClick = this.onClick;
        // The captured fields are copied to locals and passed in the order fabButton takes them.
        NavigationScreens.fabButton(enabled, selected, containerColor, label, onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
