/*
 * Provides thirty shared composable bodies, one for each index from 0 to 29, for use wherever a
 * Function2 of Composer and changed flags is expected. invoke picks a case by index, casts the
 * first argument to Composer and the second to Number, and then either skips the group or emits
 * content. Most cases resolve a string resource and hand it to G5_2.b, some with a TextStyle built
 * from a size in sp. Five cases make the same a2_2.b call, and index 4 instead composes
 * WatchSelectionDialog with remembered state and callbacks. Every case returns Unit.
 */
package app.match.ui;

import androidx.compose.foundation.layout.Y_2;
import androidx.compose.material3.G5_2;
import androidx.compose.material3.a2_2;
import androidx.compose.material3.p5_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.k_2;
import androidx.compose.ui.text.J_2Kt;
import androidx.compose.ui.text.TextStyle;


import kotlin.Unit;
import androidx.compose.ui.text.font.FontStyle;
import app.ui.util.ComposeUtils;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable content lambdas (labels, hints, icons), selected by index.
 */
public final class StringResourceLambda implements Function2 {
    /**
     * Each field is one shared instance fixed to its index, and callers pass the field itself as
     * content. The names need not match the output: watchPinDialog, index 4, composes the watch
     * selection dialog, and emptyStyledText, index 9, shows an empty string.
     */
    public static final StringResourceLambda selectDialogLabel = new StringResourceLambda(0);
    public static final StringResourceLambda matchcodeHint = new StringResourceLambda(1);

    /**
     * noTemplatesText (2) and noTemplatesSecond (27) compose the same resource with the same
     * style, so they render identically.
     */
    public static final StringResourceLambda noTemplatesText = new StringResourceLambda(2);


    /**
     * linkTvEnterPinLabel (3) and linkTvEnterPinTitle (5) resolve different resources but share
     * the plain G5_2.b argument set.
     */
    public static final StringResourceLambda linkTvEnterPinLabel = new StringResourceLambda(3);
    public static final StringResourceLambda watchPinDialog = new StringResourceLambda(4);

    public static final StringResourceLambda linkTvEnterPinTitle = new StringResourceLambda(5);
    public static final StringResourceLambda passwordRepeatLabel = new StringResourceLambda(6);
    public static final StringResourceLambda passwordLabel = new StringResourceLambda(7);

    /**
     * iconSlot (8) and iconSlotSecond, Third, Fourth and Fifth (12, 20, 21, 26) all make the same
     * a2_2.b call, so all five fields give the same output.
     */
    public static final StringResourceLambda iconSlot = new StringResourceLambda(8);
    public static final StringResourceLambda emptyStyledText = new StringResourceLambda(9);
    public static final StringResourceLambda playerOutLabel = new StringResourceLambda(10);

    public static final StringResourceLambda newPinDialogTitle = new StringResourceLambda(11);
    public static final StringResourceLambda iconSlotSecond = new StringResourceLambda(12);
    /**
     * scoreTypeLabel (13), scoreTitle (16) and scorePlayerHint (29) are the score texts; only the
     * hint passes a style.
     */
    public static final StringResourceLambda scoreTypeLabel = new StringResourceLambda(13);

    public static final StringResourceLambda substituteTitle = new StringResourceLambda(14);
    /**
     * The hint fields 15, 22, 25 and 29 pass a 16 sp style, while their label counterparts 17, 23
     * and 10 pass none.
     */
    public static final StringResourceLambda cardPlayerLabelHint = new StringResourceLambda(15);
    public static final StringResourceLambda scoreTitle = new StringResourceLambda(16);


    public static final StringResourceLambda cardPlayerLabel = new StringResourceLambda(17);
    /**
     * templateNotAvailable (18) shares the 18 sp style and the FontStyle entry of cases 2 and 27
     * and differs only in its resource.
     */
    public static final StringResourceLambda templateNotAvailable = new StringResourceLambda(18);
    public static final StringResourceLambda newPinSecondLabel = new StringResourceLambda(19);
    public static final StringResourceLambda iconSlotThird = new StringResourceLambda(20);
    public static final StringResourceLambda iconSlotFourth = new StringResourceLambda(21);

    public static final StringResourceLambda playerInHint = new StringResourceLambda(22);
    public static final StringResourceLambda playerInLabel = new StringResourceLambda(23);
    public static final StringResourceLambda genericWarning = new StringResourceLambda(24);

    public static final StringResourceLambda playerOutHint = new StringResourceLambda(25);
    public static final StringResourceLambda iconSlotFifth = new StringResourceLambda(26);
    public static final StringResourceLambda noTemplatesSecond = new StringResourceLambda(27);

