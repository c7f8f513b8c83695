/*
 * Composable lambda that draws AccountNavigation, passing its Composer through. It supplies the
 * navigator, page index state, both view models and the four callbacks captured at construction.
 */
package app.ui.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentWrapper2 implements Function2 {
    public final NavHostController navigator;
    public final MutableIntState pageIndex;
    public final AuthViewModel viewModel;
    public final MatchViewModel callbacks;
    public final Function0 onBack;
    public final Function0 onNext;
    public final Function1 onSelect;
    public final Function0 onDismiss;

    /**
     * The trailing int is not kept; the other eight arguments are stored as given.
     */
    public ScreenContentWrapper2(NavHostController navigator, MutableIntState pageIndex, AuthViewModel viewModel, MatchViewModel callbacks, Function0 onBack, Function0 onNext, Function1 onSelect, Function0 onDismiss, int unused) {
        this.navigator = navigator;
        this.pageIndex = pageIndex;
        this.viewModel = viewModel;
        this.callbacks = callbacks;
        this.onBack = onBack;
        this.onNext = onNext;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        NavHostController navigator = this.navigator;
        Function1 onSelect = this.onSelect;
        Function0 onDismiss = this.onDismiss;
        // onBack, onNext and onDismiss all share the Function0 type, so the compiler would not
        // catch any two of them being swapped in this call.
        AccountScreenHostKt.AccountNavigation(navigator, pageIndex, viewModel, callbacks, onBack, onNext, onSelect, onDismiss, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
