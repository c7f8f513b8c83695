/*
 * Maps each of thirty preset instances to one composable body: invoke switches on the index fixed
 * at construction, treats its first argument as the Compose Composer and its second as an integer
 * of change flags, and then either skips or emits that body. The public static instances are the
 * only ones created here, and they are shared, so the same object can be handed out wherever that
 * content is needed. Every branch has the same shape: cast the arguments, test whether the
 * composer may skip, make one emitting call, and return y_2.a.
 */
package app.sharing;

import androidx.compose.foundation.layout.Y_2;
import androidx.compose.material3.G5_2;
import androidx.compose.material3.a2_2;
import androidx.compose.material3.p5_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.k_2;

import kotlin.jvm.functions.Function2;

import K4.y_2;
import T3.w0_2;
import androidx.compose.ui.text.font.FontStyle;
import a3.a_2;
import b1.i_2;
import s0.t_2;
import u3.c_2;
import nl.lanlano.whistle.R;

/**
 * Composable content slots; the index selects which content is emitted.
 */
public final class ComposeContentSlot implements Function2 {
    /**
     * Fields are declared out of index order, and only the number passed to the constructor
     * decides the branch, so linkShareMatchcodeLabel, built with 19, reaches case 19 wherever it
     * sits in this list.
     */
    public static final ComposeContentSlot linkShareMatchcodeLabel = new ComposeContentSlot(19);
    public static final ComposeContentSlot linkShareMatchcodeHint = new ComposeContentSlot(20);
    public static final ComposeContentSlot cardTypeNameHint = new ComposeContentSlot(21);
    public static final ComposeContentSlot cardTypeEditIcon = new ComposeContentSlot(22);
    public static final ComposeContentSlot cardTypeNameLabel = new ComposeContentSlot(23);
    public static final ComposeContentSlot emptyPlaceholder = new ComposeContentSlot(24);
    public static final ComposeContentSlot paddedIconEleven = new ComposeContentSlot(25);
    public static final ComposeContentSlot paddedIconTwelve = new ComposeContentSlot(26);
    public static final ComposeContentSlot periodEditIcon = new ComposeContentSlot(27);
    public static final ComposeContentSlot scoreTypeNameHint = new ComposeContentSlot(28);
    public static final ComposeContentSlot scoreTypeNameLabel = new ComposeContentSlot(29);
    /**
     * Cases 6, 7 and 8 make one identical call, and cases 9 to 18 make another, yet each case is
     * separate code, so editing one case changes only the instance built with that number.
     */
    public static final ComposeContentSlot templateSelectionLabel = new ComposeContentSlot(5);
    public static final ComposeContentSlot loadingIndicatorSmall = new ComposeContentSlot(6);
    public static final ComposeContentSlot loadingIndicatorMedium = new ComposeContentSlot(7);
    public static final ComposeContentSlot loadingIndicatorLarge = new ComposeContentSlot(8);
    public static final ComposeContentSlot paddedIconPrimary = new ComposeContentSlot(9);
    public static final ComposeContentSlot paddedIconSecondary = new ComposeContentSlot(10);
    public static final ComposeContentSlot paddedIconTertiary = new ComposeContentSlot(11);
    public static final ComposeContentSlot paddedIconQuaternary = new ComposeContentSlot(12);
    public static final ComposeContentSlot paddedIconQuinary = new ComposeContentSlot(13);
    public static final ComposeContentSlot paddedIconSenary = new ComposeContentSlot(14);
    public static final ComposeContentSlot paddedIconSeptenary = new ComposeContentSlot(15);
    public static final ComposeContentSlot paddedIconOctonary = new ComposeContentSlot(16);
    public static final ComposeContentSlot paddedIconNonary = new ComposeContentSlot(17);
    public static final ComposeContentSlot paddedIconDenary = new ComposeContentSlot(18);
    /**
     * Index 4 goes with notAvailableText and 3 with blankSpacer, and 0 to 2 follow below, so each
     * value from 0 to 29 has exactly one named instance.
     */
    public static final ComposeContentSlot notAvailableText = new ComposeContentSlot(4);
    public static final ComposeContentSlot blankSpacer = new ComposeContentSlot(3);
    public static final ComposeContentSlot backArrowIcon = new ComposeContentSlot(0);
    public static final ComposeContentSlot pullToRefreshTitle = new ComposeContentSlot(1);
    public static final ComposeContentSlot pullToRefreshDescription = new ComposeContentSlot(2);
    /**
     * Fixed at construction and read only by the switch in invoke; any value outside 0 to 28,
     * including the 29 used by scoreTypeNameLabel, falls to the default branch.
     */
    public final int index;