    public static final StringResourceLambda shareDialogSelectTitle = new StringResourceLambda(28);
    /**
     * Index 29 has no case of its own, so this field runs the default branch.
     */
    public static final StringResourceLambda scorePlayerHint = new StringResourceLambda(29);

    /**
     * Set at construction and never changed; the values 0 to 28 select the matching case, and any
     * other value, such as 29 or -1, runs default.
     */
    public final int index;

    /**
     * There is no range check: any int is accepted, and one outside 0..28 renders the score player
     * hint of the default branch.
     */
    public StringResourceLambda(int index) {
        this.index = index;
    }

    // Each case skips its content when nothing changed and the composer allows skipping.
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Worked skip test: a p2 of 6 gives 6 & 3 = 2, so the group is skipped if the composer is
        // skipping, while a p2 of 0, 1 or 3 always emits content. A first argument that is not a
        // Composer, or a second that is not a Number, fails with ClassCastException.
        switch (index) {
            case 0: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The resource is resolved through the composer and then passed with the plain
                    // argument set that cases 1, 3, 5, 6, 7, 10, 11, 13, 14, 16, 17, 19, 23, 24
                    // and 28 repeat.
                    G5_2.b(StringResources_androidKt.stringResource(nl.lanlano.whistle.R.string.mobile_linkshare_wizard_share_template_dialog_select_dialog_label,
                            composer, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }

            case 1: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same plain call as case 0; only the resource differs.
                    G5_2.b(StringResources_androidKt.stringResource(nl.lanlano.whistle.R.string.mobile_account_tv_detail_matchcode_dialog_matchcode_hint,
                            composer, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }

            case 2: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String text = StringResources_androidKt.stringResource(nl.lanlano.whistle.R.string.mobile_account_tv_settings_recommended_template_no_templates,
                            composer, 0);
                    // Builds a TextStyle with 18 sp as its second argument; cases 18 and 27 build
                    // the same one.
                    TextStyle style = J_2Kt.J_2(0L, TextUnitKt.getSp(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213);
                    // Passes the second entry of FontStyle.values() along with the style built
                    // above.
                    G5_2.b(text, null, 0L, 0L, FontStyle.Companion.values().get(1), null, null, 0L, null, 0L, 0, false, 0, 0, null, style,
                            composer, 0, 1572864, 65518);
                }
                return Unit.INSTANCE;
            }

            case 3: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same plain call as case 0, with the enter-PIN label resource.
                    G5_2.b(StringResources_androidKt.stringResource(nl.lanlano.whistle.R.string.mobile_linkshare_linktv_enterpin_label, composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                            0, 131070);
                }
                return Unit.INSTANCE;
            }

            case 4: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Each of the three remembered values lives in its own replace group. A slot
                    // equal to Composer.Companion.getEmpty() means nothing is stored yet, so each
                    // value is created once and then reused on every recomposition.
                    composer.startReplaceGroup(1849434622);
                    Object rememberedState = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (rememberedState == empty) {
                        // The dialog state starts as true and, being stored once, keeps any later
                        // change across recompositions; structural equality means that setting an
                        // equal Boolean does not count as a change.
                        rememberedState = SnapshotStateKt.mutableStateOf(Boolean.TRUE, SnapshotStateKt.structuralEqualityPolicy());
                        composer.updateRememberedValue(rememberedState);
                    }
                    MutableState state = (MutableState) rememberedState;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(1849434622);
                    Object rememberedPrimary = composer.rememberedValue();
                    if (rememberedPrimary == empty) {
                        // This no-op callback is stored once, so the dialog receives the same
                        // instance on each recomposition.
                        rememberedPrimary = (Function0) () -> kotlin.Unit.INSTANCE;
                        composer.updateRememberedValue(rememberedPrimary);
                    }
                    Function0 primaryAction = (Function0) rememberedPrimary;
                    composer.endReplaceGroup();
                    composer.startReplaceGroup(1849434622);
                    Object rememberedSecondary = composer.rememberedValue();
                    if (rememberedSecondary == empty) {
                        // A second no-op, kept apart from the first in its own slot.
                        rememberedSecondary = (Function0) () -> kotlin.Unit.INSTANCE;
                        composer.updateRememberedValue(rememberedSecondary);
                    }
                    Function0 secondaryAction = (Function0) rememberedSecondary;
                    composer.endReplaceGroup();
                    // Composes the dialog with the state, two fixed string literals and both
                    // remembered no-ops, so invoking either callback does nothing.
                    WatchSelectionKt.WatchSelectionDialog(state,
                            "Select your watch. Make sure Whistle is running on it before continuing",
                            "abcdefgh", primaryAction, secondaryAction, composer, 28086);
                }
                return Unit.INSTANCE;
            }

            case 5: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same plain call as case 0, with the enter-PIN title resource.
                    G5_2.b(StringResources_androidKt.stringResource(nl.lanlano.whistle.R.string.mobile_linkshare_linktv_enterpin_title, composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                            0, 131070);
                }
                return Unit.INSTANCE;
            }

            case 6: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Password repeat label, using the plain call of case 0.
                    G5_2.b(StringResources_androidKt.stringResource(nl.lanlano.whistle.R.string.mobile_account_security_password_password_repeat,
                            composer, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }

            case 7: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Password label, using the plain call of case 0.
                    G5_2.b(StringResources_androidKt.stringResource(nl.lanlano.whistle.R.string.mobile_account_security_password_password,
                            composer, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }

            case 8: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Passes the icon from ComposeUtils.enabledIcon() with the same arguments that
                    // cases 12, 20, 21 and 26 use; the icon is fetched again on each composition
                    // that is not skipped.
                    a2_2.b(ComposeUtils.enabledIcon(), null, Y_2.q(k_2.V, p5_2.a), 0L, composer, 48, 8);
                }
                return Unit.INSTANCE;
            }

            case 9: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Passes an empty literal rather than a resource, with the same 16 sp style
                    // that the hint cases use.
                    G5_2.b("", null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            J_2Kt.J_2(0L, TextUnitKt.getSp(16), null, null, null, 0L, 0, 0L, null, null, 0, 16777213),
                            composer, 6, 1572864, 65534);
                }
                return Unit.INSTANCE;
            }

            case 10: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Player-out label using the plain call; its hint counterpart, case 25, adds a
                    // 16 sp style.
                    G5_2.b(StringResources_androidKt.stringResource(nl.lanlano.whistle.R.string.mobile_match_substitutedetails_player_out,
                            composer, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }

            case 11: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // New-PIN dialog title using the plain call, paired with the second PIN label
                    // of case 19.
                    G5_2.b(StringResources_androidKt.stringResource(nl.lanlano.whistle.R.string.mobile_account_tv_settings_protect_with_pin_newpindialog_title,
                            composer, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }

            case 12: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Identical to case 8.
                    a2_2.b(ComposeUtils.enabledIcon(), null, Y_2.q(k_2.V, p5_2.a), 0L, composer, 48, 8);
                }
                return Unit.INSTANCE;
            }

            case 13: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Score type label, using the plain call of case 0.
                    G5_2.b(StringResources_androidKt.stringResource(nl.lanlano.whistle.R.string.mobile_match_scoredetails_type_label, composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                            0, 131070);
                }
                return Unit.INSTANCE;
            }

            case 14: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Substitute details title, using the plain call of case 0.
                    G5_2.b(StringResources_androidKt.stringResource(nl.lanlano.whistle.R.string.mobile_match_substitutedetails_title, composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                            0, 131070);
                }
                return Unit.INSTANCE;
            }

            case 15: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The hint text gets the 16 sp style and the closing values shared by cases
                    // 22, 25 and default, unlike the plain label of case 17.
                    G5_2.b(StringResources_androidKt.stringResource(nl.lanlano.whistle.R.string.mobile_cards_carddetails_player_label_hint,
                            composer, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            J_2Kt.J_2(0L, TextUnitKt.getSp(16), null, null, null, 0L, 0, 0L, null, null, 0, 16777213),
                            composer, 0, 1572864, 65534);
                }
                return Unit.INSTANCE;
            }

            case 16: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Score details title, using the plain call of case 0.
                    G5_2.b(StringResources_androidKt.stringResource(nl.lanlano.whistle.R.string.mobile_match_scoredetails_title, composer, 0), null,
                            0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            131070);
                }
                return Unit.INSTANCE;
            }


            case 17: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Card player label with no style, the counterpart of the hint in case 15.
                    G5_2.b(StringResources_androidKt.stringResource(nl.lanlano.whistle.R.string.mobile_cards_carddetails_player_label, composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                            0, 131070);
                }
                return Unit.INSTANCE;
            }


            case 18: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same text, size and FontStyle handling as case 2, but with the not-available
                    // resource.
                    String text = StringResources_androidKt.stringResource(nl.lanlano.whistle.R.string.mobile_match_templateselection_not_available,
                            composer, 0);
                    TextStyle style = J_2Kt.J_2(0L, TextUnitKt.getSp(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213);
                    G5_2.b(text, null, 0L, 0L, FontStyle.Companion.values().get(1), null, null, 0L, null, 0L, 0, false, 0, 0, null, style,
                            composer, 0, 1572864, 65518);
                }
                return Unit.INSTANCE;
            }


            case 19: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Second PIN label for the new-PIN dialog, using the plain call of case 0.
                    G5_2.b(StringResources_androidKt.stringResource(nl.lanlano.whistle.R.string.mobile_account_tv_settings_protect_with_pin_newpindialog_pin2_label,
                            composer, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }


            case 20: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Identical to case 8.
                    a2_2.b(ComposeUtils.enabledIcon(), null, Y_2.q(k_2.V, p5_2.a), 0L, composer, 48, 8);
                }
                return Unit.INSTANCE;
            }

            case 21: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Identical to case 8.
                    a2_2.b(ComposeUtils.enabledIcon(), null, Y_2.q(k_2.V, p5_2.a), 0L, composer, 48, 8);
                }
                return Unit.INSTANCE;
            }

            case 22: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Player-in hint with the 16 sp style, the counterpart of the label in case
                    // 23.
                    G5_2.b(StringResources_androidKt.stringResource(nl.lanlano.whistle.R.string.mobile_match_substitutedetails_player_in_hint,
                            composer, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            J_2Kt.J_2(0L, TextUnitKt.getSp(16), null, null, null, 0L, 0, 0L, null, null, 0, 16777213),
                            composer, 0, 1572864, 65534);
                }
                return Unit.INSTANCE;
            }


            case 23: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Player-in label, using the plain call of case 0.
                    G5_2.b(StringResources_androidKt.stringResource(nl.lanlano.whistle.R.string.mobile_match_substitutedetails_player_in, composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0,
                            0, 131070);
                }
                return Unit.INSTANCE;
            }


            case 24: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Generic warning text, using the plain call of case 0.
                    G5_2.b(StringResources_androidKt.stringResource(nl.lanlano.whistle.R.string.generic_warning, composer, 0), null, 0L, 0L, null,
                            null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }


            case 25: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Player-out hint with the 16 sp style, the counterpart of the label in case
                    // 10.
                    G5_2.b(StringResources_androidKt.stringResource(nl.lanlano.whistle.R.string.mobile_match_substitutedetails_player_out_hint,
                            composer, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            J_2Kt.J_2(0L, TextUnitKt.getSp(16), null, null, null, 0L, 0, 0L, null, null, 0, 16777213),
                            composer, 0, 1572864, 65534);
                }
                return Unit.INSTANCE;
            }


            case 26: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Identical to case 8; this is the last of the five icon cases.
                    a2_2.b(ComposeUtils.enabledIcon(), null, Y_2.q(k_2.V, p5_2.a), 0L, composer, 48, 8);
                }
                return Unit.INSTANCE;
            }

            case 27: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Same resource, 18 sp style and FontStyle as case 2, so indices 2 and 27
                    // render identically.
                    String text = StringResources_androidKt.stringResource(nl.lanlano.whistle.R.string.mobile_account_tv_settings_recommended_template_no_templates,
                            composer, 0);
                    TextStyle style = J_2Kt.J_2(0L, TextUnitKt.getSp(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213);
                    G5_2.b(text, null, 0L, 0L, FontStyle.Companion.values().get(1), null, null, 0L, null, 0L, 0, false, 0, 0, null, style,
                            composer, 0, 1572864, 65518);
                }
                return Unit.INSTANCE;
            }


            case 28: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Select-dialog title, the companion of the label in case 0, using the plain
                    // call.
                    G5_2.b(StringResources_androidKt.stringResource(nl.lanlano.whistle.R.string.mobile_linkshare_wizard_share_template_dialog_select_dialog_title,
                            composer, 0), null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                            composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }


            // Reached by index 29 and by any index outside 0..28, so an unexpected index still
            // renders this hint rather than failing.
            default: {
                Composer composer = (Composer) p1;
                if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Score player hint with the 16 sp style shared by the other hint cases.
                    G5_2.b(StringResources_androidKt.stringResource(nl.lanlano.whistle.R.string.mobile_match_scoredetails_player_hint, composer, 0),
                            null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                            J_2Kt.J_2(0L, TextUnitKt.getSp(16), null, null, null, 0L, 0, 0L, null, null, 0, 16777213),
                            composer, 0, 1572864, 65534);
                }
                // Unit is returned whether the group was skipped or composed.
                return Unit.INSTANCE;
            }

        }
    }
}
