/*
 * Wraps the account devices screen as a composable body that takes a Composer and an Integer. The
 * captured navigator, counter state, view models, enabled flag, label and content slot are stored
 * at construction and passed on unchanged on every invocation.
 */
package app.ui.account;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;
import app.common.MatchStorageUtils;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Passes the captured values to AddAccountDevicesScreen (the account devices route) in the same order the
 * constructor lists them: navigator, counter, view model, match view model, enabled, label,
 * content slot.
 */
public final class ScreenContentLambda2 implements Function2 {
    public final String label;
    public final boolean enabled;
    public final MutableIntState counterState;
    public final AuthViewModel viewModel;
    public final MatchViewModel uiState;
    public final androidx.navigation.NavHostController navigator;
    public final Function3 contentSlot;

    /**
     * The trailing int argument is accepted but not stored in any field.
     */
    public ScreenContentLambda2(androidx.navigation.NavHostController navController, MutableIntState mutableIntState, AuthViewModel authViewModel, MatchViewModel matchViewModel, boolean z, String str, Function3 function3, int i) {
        this.navigator = navController;
        this.counterState = mutableIntState;
        this.viewModel = authViewModel;
        this.uiState = matchViewModel;
        this.enabled = z;
        this.label = str;
        this.contentSlot = function3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags passed to the screen come from Z.e.R(1) and do not depend on the incoming
        // Integer.
        int flags = Z.e.R(1);
        androidx.navigation.NavHostController navController = this.navigator;
        MutableIntState mutableIntState = this.counterState;
        String str = this.label;
        Function3 function3 = this.contentSlot;
        // Each invocation passes the same captured references, so state changes reach the screen
        // only through the state holders and view models, not through new arguments.
        app.ui.adddevice.AddAccountDevicesScreenKt.AddAccountDevicesScreen(navController, mutableIntState, this.viewModel, this.uiState, this.enabled, str, function3, composer, flags);
        return K4.y_2.a;
    }
}