    /**
     * Accepts any int without checks; an instance built with a value outside 0 to 29 still works
     * but emits the same body as index 29, because it reaches the default branch.
     */
    public ComposeContentSlot(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only this.index chooses the branch, so the arguments never change which content is
        // emitted; they decide only whether it is emitted or skipped.
        switch (this.index) {
            case 0: {
                Composer composer = (Composer) obj;
                // When the lowest two bits of the flags equal 2 and the composer reports that it
                // is skipping, skipToGroupEnd leaves what the previous composition emitted for
                // this group in place instead of emitting again. For example, flags 6 give 6 & 3 =
                // 2 and may skip, while flags 1 or 3 give 1 or 3 and always emit. Every case below
                // opens with the same test.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Differs from the icon calls in cases 22 and 27 by using a_2.q() instead of
                    // a_2.s(), by passing t_2.e as the fourth argument, and by its trailing flags
                    // 3072 and 4.
                    a2_2.b(a_2.q(), c_2.J(R.string.mobile_camera_scan_back_arrow, composer), null, t_2.e, composer, 3072, 4);
                }
                // Each branch returns y_2.a, so callers get the same value whether the content was
                // emitted or skipped.
                return y_2.a;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Cases 1 and 2 differ only in the string resource; both pass 18 through
                    // t3.c_2.t as the fourth argument and use the same trailing flags, so to keep
                    // the two in step, a change to either must be made in both cases.
                    G5_2.b(c_2.J(R.string.mobile_history_tooltip_pull_to_refresh_title, composer), null, 0L, t3.c_2.t(18), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                }
                return y_2.a;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    G5_2.b(c_2.J(R.string.mobile_history_tooltip_pull_to_refresh_description, composer), null, 0L, t3.c_2.t(18), null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                }
                return y_2.a;
            }
            case 3: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Passes a single space instead of a resource string, so this slot emits a
                    // one-character blank text rather than nothing; its Y_2.e and b1.i_2.i_2(3)
                    // arguments and its trailing flags 54 and 130556 set it apart from every other
                    // text case.
                    G5_2.b(" ", Y_2.e(k_2.V, 1.0f), 0L, 0L, null, null, null, 0L, b1.i_2.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 54, 0, 130556);
                }
                return y_2.a;
            }
            case 4: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The label and the style are both built before the single emitting call. The
                    // style takes t3.c_2.t(18) as its second argument and zeros and nulls
                    // everywhere else.
                    String notAvailableText = c_2.J(R.string.mobile_match_templateselection_not_available, composer);
                    androidx.compose.ui.text.TextStyle notAvailableTextStyle = androidx.compose.ui.text.J_2Kt.J_2(0L, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213);

                    // Reads the entry at index 1 of FontStyle.Companion.values() on every
                    // composition, and List.get throws IndexOutOfBoundsException if that list has
                    // fewer than two entries. The style built above goes in as the sixteenth
                    // argument, whereas cases 1 and 2 pass the value from t3.c_2.t(18) directly as
                    // the fourth.
                    G5_2.b(notAvailableText, null, 0L, 0L, FontStyle.Companion.values().get(1), null, null, 0L, null, 0L, 0, false, 0, 0, null, notAvailableTextStyle, composer, 0, 1572864, 65518);
                }
                return y_2.a;
            }
            case 5: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Cases 5, 19, 20, 21, 23, 28 and the default pass only a string resource,
                    // with every other argument zero or null and the same trailing flags 0, 0 and
                    // 131070, so they differ only in which text id they pass.
                    G5_2.b(c_2.J(R.string.mobile_match_templateselection_label, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return y_2.a;
            }
            case 6: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Indexes 6, 7 and 8 all reach this same call with identical arguments, so the
                    // three instances emit the same content despite their separate names; changing
                    // one case leaves the other two unchanged.
                    androidx.compose.material3.J_2.a.a(null, 0, 0, null, 0L, composer, 196608);
                }
                return y_2.a;
            }
            case 7: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.material3.J_2.a.a(null, 0, 0, null, 0L, composer, 196608);
                }
                return y_2.a;
            }
            case 8: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.material3.J_2.a.a(null, 0, 0, null, 0L, composer, 196608);
                }
                return y_2.a;
            }
            case 9: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The same call appears for indexes 9 to 18, 25 and 26, each with w0_2.i(),
                    // Y_2.q(k_2.V, p5_2.a) and flags 48 and 8, so twelve instances emit identical
                    // content.
                    a2_2.b(w0_2.i(), null, Y_2.q(k_2.V, p5_2.a), 0, composer, 48, 8);
                }
                return y_2.a;
            }
            case 10: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    a2_2.b(w0_2.i(), null, Y_2.q(k_2.V, p5_2.a), 0, composer, 48, 8);
                }
                return y_2.a;
            }
            case 11: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    a2_2.b(w0_2.i(), null, Y_2.q(k_2.V, p5_2.a), 0, composer, 48, 8);
                }
                return y_2.a;
            }
            case 12: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    a2_2.b(w0_2.i(), null, Y_2.q(k_2.V, p5_2.a), 0, composer, 48, 8);
                }
                return y_2.a;
            }
            case 13: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    a2_2.b(w0_2.i(), null, Y_2.q(k_2.V, p5_2.a), 0, composer, 48, 8);
                }
                return y_2.a;
            }
            case 14: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    a2_2.b(w0_2.i(), null, Y_2.q(k_2.V, p5_2.a), 0, composer, 48, 8);
                }
                return y_2.a;
            }
            case 15: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    a2_2.b(w0_2.i(), null, Y_2.q(k_2.V, p5_2.a), 0, composer, 48, 8);
                }
                return y_2.a;
            }
            case 16: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    a2_2.b(w0_2.i(), null, Y_2.q(k_2.V, p5_2.a), 0, composer, 48, 8);
                }
                return y_2.a;
            }
            case 17: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    a2_2.b(w0_2.i(), null, Y_2.q(k_2.V, p5_2.a), 0, composer, 48, 8);
                }
                return y_2.a;
            }
            case 18: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    a2_2.b(w0_2.i(), null, Y_2.q(k_2.V, p5_2.a), 0, composer, 48, 8);
                }
                return y_2.a;
            }
            case 19: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    G5_2.b(c_2.J(R.string.mobile_linkshare_link_matchcode, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return y_2.a;
            }
            case 20: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    G5_2.b(c_2.J(R.string.mobile_linkshare_link_matchcode_hint, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return y_2.a;
            }
            case 21: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    G5_2.b(c_2.J(R.string.mobile_templates_cardtypes_edit_cardtype_name_hint, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return y_2.a;
            }
            case 22: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Cases 22 and 27 share this shape and differ only in the string resource
                    // passed as the second argument.
                    a2_2.b(a_2.s(), c_2.J(R.string.mobile_templates_cardtypes_edit_cardtype, composer), null, 0, composer, 0, 12);
                }
                return y_2.a;
            }
            case 23: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    G5_2.b(c_2.J(R.string.mobile_templates_cardtypes_edit_cardtype_name_label, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return y_2.a;
            }
            case 24: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Index 24 is the only case that calls another composable from this package,
                    // passing it the composer and 0, so whatever TemplateExplainer emits appears
                    // in this slot.
                    TemplateExplainerKt.TemplateExplainer(composer, 0);
                }
                return y_2.a;
            }
            case 25: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    a2_2.b(w0_2.i(), null, Y_2.q(k_2.V, p5_2.a), 0, composer, 48, 8);
                }
                return y_2.a;
            }
            case 26: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    a2_2.b(w0_2.i(), null, Y_2.q(k_2.V, p5_2.a), 0, composer, 48, 8);
                }
                return y_2.a;
            }
            case 27: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    a2_2.b(a_2.s(), c_2.J(R.string.mobile_templates_periods_period_edit_period_icon, composer), null, 0, composer, 0, 12);
                }
                return y_2.a;
            }
            case 28: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    G5_2.b(c_2.J(R.string.mobile_templates_scoretypes_edit_scoretype_name_hint, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return y_2.a;
            }
            // Reached by index 29 and by any index not listed above, such as a negative value or
            // 30, so an out-of-range constructor argument shows the score-type name label without
            // any error.
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    G5_2.b(c_2.J(R.string.mobile_templates_scoretypes_edit_scoretype_name_label, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return y_2.a;
            }
        }
    }
}
