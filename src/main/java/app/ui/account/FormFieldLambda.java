/*
 * Emits one fixed element per instance, picked by kind: a text built from a string resource, a
 * blank text with a fixed style, or one of two calls with fixed arguments into
 * androidx.compose.material3 classes. Kind is the only state, so the 30 static instances, one each
 * for kinds 0 to 29, reach every branch. Each branch tests the two low bits of the int argument
 * and skips its group when they equal 2 and the composer is skipping; all branches return the same
 * K4.y_2.a.
 */
package app.ui.account;

import androidx.compose.material3.G5_2;
import androidx.compose.material3.p5_2;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import nl.lanlano.whistle.R;

/**
 * Holds nothing but kind, so the shared constants can be reused by any number of callers without
 * one call affecting another.
 */
public final class FormFieldLambda implements Function2 {
    /**
     * Values 0 to 28 each have their own case in invoke(); 29 and every other value, negatives
     * included, reach the default branch.
     */
    public final int kind;

    /**
     * Built once when the class loads, in the same order as the cases, so each constant's argument
     * is its case number.
     */
    public static final FormFieldLambda firstNameLabel = new FormFieldLambda(0);
    public static final FormFieldLambda sportUnavailableText = new FormFieldLambda(1);
    public static final FormFieldLambda lastNameLabel = new FormFieldLambda(2);
    public static final FormFieldLambda sportLabel = new FormFieldLambda(3);
    public static final FormFieldLambda sportDivider = new FormFieldLambda(4);
    /**
     * Kinds 5, 26 and 28, the three emptyText constants, run identical code, as do kinds 1 and 8.
     */
    public static final FormFieldLambda emptyTextA = new FormFieldLambda(5);
    public static final FormFieldLambda roleLabel = new FormFieldLambda(6);
    public static final FormFieldLambda roleDivider = new FormFieldLambda(7);
    public static final FormFieldLambda roleUnavailableText = new FormFieldLambda(8);
    public static final FormFieldLambda cityLabel = new FormFieldLambda(9);
    public static final FormFieldLambda cityDivider = new FormFieldLambda(10);
    public static final FormFieldLambda spacerA = new FormFieldLambda(11);
    public static final FormFieldLambda spacerB = new FormFieldLambda(12);
    public static final FormFieldLambda spacerC = new FormFieldLambda(13);
    public static final FormFieldLambda spacerD = new FormFieldLambda(14);
    public static final FormFieldLambda spacerE = new FormFieldLambda(15);
    public static final FormFieldLambda spacerF = new FormFieldLambda(16);
    public static final FormFieldLambda spacerG = new FormFieldLambda(17);
    public static final FormFieldLambda spacerH = new FormFieldLambda(18);
    public static final FormFieldLambda spacerI = new FormFieldLambda(19);
    public static final FormFieldLambda spacerJ = new FormFieldLambda(20);
    public static final FormFieldLambda spacerK = new FormFieldLambda(21);
    public static final FormFieldLambda spacerL = new FormFieldLambda(22);
    public static final FormFieldLambda spacerM = new FormFieldLambda(23);
    public static final FormFieldLambda spacerN = new FormFieldLambda(24);
    public static final FormFieldLambda spacerO = new FormFieldLambda(25);
    public static final FormFieldLambda emptyTextB = new FormFieldLambda(26);
    public static final FormFieldLambda passwordLabel = new FormFieldLambda(27);
    public static final FormFieldLambda emptyTextC = new FormFieldLambda(28);
    public static final FormFieldLambda emailLabel = new FormFieldLambda(29);

