/*
 * Supplies small composable bodies chosen by branch, each tied to the one MutableState passed in.
 * Branches 0 to 3, 5, 7, 8, 13 and 14 pass the ic_error drawable, the generic_error text and a
 * 1.0f or 0.0f value from a field check on that state to a2_2.a. Branch 4 builds or reuses a
 * calendar ImageVector and attaches a remembered ClickLambda. Branches 15, 17, 18, 20, 22, 23 and
 * 27 remember a click lambda for the state and pass it, with a fixed icon, to k2_2.m. Any other
 * branch composes nothing, and every branch returns the same value.
 */
package app.ui.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.match.ui.ComposableSingletons$ErrorContentKt;
import app.match.ui.FlagResetLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import nl.lanlano.whistle.R;

/**
 * ErrorContentLambda's branches 0-5, 7, 8, 13-15, 17, 18, 20, 22, 23 and 27, split off from
 * ErrorContentLambda.java: nothing in the tree builds them (the pin and team-name fields build
 * branches 21, 25, 26 and 28), and they still lack AccountStateHelper, ClubFormContent's and
 * LoadingStateUtil's checks, ClickLambda, StateClickLambda and ComposableSingletons$ErrorContentKt.
 * Branch 4 builds Icons.Outlined.CalendarMonth as the icons library does, inlined (y0.d is
 * ImageVector.Builder, M5.m_2 PathBuilder). The other branches stay there.
 */
public final class ErrorContentLambdaRest implements Function2 {

    /**
     * Every branch shares this state: the field checks read it and the remembered click lambdas
     * wrap it, and no branch reads its value directly.
     */
    public final MutableState error;

    /* Selects which composable body this lambda runs. */
    public final int branch;

    /**
     * Any int is accepted; a branch with no case below only makes invoke return without composing.
     */
    public ErrorContentLambdaRest(MutableState error, int branch) {
        this.error = error;
        this.branch = branch;
    }

