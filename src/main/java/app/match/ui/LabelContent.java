/*
 * Collects eighteen fixed pieces of Compose content behind one Function2 class. Each shared static
 * instance carries a caseIndex, and invoke switches on it, taking the composer from the first
 * argument and int flags from the second. Seventeen branches pass a string to G5_2.b, and all but
 * one get that string from u3.c_2.J with an R.string id. Case 9 calls a2_2.b instead. Instances
 * hold no mutable state, so one object can be handed to any number of callers.
 */
package app.match.ui;

import androidx.compose.material3.G5_2;
import androidx.compose.material3.a2_2;
import androidx.compose.material3.p5_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.J_2Kt;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

import K4.y_2;
import T3.w0_2;
import androidx.compose.ui.text.font.FontStyle;

public final class LabelContent implements Function2 {
    /**
     * Each shared instance fixes one caseIndex, and the eighteen indices cover 0 through 17 once
     * each. Index 17, used by homeTeamLabelText, has no case of its own, so it runs the default
     * branch.
     */
    public static final LabelContent awayTeamLabelText = new LabelContent(16);
    public static final LabelContent awayTeamHintText = new LabelContent(13);
    public static final LabelContent emptyText = new LabelContent(2);
    public static final LabelContent foulLabelText = new LabelContent(1);
    public static final LabelContent homeTeamLabelText = new LabelContent(17);
    public static final LabelContent homeTeamHintText = new LabelContent(15);
    public static final LabelContent iconContent = new LabelContent(9);
    public static final LabelContent linkShareHintText = new LabelContent(5);
    public static final LabelContent matchCodeLabelText = new LabelContent(4);
    public static final LabelContent matchCodeTitleText = new LabelContent(12);
    public static final LabelContent noClubsText = new LabelContent(14);
    public static final LabelContent pin1HintText = new LabelContent(10);
    public static final LabelContent pin1LabelText = new LabelContent(3);
    public static final LabelContent pin2HintText = new LabelContent(0);
    public static final LabelContent playerLabelText = new LabelContent(11);
    public static final LabelContent resetMatchTitleText = new LabelContent(7);
    public static final LabelContent templateNameHintText = new LabelContent(6);
    public static final LabelContent templateNameLabelText = new LabelContent(8);
    public final int caseIndex;

    /**
     * Public, so callers may create more instances. A new instance with an existing index behaves
     * exactly like the shared one, and an unmatched index does not fail but takes the default
     * branch.
     */
    public LabelContent(int i) {
        this.caseIndex = i;
    }