    /**
     * A new instance made here behaves exactly like the constant with the same kind, since
     * invoke() reads nothing else.
     */
    public FormFieldLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                // The cast happens before the skip test, so even a call that ends up skipped needs
                // a real Composer.
                Composer composer = (Composer) first;
                // Only the two lowest bits of second are tested. For 6, 6 & 3 is 2, so when the
                // composer reports skipping, skipToGroupEnd() jumps past this group and no text
                // call is made. For 7, 7 & 3 is 3, so the text is always emitted.
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The resource id goes through u3.c_2.J together with the composer, and the
                    // other arguments are null, zero or false, ending 0, 0, 131070. Kinds 2, 3, 6,
                    // 9, 27 and the default branch repeat this exact shape with their own
                    // resource.
                    G5_2.b(u3.c_2.J(R.string.mobile_account_profile_editpersonaldata_first_name, composer),
                            null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                            0, 131070);
                }
                return K4.y_2.a;
            }
            // Kind 1, sportUnavailableText, reads a separate not-available resource for sport
            // selection rather than the label used by kind 3.
            case 1: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String label = u3.c_2.J(
                            R.string.mobile_account_profile_editpersonaldata_sport_question_sportselection_not_available,
                            composer);
                    // The style comes from t3.c_2.t(18) with 16777213 last; the blank-text kinds
                    // 5, 26 and 28 build the same shape with t3.c_2.t(16) instead.
                    androidx.compose.ui.text.TextStyle textStyle = androidx.compose.ui.text.J_2Kt.J_2(0L, t3.c_2.t(18), null, null, null,
                            0L, 0, 0L, null, null, 0, 16777213);
                    // Unlike the plain labels, this call also passes androidx.compose.ui.text.font.FontStyle.Companion.values().get(1) and the style,
                    // with trailing 0, 1572864, 65518. Kind 8 makes the same call, so keep the two
                    // in step.
                    G5_2.b(label, null, 0L, 0L, androidx.compose.ui.text.font.FontStyle.Companion.values().get(1), null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, textStyle, composer, 0, 1572864, 65518);
                }
                return K4.y_2.a;
            }
            // Kind 2, lastNameLabel, makes the same call as kind 0; only the resource differs.
            case 2: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    G5_2.b(u3.c_2.J(R.string.mobile_account_profile_editpersonaldata_last_name, composer),
                            null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                            0, 131070);
                }
                return K4.y_2.a;
            }
            // Kind 3, sportLabel, reads the sport-selection label resource; kind 1 is the matching
            // not-available text.
            case 3: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    G5_2.b(u3.c_2.J(R.string.mobile_account_profile_editpersonaldata_sport_question_sportselection_label,
                            composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                }
                return K4.y_2.a;
            }
            // Kind 4, sportDivider, calls androidx.compose.material3.J_2.a.a with null and zero
            // arguments and 196608 last; kinds 7 and 15 make the identical call.
            case 4: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.material3.J_2.a.a(null, 0.0F, 0.0F, null, 0L, composer, 196608);
                }
                return K4.y_2.a;
            }
            case 5: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // An empty string is passed directly, so no resource lookup happens. The
                    // trailing 6 differs from the 0 the label kinds pass, and kinds 26 and 28 copy
                    // this call, so change all three together.
                    G5_2.b("", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            androidx.compose.ui.text.J_2Kt.J_2(0L, t3.c_2.t(16), null, null, null, 0L, 0, 0L, null, null, 0,
                                    16777213),
                            composer, 6, 1572864, 65534);
                }
                return K4.y_2.a;
            }
            // Kind 6, roleLabel, mirrors kind 3 for the role-selection resource.
            case 6: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    G5_2.b(u3.c_2.J(R.string.mobile_account_profile_editpersonaldata_role_question_roleselection_label,
                            composer), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                }
                return K4.y_2.a;
            }
            // Kind 7, roleDivider, makes the same J_2.a.a call as kind 4.
            case 7: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.material3.J_2.a.a(null, 0.0F, 0.0F, null, 0L, composer, 196608);
                }
                return K4.y_2.a;
            }
            // Kind 8, roleUnavailableText, is the role counterpart of kind 1.
            case 8: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String label = u3.c_2.J(
                            R.string.mobile_account_profile_editpersonaldata_role_question_roleselection_not_available,
                            composer);
                    // A new style is built on each pass that is not skipped; nothing is cached
                    // between calls.
                    androidx.compose.ui.text.TextStyle textStyle = androidx.compose.ui.text.J_2Kt.J_2(0L, t3.c_2.t(18), null, null, null,
                            0L, 0, 0L, null, null, 0, 16777213);
                    G5_2.b(label, null, 0L, 0L, androidx.compose.ui.text.font.FontStyle.Companion.values().get(1), null, null, 0L, null, 0L, 0, false, 0, 0,
                            null, textStyle, composer, 0, 1572864, 65518);
                }
                return K4.y_2.a;
            }
            // Kind 9, cityLabel, is a plain label like kind 0.
            case 9: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    G5_2.b(u3.c_2.J(R.string.mobile_account_profile_editpersonaldata_city, composer), null,
                            0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            131070);
                }
                return K4.y_2.a;
            }
            case 10: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kind 10, although named cityDivider, does not make the J_2.a.a call of the
                    // other dividers. It calls androidx.compose.material3.a2_2.b with T3.w0_2.i(),
                    // the result of Y_2.q(k_2.V, p5_2.a), 0L and 48, 8, and kinds 11 to 14 and 16
                    // to 25 repeat that call verbatim.
                    androidx.compose.material3.a2_2.b(T3.w0_2.i(), null,
                            androidx.compose.foundation.layout.Y_2.q(androidx.compose.ui.k_2.V, p5_2.a), 0L, composer,
                            48, 8);
                }
                return K4.y_2.a;
            }
            // Kind 11, spacerA, is the first of the spacer constants; its body is the kind 10 call
            // character for character.
            case 11: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // T3.w0_2.i() and Y_2.q(...) are evaluated again on every pass that is not
                    // skipped, since this object keeps no fields for them.
                    androidx.compose.material3.a2_2.b(T3.w0_2.i(), null,
                            androidx.compose.foundation.layout.Y_2.q(androidx.compose.ui.k_2.V, p5_2.a), 0L, composer,
                            48, 8);
                }
                return K4.y_2.a;
            }
            case 12: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kinds 12 and 13 are more verbatim copies; if this call changes, all fifteen
                    // a2_2.b cases need the same edit.
                    androidx.compose.material3.a2_2.b(T3.w0_2.i(), null,
                            androidx.compose.foundation.layout.Y_2.q(androidx.compose.ui.k_2.V, p5_2.a), 0L, composer,
                            48, 8);
                }
                return K4.y_2.a;
            }
            case 13: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.material3.a2_2.b(T3.w0_2.i(), null,
                            androidx.compose.foundation.layout.Y_2.q(androidx.compose.ui.k_2.V, p5_2.a), 0L, composer,
                            48, 8);
                }
                return K4.y_2.a;
            }
            case 14: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kind 14 closes the first run of identical a2_2.b calls; kind 15 after it
                    // breaks the run.
                    androidx.compose.material3.a2_2.b(T3.w0_2.i(), null,
                            androidx.compose.foundation.layout.Y_2.q(androidx.compose.ui.k_2.V, p5_2.a), 0L, composer,
                            48, 8);
                }
                return K4.y_2.a;
            }
            case 15: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kind 15 is held by spacerE, yet it makes the J_2.a.a call of kinds 4 and 7
                    // rather than the a2_2.b call of the other spacer constants. Keep the constant
                    // and this case matched when reordering.
                    androidx.compose.material3.J_2.a.a(null, 0.0F, 0.0F, null, 0L, composer, 196608);
                }
                return K4.y_2.a;
            }
            case 16: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kinds 16 to 25 resume the a2_2.b call; each is a separate case, so editing
                    // one leaves the others as they are.
                    androidx.compose.material3.a2_2.b(T3.w0_2.i(), null,
                            androidx.compose.foundation.layout.Y_2.q(androidx.compose.ui.k_2.V, p5_2.a), 0L, composer,
                            48, 8);
                }
                return K4.y_2.a;
            }
            case 17: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.material3.a2_2.b(T3.w0_2.i(), null,
                            androidx.compose.foundation.layout.Y_2.q(androidx.compose.ui.k_2.V, p5_2.a), 0L, composer,
                            48, 8);
                }
                return K4.y_2.a;
            }
            case 18: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.material3.a2_2.b(T3.w0_2.i(), null,
                            androidx.compose.foundation.layout.Y_2.q(androidx.compose.ui.k_2.V, p5_2.a), 0L, composer,
                            48, 8);
                }
                return K4.y_2.a;
            }
            case 19: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.material3.a2_2.b(T3.w0_2.i(), null,
                            androidx.compose.foundation.layout.Y_2.q(androidx.compose.ui.k_2.V, p5_2.a), 0L, composer,
                            48, 8);
                }
                return K4.y_2.a;
            }
            case 20: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The trailing 48 and 8 are the same in all fifteen copies, so the call shape
                    // stays uniform across both runs.
                    androidx.compose.material3.a2_2.b(T3.w0_2.i(), null,
                            androidx.compose.foundation.layout.Y_2.q(androidx.compose.ui.k_2.V, p5_2.a), 0L, composer,
                            48, 8);
                }
                return K4.y_2.a;
            }
            case 21: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.material3.a2_2.b(T3.w0_2.i(), null,
                            androidx.compose.foundation.layout.Y_2.q(androidx.compose.ui.k_2.V, p5_2.a), 0L, composer,
                            48, 8);
                }
                return K4.y_2.a;
            }
            case 22: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.material3.a2_2.b(T3.w0_2.i(), null,
                            androidx.compose.foundation.layout.Y_2.q(androidx.compose.ui.k_2.V, p5_2.a), 0L, composer,
                            48, 8);
                }
                return K4.y_2.a;
            }
            case 23: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.material3.a2_2.b(T3.w0_2.i(), null,
                            androidx.compose.foundation.layout.Y_2.q(androidx.compose.ui.k_2.V, p5_2.a), 0L, composer,
                            48, 8);
                }
                return K4.y_2.a;
            }
            case 24: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    androidx.compose.material3.a2_2.b(T3.w0_2.i(), null,
                            androidx.compose.foundation.layout.Y_2.q(androidx.compose.ui.k_2.V, p5_2.a), 0L, composer,
                            48, 8);
                }
                return K4.y_2.a;
            }
            case 25: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kind 25, spacerO, is the last copy of the a2_2.b call; the remaining kinds
                    // emit text again.
                    androidx.compose.material3.a2_2.b(T3.w0_2.i(), null,
                            androidx.compose.foundation.layout.Y_2.q(androidx.compose.ui.k_2.V, p5_2.a), 0L, composer,
                            48, 8);
                }
                return K4.y_2.a;
            }
            case 26: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kind 26, emptyTextB, repeats kind 5 exactly, style included.
                    G5_2.b("", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            androidx.compose.ui.text.J_2Kt.J_2(0L, t3.c_2.t(16), null, null, null, 0L, 0, 0L, null, null, 0,
                                    16777213),
                            composer, 6, 1572864, 65534);
                }
                return K4.y_2.a;
            }
            case 27: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kind 27, passwordLabel, reads the sign-in password resource. Together with
                    // the default branch's sign-in email resource, it is one of only two labels
                    // outside the editpersonaldata group.
                    G5_2.b(u3.c_2.J(R.string.mobile_signin_password, composer), null, 0L, 0L, null, null, null,
                            0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return K4.y_2.a;
            }
            case 28: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kind 28, emptyTextC, is the third copy of the kind 5 blank text.
                    G5_2.b("", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            androidx.compose.ui.text.J_2Kt.J_2(0L, t3.c_2.t(16), null, null, null, 0L, 0, 0L, null, null, 0,
                                    16777213),
                            composer, 6, 1572864, 65534);
                }
                return K4.y_2.a;
            }
            // Reached by emailLabel's kind 29 and by any kind outside 0 to 28, so an out-of-range
            // kind shows the email label instead of throwing.
            default: {
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    G5_2.b(u3.c_2.J(R.string.mobile_signin_email, composer), null, 0L, 0L, null, null,
                            null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                // Returned whether the text was emitted or the group skipped, so a caller cannot
                // tell from the result which path ran.
                return K4.y_2.a;
            }
        }
    }
}
