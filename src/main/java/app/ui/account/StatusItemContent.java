/*
 * Composes one lazy list item showing a status message as a single text line inside a row node.
 * The message is chosen from the integer held by statusState. Because that value is read during
 * composition, a change to it makes this item recompose with the matching text. Composition is
 * skipped when the change bits allow it.
 */
package app.ui.account;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.G5_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class StatusItemContent implements Function3<LazyItemScope, Composer, Integer, Unit> {
    public final MutableIntState statusState;

    public StatusItemContent(MutableIntState mutableIntState) {
        this.statusState = mutableIntState;
    }

    @Override
    public final Unit invoke(LazyItemScope item, Composer composer, Integer num) {
        int changed = num.intValue();
        // Skips only when bit 0 of changed is clear, bit 4 is set and the composer allows
        // skipping; for example, 16 may skip and 17 never does.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier.Companion companion = Modifier.Companion;
            // The row modifier chains a factor of 1.0 with further size and padding values of 40,
            // 8 and 16.
            Modifier modifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.Y_2.b(androidx.compose.foundation.layout.Y_2.e(companion,
                    1.0F), 0.0F, 40, 1), 0.0F, 8, 1), 16, 0.0F, 2);
            // Row layout node holding the status text
            androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.V_2.b(androidx.compose.foundation.layout.k_2.a,
                    androidx.compose.ui.b_2.j, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = l0.d.c(composer, modifier);
            kotlin.jvm.functions.Function0 nodeFactory = K0.h.b;
            // Throws before any node is started when there is no applier.
            if (composer.getApplier() == null) {
                Z.e.A();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Z.e.M(composer, measurePolicy, K0.h.e);
            Z.e.M(composer, localMap, K0.h.d);
            kotlin.jvm.functions.Function2 setKeyHash = K0.h.f;
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                x.a_2.p(keyHash, composer, keyHash, setKeyHash);
            }
            Z.e.M(composer, materialized, K0.h.c);
            // Values 0 to 3 pick status_0 to status_3, and every other value falls through to
            // status_4. For example, 2 gives status_2, while 7 or -1 gives status_4.
            int status = statusState.getIntValue();
            String statusText = u3.c_2.J(status != 0
                    ? status != 1
                    ? status != 2
                    ? status != 3 ? nl.lanlano.whistle.R.string.mobile_account_tv_settings_status_4
                    : nl.lanlano.whistle.R.string.mobile_account_tv_settings_status_3
                    : nl.lanlano.whistle.R.string.mobile_account_tv_settings_status_2
                    : nl.lanlano.whistle.R.string.mobile_account_tv_settings_status_1
                    : nl.lanlano.whistle.R.string.mobile_account_tv_settings_status_0, composer);
            long fontSize = t3.c_2.t(16);
            androidx.compose.ui.text.TextStyle textStyle;
            // The style is built with the 16 size value and the second entry of
            // FontStyle.values().
            textStyle = androidx.compose.ui.text.J_2Kt.J_2(0L, fontSize, null, androidx.compose.ui.text.font.FontStyle.Companion.values().get(1), null, 0L, 0, 0L, null, null, 0, 16777205);
            G5_2.b(statusText, androidx.compose.foundation.layout.Y_2.e(companion, 1.0F), 0L, 0L, null, null, null, 0L, b1.i_2.i_2(2),
                    0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65020);
            // Closes the row node; the text above is its only child.
            composer.endNode();
        }
        return Unit.INSTANCE;
    }
}
