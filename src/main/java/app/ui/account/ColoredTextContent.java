/*
 * Composable content that passes one stored icon and its content description to a2_2.b, with a
 * long value picked from the current ColorScheme by the selected state: d0_2.w of the scheme when
 * selected holds true, and d0_2.q otherwise. Both kind branches run the same steps and differ only
 * in the replace-group keys they open. The selected state is read during composition, so Compose
 * recomposes this content when that state changes.
 */
package app.ui.account;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.a2_2;
import androidx.compose.material3.d0_2;
import androidx.compose.material3.f0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class ColoredTextContent implements Function2 {
    public final int kind;
    public final ImageVector icon;
    public final String contentDescription;
    /**
     * Must hold a non-null Boolean, because invoke unboxes it without a check.
     */
    public final MutableState selected;

    public ColoredTextContent(ImageVector imageVectorCache, String str, MutableState mutableState, int i) {
        this.kind = i;
        this.icon = imageVectorCache;
        this.contentDescription = str;
        this.selected = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // This is the Compose skip check: when the low two bits of the changed mask equal
                // 2 and the composer may skip, the group's earlier output is kept and nothing is
                // recomputed.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    long j;
                    if (((Boolean) this.selected.getValue()).booleanValue()) {
                        // Each branch opens a replace group with its own key, so a change in
                        // selected swaps groups instead of reusing the other branch's slots.
                        composer.startReplaceGroup(-118365607);
                        j = d0_2.w((ColorScheme) composer.consume(f0_2.a));
                    } else {
                        composer.startReplaceGroup(-118364419);
                        j = d0_2.q((ColorScheme) composer.consume(f0_2.a));
                    }
                    // Closes whichever group was opened above. The start and end calls must stay
                    // paired, and both must come before a2_2.b is called.
                    composer.endReplaceGroup();
                    a2_2.b(this.icon, this.contentDescription, null, j, composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here. Only the group keys differ from case 0.
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    long j;
                    if (((Boolean) this.selected.getValue()).booleanValue()) {
                        composer.startReplaceGroup(-1046543774);
                        j = d0_2.w((ColorScheme) composer.consume(f0_2.a));
                    } else {
                        composer.startReplaceGroup(-1046542586);
                        j = d0_2.q((ColorScheme) composer.consume(f0_2.a));
                    }
                    composer.endReplaceGroup();
                    a2_2.b(this.icon, this.contentDescription, null, j, composer, 0, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