    /**
     * Must be called during composition with a Composer and a Number of changed flags; other
     * argument types fail at the casts.
     */
    @Override
    public final Object invoke(Object composerObj, Object fg) {
        // The flags are unboxed before the switch, so even the default branch throws if fg is not
        // a Number.
        int changed = ((Number) fg).intValue();
        // This one value is returned whichever branch runs, whether it composes or is skipped.
        kotlin.Unit unit = K4.y_2.a;
        // The same base modifier starts every modifier chain built below.
        androidx.compose.ui.Modifier modifier = androidx.compose.ui.k_2.V;
        // Each branch skips its content when the composer reports nothing changed.
        switch (branch) {
            // Branch 0 ties its value to hasFirstNameError.
            case 0: {
                Composer composer = (Composer) composerObj;
                // Only the low two bits of changed count. With changed 6, 6 & 3 is 2, so the body
                // is skipped when getSkipping is true. With changed 1 or 3 it always runs.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // The third argument is o.c_2.l applied to the modifier with 1.0f when the
                    // check finds an error and 0.0f otherwise; for example, a state with no first
                    // name error gives 0.0f. The fourth argument comes from the ColorScheme the
                    // composer supplies.
                    androidx.compose.material3.a2_2.a(t3.c_2.C(R.drawable.ic_error, 6, composer), u3.c_2.J(R.string.generic_error, composer), o.c_2.l(modifier, AccountStateHelper.hasFirstNameError(error) ? 1.0f : 0.0f), androidx.compose.material3.d0_2.w((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.f0_2.a)), composer, 0, 0);
                    break;
                } else {
                    // Nothing is read from error on this path, so the field check does not run.
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Same as branch 0 but checks hasLastNameError.
            case 1: {
                Composer composer = (Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.material3.a2_2.a(t3.c_2.C(R.drawable.ic_error, 6, composer), u3.c_2.J(R.string.generic_error, composer), o.c_2.l(modifier, AccountStateHelper.hasLastNameError(error) ? 1.0f : 0.0f), androidx.compose.material3.d0_2.w((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.f0_2.a)), composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Same as branch 0 but checks hasEmailError.
            case 2: {
                Composer composer = (Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.material3.a2_2.a(t3.c_2.C(R.drawable.ic_error, 6, composer), u3.c_2.J(R.string.generic_error, composer), o.c_2.l(modifier, AccountStateHelper.hasEmailError(error) ? 1.0f : 0.0f), androidx.compose.material3.d0_2.w((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.f0_2.a)), composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Same as branch 0 but checks hasPhoneError.
            case 3: {
                Composer composer = (Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.material3.a2_2.a(t3.c_2.C(R.drawable.ic_error, 6, composer), u3.c_2.J(R.string.generic_error, composer), o.c_2.l(modifier, AccountStateHelper.hasPhoneError(error) ? 1.0f : 0.0f), androidx.compose.material3.d0_2.w((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.f0_2.a)), composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Branch 4 has no error check: it shows a calendar icon that carries a remembered
            // click lambda.
            case 4: {
                Composer composer = (Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    // T3.w0_2.c is static, so it is shared by every instance and composition; the
                    // first composition of branch 4 anywhere pays for the build.
                    androidx.compose.ui.graphics.vector.ImageVector icon = T3.w0_2.c;
                    // The calendar icon is built once and then cached.
                    if (icon == null) {
                        y0.d builder = new y0.d("Outlined.CalendarMonth", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = androidx.compose.ui.graphics.vector.VectorKt.getDefaultFillType();
                        // The solid fill is made from s0.t_2.b and is attached together with the
                        // path once all runs are recorded.
                        androidx.compose.ui.graphics.SolidColor fill = s0.O_2Kt.O_2(s0.t_2.b);

                        // All path calls go to this one object, and its a_3 field is read only
                        // once, after the last run.
                        M5.m_2 pathBuilder = new M5.m_2(2, false);
                        // The path has nine runs, each opened by an m call and closed by an f
                        // call; this first and longest run is the only one that uses g and h.
                        pathBuilder.m(19.0f, 4.0f);
                        pathBuilder.j(-1.0f);
                        pathBuilder.r(2.0f);
                        pathBuilder.j(-2.0f);
                        pathBuilder.s(2.0f);
                        pathBuilder.i(8.0f);
                        pathBuilder.r(2.0f);
                        pathBuilder.i(6.0f);
                        pathBuilder.s(2.0f);
                        pathBuilder.i(5.0f);
                        pathBuilder.g(3.89f, 4.0f, 3.01f, 4.9f, 3.01f, 6.0f);
                        pathBuilder.k(3.0f, 20.0f);
                        pathBuilder.h(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f);
                        pathBuilder.j(14.0f);
                        pathBuilder.h(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        pathBuilder.r(6.0f);
                        pathBuilder.g(21.0f, 4.9f, 20.1f, 4.0f, 19.0f, 4.0f);
                        pathBuilder.f();
                        pathBuilder.m(19.0f, 20.0f);
                        pathBuilder.i(5.0f);
                        pathBuilder.r(10.0f);
                        pathBuilder.j(14.0f);
                        pathBuilder.r(20.0f);
                        pathBuilder.f();
                        pathBuilder.m(19.0f, 8.0f);
                        pathBuilder.i(5.0f);
                        pathBuilder.r(6.0f);
                        pathBuilder.j(14.0f);
                        pathBuilder.r(8.0f);
                        pathBuilder.f();
                        // The six runs from here share one form: m at x 9, 13 or 17 and y 14 or
                        // 18, then s(-2), j(2) and r with the start's y. Runs starting at x 9 use
                        // i(7) where the others use j(-2).
                        pathBuilder.m(9.0f, 14.0f);
                        pathBuilder.i(7.0f);
                        pathBuilder.s(-2.0f);
                        pathBuilder.j(2.0f);
                        pathBuilder.r(14.0f);
                        pathBuilder.f();
                        pathBuilder.m(13.0f, 14.0f);
                        pathBuilder.j(-2.0f);
                        pathBuilder.s(-2.0f);
                        pathBuilder.j(2.0f);
                        pathBuilder.r(14.0f);
                        pathBuilder.f();
                        pathBuilder.m(17.0f, 14.0f);
                        pathBuilder.j(-2.0f);
                        pathBuilder.s(-2.0f);
                        pathBuilder.j(2.0f);
                        pathBuilder.r(14.0f);
                        pathBuilder.f();
                        pathBuilder.m(9.0f, 18.0f);
                        pathBuilder.i(7.0f);
                        pathBuilder.s(-2.0f);
                        pathBuilder.j(2.0f);
                        pathBuilder.r(18.0f);
                        pathBuilder.f();
                        pathBuilder.m(13.0f, 18.0f);
                        pathBuilder.j(-2.0f);
                        pathBuilder.s(-2.0f);
                        pathBuilder.j(2.0f);
                        pathBuilder.r(18.0f);
                        pathBuilder.f();
                        pathBuilder.m(17.0f, 18.0f);
                        pathBuilder.j(-2.0f);
                        pathBuilder.s(-2.0f);
                        pathBuilder.j(2.0f);
                        pathBuilder.r(18.0f);
                        pathBuilder.f();
                        // Path and fill reach the builder together, after all nine runs are
                        // recorded.
                        y0.d.a(builder, pathBuilder.a_3, fill);
                        icon = builder.b();
                        // Once stored, the null test at the top is false for every later call, in
                        // any instance.
                        T3.w0_2.c = icon;
                    }
                    // The description is read from its resource on every pass, even when the icon
                    // is reused.
                    String description = u3.c_2.J(R.string.mobile_account_club_search_add_club_club_founded_calendar_icon, composer);
                    composer.startReplaceGroup(5004770);
                    Object onClick = composer.rememberedValue();
                    Object empty = Z.l_2.a;
                    // Unlike branches 15 to 27, there is no changed(error) test here, so once
                    // stored, the ClickLambda keeps the error state it was first built with.
                    if (onClick == empty) {
                        onClick = new ClickLambda(error, 7);
                        composer.updateRememberedValue(onClick);
                    }
                    composer.endReplaceGroup();
                    // The remembered lambda is passed into a_2.f, which builds the modifier given
                    // to a2_2.b along with the icon and description.
                    androidx.compose.material3.a2_2.b(icon, description, androidx.compose.foundation.a_2.f(modifier, false, null, (Function0) onClick, 7), 0L, composer, 0, 8);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Same as branch 0 but checks hasBirthDateError; branch 6 has no case here and falls
            // to the default.
            case 5: {
                Composer composer = (Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.material3.a2_2.a(t3.c_2.C(R.drawable.ic_error, 6, composer), u3.c_2.J(R.string.generic_error, composer), o.c_2.l(modifier, AccountStateHelper.hasBirthDateError(error) ? 1.0f : 0.0f), androidx.compose.material3.d0_2.w((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.f0_2.a)), composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Checks ClubFormContent.hasClubNameError instead of an AccountStateHelper check.
            case 7: {
                Composer composer = (Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.material3.a2_2.a(t3.c_2.C(R.drawable.ic_error, 6, composer), u3.c_2.J(R.string.generic_error, composer), o.c_2.l(modifier, ClubFormContent.hasClubNameError(error) ? 1.0f : 0.0f), androidx.compose.material3.d0_2.w((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.f0_2.a)), composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Checks ClubFormContent.hasFoundedDateError.
            case 8: {
                Composer composer = (Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.material3.a2_2.a(t3.c_2.C(R.drawable.ic_error, 6, composer), u3.c_2.J(R.string.generic_error, composer), o.c_2.l(modifier, ClubFormContent.hasFoundedDateError(error) ? 1.0f : 0.0f), androidx.compose.material3.d0_2.w((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.f0_2.a)), composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Checks LoadingStateUtil.hasLoadError; branches 9 to 12 have no case and fall to the
            // default.
            case 13: {
                Composer composer = (Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.material3.a2_2.a(t3.c_2.C(R.drawable.ic_error, 6, composer), u3.c_2.J(R.string.generic_error, composer), o.c_2.l(modifier, LoadingStateUtil.hasLoadError(error) ? 1.0f : 0.0f), androidx.compose.material3.d0_2.w((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.f0_2.a)), composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Checks LoadingStateUtil.hasSaveError.
            case 14: {
                Composer composer = (Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    androidx.compose.material3.a2_2.a(t3.c_2.C(R.drawable.ic_error, 6, composer), u3.c_2.J(R.string.generic_error, composer), o.c_2.l(modifier, LoadingStateUtil.hasSaveError(error) ? 1.0f : 0.0f), androidx.compose.material3.d0_2.w((androidx.compose.material3.ColorScheme) composer.consume(androidx.compose.material3.f0_2.a)), composer, 0, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Branch 15 pairs StateClickLambda kind 20 with the clear icon; the later button
            // branches differ only in the lambda and the icon.
            case 15: {
                Composer composer = (Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(5004770);
                    // changed(error) compares the state with the one seen in the last composition,
                    // and it is asked before rememberedValue is read.
                    boolean stateChanged = composer.changed(error);
                    Object onClick = composer.rememberedValue();
                    Object empty = Z.l_2.a;
                    // A new lambda is built when the state changed or when the remembered slot
                    // holds Z.l_2.a; otherwise the stored lambda is reused. For example,
                    // recomposing with the same state keeps the old instance.
                    if (stateChanged || onClick == empty) {
                        onClick = new StateClickLambda(error, 20);
                        composer.updateRememberedValue(onClick);
                    }
                    composer.endReplaceGroup();
                    // The remembered lambda and the icon content go to k2_2.m with the same fixed
                    // arguments in every button branch.
                    androidx.compose.material3.k2_2.m((Function0) onClick, null, false, null, null, null, ComposableSingletons$ErrorContentKt.clearIcon, composer, 805306368, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // StateClickLambda kind 22 with the close icon.
            case 17: {
                Composer composer = (Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(5004770);
                    boolean stateChanged = composer.changed(error);
                    Object onClick = composer.rememberedValue();
                    Object empty = Z.l_2.a;
                    if (stateChanged || onClick == empty) {
                        onClick = new StateClickLambda(error, 22);
                        composer.updateRememberedValue(onClick);
                    }
                    composer.endReplaceGroup();
                    androidx.compose.material3.k2_2.m((Function0) onClick, null, false, null, null, null, ComposableSingletons$ErrorContentKt.closeIcon, composer, 805306368, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // StateClickLambda kind 23 with the back icon.
            case 18: {
                Composer composer = (Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(5004770);
                    boolean stateChanged = composer.changed(error);
                    Object onClick = composer.rememberedValue();
                    Object empty = Z.l_2.a;
                    if (stateChanged || onClick == empty) {
                        onClick = new StateClickLambda(error, 23);
                        composer.updateRememberedValue(onClick);
                    }
                    composer.endReplaceGroup();
                    androidx.compose.material3.k2_2.m((Function0) onClick, null, false, null, null, null, ComposableSingletons$ErrorContentKt.backIcon, composer, 805306368, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // StateClickLambda kind 27 with the info icon.
            case 20: {
                Composer composer = (Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(5004770);
                    boolean stateChanged = composer.changed(error);
                    Object onClick = composer.rememberedValue();
                    Object empty = Z.l_2.a;
                    if (stateChanged || onClick == empty) {
                        onClick = new StateClickLambda(error, 27);
                        composer.updateRememberedValue(onClick);
                    }
                    composer.endReplaceGroup();
                    androidx.compose.material3.k2_2.m((Function0) onClick, null, false, null, null, null, ComposableSingletons$ErrorContentKt.infoIcon, composer, 805306368, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // StateClickLambda kind 28 with the edit icon.
            case 22: {
                Composer composer = (Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(5004770);
                    boolean stateChanged = composer.changed(error);
                    Object onClick = composer.rememberedValue();
                    Object empty = Z.l_2.a;
                    if (stateChanged || onClick == empty) {
                        onClick = new StateClickLambda(error, 28);
                        composer.updateRememberedValue(onClick);
                    }
                    composer.endReplaceGroup();
                    androidx.compose.material3.k2_2.m((Function0) onClick, null, false, null, null, null, ComposableSingletons$ErrorContentKt.editIcon, composer, 805306368, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // StateClickLambda kind 29 with the delete icon.
            case 23: {
                Composer composer = (Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(5004770);
                    boolean stateChanged = composer.changed(error);
                    Object onClick = composer.rememberedValue();
                    Object empty = Z.l_2.a;
                    if (stateChanged || onClick == empty) {
                        onClick = new StateClickLambda(error, 29);
                        composer.updateRememberedValue(onClick);
                    }
                    composer.endReplaceGroup();
                    androidx.compose.material3.k2_2.m((Function0) onClick, null, false, null, null, null, ComposableSingletons$ErrorContentKt.deleteIcon, composer, 805306368, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // The only branch here that remembers a FlagResetLambda rather than a
            // StateClickLambda; it is shown with the reset icon.
            case 27: {
                Composer composer = (Composer) composerObj;
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(5004770);
                    boolean stateChanged = composer.changed(error);
                    Object onClick = composer.rememberedValue();
                    Object empty = Z.l_2.a;
                    if (stateChanged || onClick == empty) {
                        // FlagResetLambda kind 0 wraps the same error state and is rebuilt
                        // whenever that state changes.
                        onClick = new FlagResetLambda(error, 0);
                        composer.updateRememberedValue(onClick);
                    }
                    composer.endReplaceGroup();
                    androidx.compose.material3.k2_2.m((Function0) onClick, null, false, null, null, null, ComposableSingletons$ErrorContentKt.resetIcon, composer, 805306368, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            }
            // Branches 6, 9 to 12, 16, 19, 21, 24 to 26, and any value below 0 or above 27, end
            // here without calling the composer.
            default: {
                // The other branches are ErrorContentLambda's.
                break;
            }
        }
        return unit;
    }
}