    // Composes a fixed label; skipped when the composer reports nothing changed.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts obj to Composer and obj2 to Number, then tests the low two bits of
        // the flags. For flags 2, 2 & 3 is 2, so if the composer is skipping, the branch calls
        // skipToGroupEnd and emits nothing new. Flags 0, 1 or 3 always run the body. An argument
        // of the wrong type throws ClassCastException.
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Styled hint shape: a J_2Kt.J_2 value built with t3.c_2.t(16) goes in the
                    // slot where plain labels pass null, and the trailing ints are 0, 1572864,
                    // 65534 instead of 0, 0, 131070. Cases 10, 13 and 15 repeat this call with
                    // other ids.
                    G5_2.b(u3.c_2.J(nl.lanlano.whistle.R.string.mobile_account_tv_settings_protect_with_pin_newpindialog_pin2_hint, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2Kt.J_2(0L, t3.c_2.t(16), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer, 0, 1572864, 65534);
                } else {
                    composer.skipToGroupEnd();
                }
                // Every branch returns y_2.a whether it composed or skipped, so the caller cannot
                // tell the two apart from the result.
                return y_2.a;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Plain label shape: only the string argument varies, every other slot is
                    // null, 0, 0L or false, and the trailing ints are 0, 0, 131070. Cases 3 to 8,
                    // 11, 12, 16 and the default branch make the same call.
                    G5_2.b(u3.c_2.J(nl.lanlano.whistle.R.string.mobile_cards_carddetails_foul_label, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return y_2.a;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The only branch that passes a literal string instead of a u3.c_2.J lookup.
                    // Its first trailing int is 6 rather than 0; otherwise it matches the styled
                    // shape of case 0.
                    G5_2.b("", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2Kt.J_2(0L, t3.c_2.t(16), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer, 6, 1572864, 65534);
                } else {
                    composer.skipToGroupEnd();
                }
                return y_2.a;
            }
            case 3: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The pin1 label uses the plain shape, while its hint in case 10 uses the
                    // styled one. The team fields split the same way: 16 and the default branch
                    // are plain, while 13 and 15 are styled.
                    G5_2.b(u3.c_2.J(nl.lanlano.whistle.R.string.mobile_account_tv_settings_protect_with_pin_newpindialog_pin1_label, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return y_2.a;
            }
            case 4: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    G5_2.b(u3.c_2.J(nl.lanlano.whistle.R.string.mobile_account_tv_detail_matchcode_dialog_matchcode_label, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return y_2.a;
            }
            case 5: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    G5_2.b(u3.c_2.J(nl.lanlano.whistle.R.string.mobile_linkshare_linktv_enterpin_hint, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return y_2.a;
            }
            case 6: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    G5_2.b(u3.c_2.J(nl.lanlano.whistle.R.string.mobile_template_template_name_edit_hint, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return y_2.a;
            }
            case 7: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    G5_2.b(u3.c_2.J(nl.lanlano.whistle.R.string.mobile_match_resetmatch_title, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return y_2.a;
            }
            case 8: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    G5_2.b(u3.c_2.J(nl.lanlano.whistle.R.string.mobile_template_template_name_edit_label, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return y_2.a;
            }
            case 9: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // The only branch without G5_2.b. It passes w0_2.i() and the result of Y_2.q
                    // applied to k_2.V and p5_2.a to a2_2.b with trailing ints 48 and 8, and it
                    // reads no string id.
                    a2_2.b(w0_2.i(), null, androidx.compose.foundation.layout.Y_2.q(androidx.compose.ui.k_2.V, p5_2.a), 0L, composer, 48, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return y_2.a;
            }
            case 10: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Same styled call as case 0; the two differ only in the pin hint id they
                    // pass.
                    G5_2.b(u3.c_2.J(nl.lanlano.whistle.R.string.mobile_account_tv_settings_protect_with_pin_newpindialog_pin1_hint, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2Kt.J_2(0L, t3.c_2.t(16), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer, 0, 1572864, 65534);
                } else {
                    composer.skipToGroupEnd();
                }
                return y_2.a;
            }
            case 11: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    G5_2.b(u3.c_2.J(nl.lanlano.whistle.R.string.mobile_match_scoredetails_player, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return y_2.a;
            }
            case 12: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    G5_2.b(u3.c_2.J(nl.lanlano.whistle.R.string.mobile_account_tv_detail_matchcode_dialog_title, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return y_2.a;
            }
            case 13: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Styled like case 0; case 15 below makes the identical call with the home
                    // team hint id.
                    G5_2.b(u3.c_2.J(nl.lanlano.whistle.R.string.mobile_match_teams_away_team_hint, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2Kt.J_2(0L, t3.c_2.t(16), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer, 0, 1572864, 65534);
                } else {
                    composer.skipToGroupEnd();
                }
                return y_2.a;
            }
            case 14: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Differs from every other branch: the fifth argument is the second entry of
                    // FontStyle.Companion.values(), the J_2Kt.J_2 value uses t3.c_2.t(18) instead
                    // of 16, and the last int is 65518 instead of 65534.
                    G5_2.b(u3.c_2.J(nl.lanlano.whistle.R.string.mobile_match_teams_club_no_clubs, composer), null, 0L, 0L, FontStyle.Companion.values().get(1), null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2Kt.J_2(0L, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer, 0, 1572864, 65518);
                } else {
                    composer.skipToGroupEnd();
                }
                return y_2.a;
            }
            case 15: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    G5_2.b(u3.c_2.J(nl.lanlano.whistle.R.string.mobile_match_teams_home_team_hint, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, J_2Kt.J_2(0L, t3.c_2.t(16), null, null, null, 0L, 0, 0L, null, null, 0, 16777213), composer, 0, 1572864, 65534);
                } else {
                    composer.skipToGroupEnd();
                }
                return y_2.a;
            }
            case 16: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    G5_2.b(u3.c_2.J(nl.lanlano.whistle.R.string.mobile_match_teams_away_team_label, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return y_2.a;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Reached by homeTeamLabelText and by any caseIndex outside 0 to 16, including
                    // negatives. It makes the plain label call with the home team label id.
                    G5_2.b(u3.c_2.J(nl.lanlano.whistle.R.string.mobile_match_teams_home_team_label, composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return y_2.a;
            }
        }
    }
}
