/*
 * Builds a composable body that hands an icon to a2_2.b, with a description and tint that follow
 * two Boolean states. passwordVisible chooses between the hide and show string resources, read
 * through the stored Context. highlighted chooses between two colours from the current
 * ColorScheme. The two variants do the same work and differ only in their group keys, so any
 * variant other than 0 behaves like 0.
 */
package app.match.ui;

import android.content.Context;

import androidx.compose.material3.a2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

public final class VisibilityIconContent implements Function2 {
    public final int variant;
    public final androidx.compose.ui.graphics.vector.ImageVector icon;
    public final Context context;
    /**
     * Must hold a non-null Boolean; its value is unboxed to choose the description, so a null
     * value throws.
     */
    public final MutableState passwordVisible;
    /**
     * Same non-null Boolean rule; true selects d0_2.w and false selects d0_2.q for the tint.
     */
    public final MutableState highlighted;

    public VisibilityIconContent(androidx.compose.ui.graphics.vector.ImageVector icon, Context context, MutableState mutableState, MutableState mutableState2,
            int variant) {
        this.variant = variant;
        this.icon = icon;
        this.context = context;
        this.passwordVisible = mutableState;
        this.highlighted = mutableState2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) p0;
                    if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Reading these states with getValue during composition ties this body to
                        // them, so a change to either state makes it run again with the new
                        // description or tint.
                        boolean visible = (Boolean) this.passwordVisible.getValue();
                        // True yields the hide text and false the show text; once the password is
                        // shown, the description switches to hide.
                        String description = this.context.getString(visible
                                ? nl.lanlano.whistle.R.string.mobile_account_security_password_password_visibility_icon_hide
                                : nl.lanlano.whistle.R.string.mobile_account_security_password_password_visibility_icon_show);
                        long tint;
                        // Pick the tint from the current color scheme
                        if ((Boolean) this.highlighted.getValue()) {
                            // Each branch opens a replace group with its own key, so the composer
                            // keeps the two tint paths apart; the single endReplaceGroup after the
                            // if/else closes whichever group was opened.
                            composer.startReplaceGroup(205984659);
                            tint = androidx.compose.material3.d0_2.w((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.f0_2.a));
                        } else {
                            composer.startReplaceGroup(205985847);
                            tint = androidx.compose.material3.d0_2.q((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.f0_2.a));
                        }
                        composer.endReplaceGroup();
                        a2_2.b(this.icon, description, null, tint, composer, 0, 4);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p0;
                    if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        boolean visible = (Boolean) this.passwordVisible.getValue();
                        String description = this.context.getString(visible
                                ? nl.lanlano.whistle.R.string.mobile_account_security_password_password_visibility_icon_hide
                                : nl.lanlano.whistle.R.string.mobile_account_security_password_password_visibility_icon_show);
                        long tint;
                        if ((Boolean) this.highlighted.getValue()) {
                            // These keys differ from variant 0's, but the two branches here still
                            // need keys distinct from each other.
                            composer.startReplaceGroup(-1924238276);
                            tint = androidx.compose.material3.d0_2.w((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.f0_2.a));
                        } else {
                            composer.startReplaceGroup(-1924237088);
                            tint = androidx.compose.material3.d0_2.q((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.f0_2.a));
                        }
                        composer.endReplaceGroup();
                        a2_2.b(this.icon, description, null, tint, composer, 0, 4);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
