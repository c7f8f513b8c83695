/*
 * Builds composable bodies that hand the stored text to G5_2.b, with variant choosing the extra
 * arguments. Variants 1 to 6 and 8 to 12 pass only the text. Variant 0 adds a TextStyle, and
 * variant 7 adds that style plus a Modifier. Variant 13 and default pass 2 in the eleventh
 * argument slot, and default also skips the call when the text is empty. Every body first checks
 * the flags in p1 and skips to its group end when the composer allows.
 */
package app.match.ui;

import androidx.compose.material3.G5_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class StyledTextContent implements Function2 {
    /**
     * Selects the branch in invoke; any value outside 0 to 13 takes the default branch.
     */
    public final int variant;
    /**
     * Passed unchanged as the first argument to G5_2.b; the default branch calls length() on it,
     * so it must be non-null there.
     */
    public final String text;

    public StyledTextContent(String str, int variant) {
        this.variant = variant;
        this.text = str;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Every branch uses the same skip rule: the low two bits of p1 must equal 2, as with flags
        // 2 or 6, and composer.getSkipping() must be true.
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) p0;
                    // Skip the group when nothing changed and the composer may skip
                    if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // The style comes from J_2Kt.J_2 with t3.c_2.t(18) as its second argument
                        // and zero or null elsewhere; it is rebuilt on each composition that is
                        // not skipped.
                        androidx.compose.ui.text.TextStyle style = androidx.compose.ui.text.J_2Kt.J_2(0L, t3.c_2.t(18), null,
                                null, null, 0L, 0, 0L, null, null, 0, 16777213);
                        // Unlike the plain variants, the style fills the slot before composer, and
                        // the trailing integers change from 0, 0, 131070 to 0, 1572864, 65534
                        // along with it; keep them in step if the arguments change.
                        G5_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, style,
                                composer, 0, 1572864, 65534);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) p0;
                    if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Variants 1 to 6 and 8 to 12 all make this same call, leaving every
                        // argument but the text null, zero or false; editing one branch does not
                        // change the others.
                        G5_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                                composer, 0, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) p0;
                    if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        G5_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                                composer, 0, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    Composer composer = (Composer) p0;
                    if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        G5_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                                composer, 0, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    Composer composer = (Composer) p0;
                    if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        G5_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                                composer, 0, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 5:
                {
                    Composer composer = (Composer) p0;
                    if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        G5_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                                composer, 0, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 6:
                {
                    Composer composer = (Composer) p0;
                    if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        G5_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                                composer, 0, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 7:
                {
                    Composer composer = (Composer) p0;
                    if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        androidx.compose.ui.text.TextStyle style = androidx.compose.ui.text.J_2Kt.J_2(0L, t3.c_2.t(18), null,
                                null, null, 0L, 0, 0L, null, null, 0, 16777213);
                        // The result of Y_2.e on k_2.V with 1.0F goes into the second argument
                        // slot. With it, the integer after composer moves from 0 to 48 and the
                        // last one from 65534 to 65532, so these values must change together with
                        // the arguments.
                        Modifier modifier = androidx.compose.foundation.layout.Y_2.e(androidx.compose.ui.k_2.V, 1.0F);
                        G5_2.b(this.text, modifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                                style, composer, 48, 1572864, 65532);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 8:
                {
                    Composer composer = (Composer) p0;
                    if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        G5_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                                composer, 0, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 9:
                {
                    Composer composer = (Composer) p0;
                    if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        G5_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                                composer, 0, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 10:
                {
                    Composer composer = (Composer) p0;
                    if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        G5_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                                composer, 0, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 11:
                {
                    Composer composer = (Composer) p0;
                    if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        G5_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                                composer, 0, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 12:
                {
                    Composer composer = (Composer) p0;
                    if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        G5_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                                composer, 0, 0, 131070);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            case 13:
                {
                    Composer composer = (Composer) p0;
                    if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Differs from the plain call by passing 2 as the eleventh argument and
                        // using the trailing integers 48 and 129022 in place of 0 and 131070.
                        G5_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 0, 0, null, null,
                                composer, 0, 48, 129022);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // Catches 14 and every other value outside 0 to 13.
            default:
                {
                    Composer composer = (Composer) p0;
                    if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else if (this.text.length() > 0) {
                        G5_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 0, 0, null, null,
                                composer, 0, 48, 129022);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
