/*
 * Composable content callback that draws the ic_card drawable through a2_2.a, using the stored
 * content description and a colour value chosen by tinted.
 */
package app.navigation;

import androidx.compose.material3.a2_2;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class IconContent implements Function2 {
    public final String contentDescription;
    /**
     * False uses s0.t_2.b as it is; true uses the value returned by s0.t_2.b(0.38f, ...).
     */
    public final boolean tinted;

    public IconContent(final String acontentDescription, final boolean atinted) {
        this.contentDescription = acontentDescription;
        this.tinted = atinted;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        // When the low two bits of the changed flags equal 2 and the composer allows skipping,
        // nothing is drawn. For example, a flags value of 6 has low bits 2 and may skip, while 7
        // has low bits 3 and always draws.
        if ((((Number)o2).intValue() & 0x3) == 0x2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            final androidx.compose.ui.graphics.painter.Painter painterResource = PainterResources_androidKt.painterResource(nl.lanlano.whistle.R.drawable.ic_card, composer, 6);
            long n;
            if (!this.tinted) {
                n = s0.t_2.b;
            }
            else {
                // Same colour at reduced alpha
                n = s0.t_2.b(0.38f, s0.t_2.b);
            }
            a2_2.a(painterResource, this.contentDescription, null, n, composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
