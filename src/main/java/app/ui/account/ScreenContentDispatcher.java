/*
 * Composable lambda that forwards its stored navigator, page index state and two view models to a
 * single screen function, chosen once by variant. The Composer comes from the caller. The change
 * flags given to the screen are always recomputed from the constant 1 rather than taken from
 * changedArg. It returns Unit whichever screen it draws.
 */
package app.ui.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.sharing.HistoryScreenKt;
import androidx.navigation.NavHostController;
import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable wrapper that picks one of four screens by variant. 0 is AccountScreen, 1 is
 * DeleteAccountContent, 2 is AccountSecurityScreen and any other value is HistoryScreen. All of them receive
 * the same navigator, page index and view models.
 */
public final class ScreenContentDispatcher implements Function2 {
    /**
     * Fixed per instance, so one dispatcher never switches screens between recompositions.
     */
    public final int variant;
    public final NavHostController navigator;
    public final MutableIntState pageIndex;
    public final AuthViewModel viewModel;
    public final MatchViewModel callbacks;

    /**
     * The fifth int argument is not stored; only variant affects behaviour.
     */
    public ScreenContentDispatcher(NavHostController navigator, MutableIntState pageIndex, AuthViewModel viewModel, MatchViewModel callbacks, int unused, int variant) {
        this.variant = variant;
        this.navigator = navigator;
        this.pageIndex = pageIndex;
        this.viewModel = viewModel;
        this.callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each variant renders a different screen with the same arguments
        switch (variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Flags are derived from the constant 1, so the screen gets the same flags on
                // every call, whatever the caller passed.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                NavHostController navigator = this.navigator;
                AuthViewModel viewModel = this.viewModel;
                MatchViewModel callbacks = this.callbacks;
                // pageIndex is passed straight from the field; the locals above only mirror the
                // other fields.
                AccountScreenKt.AccountScreen(navigator, pageIndex, viewModel, callbacks, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                navigator = this.navigator;
                viewModel = this.viewModel;
                callbacks = this.callbacks;
                DeleteAccountScreenKt.DeleteAccountContent(navigator, pageIndex, viewModel, callbacks, composer, changedFlags);
                return Unit.INSTANCE;
            case 2:
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                navigator = this.navigator;
                viewModel = this.viewModel;
                callbacks = this.callbacks;
                AccountSecurityScreenKt.AccountSecurityScreen(navigator, pageIndex, viewModel, callbacks, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                navigator = this.navigator;
                viewModel = this.viewModel;
                callbacks = this.callbacks;
                // HistoryScreen is imported from app.sharing, while the other three screen
                // functions are referenced without an import from this package.
                HistoryScreenKt.HistoryScreen(navigator, pageIndex, viewModel, callbacks, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
