/*
 * Composes a button for a Compose host. invoke receives the Composer and the changed flags, then
 * either skips the group or builds a padded modifier, fetches or rebuilds a remembered
 * LaunchCardAction as the click handler, and passes both with a content lambda to
 * androidx.compose.material3.k2_2.m. The four captured values are final. They are forwarded
 * unchanged to LaunchCardAction, and through changedInstance they decide whether the remembered
 * handler is reused.
 */
package app.sharing;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.auth2.AuthViewModel;
import app.prefs.AppPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Variant 0 builds LaunchCardAction with 0 and uses CardComposableHolder.gotItButtonLambda. Every
 * other variant takes the default branch, which uses 1 and OnboardingComposables.gotItButton.
 */
public final class ButtonContent implements Function2 {
    // selects which of the two button contents is composed
    public final int variant;
    /**
     * Holds the CoroutineScope despite its name. It and the next three fields reach
     * LaunchCardAction in declaration order, with the variant tag appended last.
     */
    public final kotlinx.coroutines.CoroutineScope state;
    public final AppPreferences callbacks;
    public final AuthViewModel navigator;
    public final TooltipState theme;


    /**
     * Takes variant last, after the four captured values, though it is assigned first, and rejects
     * no value.
     */
    public ButtonContent(kotlinx.coroutines.CoroutineScope state, AppPreferences appPreferences, AuthViewModel authViewModel, TooltipState theme, int variant) {
        this.variant = variant;
        this.state = state;
        this.callbacks = appPreferences;
        this.navigator = authViewModel;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // Follows the Compose changed-flag convention: when the low two bits equal 2
                    // and the composer allows skipping, the else branch skips. For example, 6 & 3
                    // = 2 can skip, while 1 or 3 always composes the body.
                    if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                        Modifier paddedModifier = androidx.compose.foundation.layout.b_2.p(androidx.compose.ui.k_2.V, 8, 0.0f, 0.0f, 0.0f, 14);
                        // Opens a group that endReplaceGroup closes before the button call, with
                        // the remember lookup below inside it.
                        composer.startReplaceGroup(-1224400529);
                        // Uses the non-short-circuit | so all four changedInstance calls run on
                        // every composition. With || a change in state would stop the other three
                        // from being compared and recorded.
                        boolean changed = composer.changedInstance(this.state) | composer.changedInstance(this.callbacks) | composer.changedInstance(this.navigator) | composer.changedInstance(this.theme);
                        Object remembered = composer.rememberedValue();
                        // Rebuilds the handler when any captured instance changed or the slot
                        // holds Z.l_2.a. Otherwise the LaunchCardAction from an earlier
                        // composition is reused, so onClick keeps the same identity.
                        if (changed || remembered == Z.l_2.a) {
                            remembered = new LaunchCardAction(this.state, this.callbacks, this.navigator, this.theme, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.endReplaceGroup();
                        // onClick and the padded modifier lead the argument list. The modifier is
                        // built fresh on every composition rather than remembered.
                        androidx.compose.material3.k2_2.m(onClick, paddedModifier, false, null, null, null, CardComposableHolder.gotItButtonLambda, composer, 805306416, 508);
                    } else {
                        // Leaves the previously composed button in place without rerunning the
                        // body.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    if ((((Number) changedArg).intValue() & 3) != 2 || !composer.getSkipping()) {
                        Modifier paddedModifier = androidx.compose.foundation.layout.b_2.p(androidx.compose.ui.k_2.V, 8, 0.0f, 0.0f, 0.0f, 14);
                        composer.startReplaceGroup(-1224400529);
                        boolean changed = composer.changedInstance(this.state) | composer.changedInstance(this.callbacks) | composer.changedInstance(this.navigator) | composer.changedInstance(this.theme);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == Z.l_2.a) {
                            // Passes tag 1 for any variant other than 0, so LaunchCardAction only
                            // ever receives 0 or 1 from this class. A variant of 5, say, still
                            // yields 1.
                            remembered = new LaunchCardAction(this.state, this.callbacks, this.navigator, this.theme, 1);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.endReplaceGroup();
                        androidx.compose.material3.k2_2.m(onClick, paddedModifier, false, null, null, null, OnboardingComposables.gotItButton, composer, 805306416, 508);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }

    }
}
