/*
 * invoke checks that its second argument is an Integer, computes the flags from Z.e.R(1), and
 * calls LinkShareWizard on the LinkShareContent singleton. The Composer it received goes after the
 * stored values. Five function fields are typed by their Function interfaces but cast to concrete
 * classes at the call, so whoever builds this wrapper must supply those classes.
 */
package app.sharing;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function5;

/**
 * Forwards a fixed set of values to LinkShareContent.LinkShareWizard each time it is invoked. All
 * fields are final, so every call passes the same references.
 */
public final class ContentWrapper implements Function2 {
    public final AuthViewModel authViewModel;
    public final MatchViewModel matchViewModel;
    public final androidx.navigation.NavHostController controller;
    public final androidx.compose.material3.DrawerState materialState;
    public final MutableIntState intState;
    public final String firstText;
    public final String secondText;
    public final String thirdText;
    public final String fourthText;
    public final String fifthText;
    /**
     * A boxed Integer passed on without unboxing, so a null reaches LinkShareWizard as null.
     */
    public final Integer number;
    public final boolean flag;
    public final String extraText;
    /**
     * Must be a LinkEventForwarder. Any other Function5 fails with ClassCastException when invoke
     * runs, not at construction.
     */
    public final Function5 callback;
    /**
     * firstAction, secondAction and thirdAction must each be an app.ui.account.NavigationAction
     * for the casts in invoke to succeed.
     */
    public final Function0 firstAction;
    /**
     * Must be an app.navigation.TvLinkRouteLambda for the cast in invoke to succeed.
     */
    public final Function3 threeArgAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;

    public ContentWrapper(AuthViewModel authViewModel, MatchViewModel matchViewModel, androidx.navigation.NavHostController controller, androidx.compose.material3.DrawerState materialState,
                          MutableIntState intState, String firstText, String secondText, String thirdText, String fourthText, String fifthText,
                          Integer number, boolean flag, String extraText, Function5 callback, Function0 firstAction, Function3 threeArgAction,
                          Function0 secondAction, Function0 thirdAction, int changed) {
        this.authViewModel = authViewModel;
        this.matchViewModel = matchViewModel;
        this.controller = controller;
        this.materialState = materialState;
        this.intState = intState;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.number = number;
        this.flag = flag;
        this.extraText = extraText;
        this.callback = callback;
        this.firstAction = firstAction;
        this.threeArgAction = threeArgAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Uses the constant 1 rather than any value from the constructor, so the flags are
        // identical on every call.
        int updatedChangedFlags = Z.e.R(1);
        LinkShareContent.INSTANCE.LinkShareWizard(this.authViewModel, this.matchViewModel, this.controller, this.materialState, this.intState, this.firstText, this.secondText, this.thirdText, this.fourthText, this.fifthText, this.number, this.flag, this.extraText, (LinkEventForwarder) this.callback, (app.ui.account.NavigationAction) this.firstAction, (app.navigation.TvLinkRouteLambda) this.threeArgAction, (app.ui.account.NavigationAction) this.secondAction, (app.ui.account.NavigationAction) this.thirdAction, composer, updatedChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
