/*
 * Restart lambda that calls AccountClubSearchScreen again with the eight values captured at
 * construction, in the order they are stored. It keeps no state beyond these captures, so every
 * invoke calls the screen with the same arguments.
 */
package app.ui.account;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.navigation.NavController;
import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;

public final class ScreenContentWrapper implements Function2 {
    public final AuthViewModel authViewModel;
    public final MatchViewModel matchViewModel;
    public final NavController navController;
    public final MutableIntState intState;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final SnackbarHostState materialState;
    public final Function1 callback;

    /**
     * The trailing int is not stored. invoke always sends a changed mask of 1 instead.
     */
    public ScreenContentWrapper(AuthViewModel authViewModel, MatchViewModel matchViewModel, NavController navController, MutableIntState mutableIntState, boolean z, boolean z2, SnackbarHostState u4_2, Function1 function1, int i) {
        this.authViewModel = authViewModel;
        this.matchViewModel = matchViewModel;
        this.navController = navController;
        this.intState = mutableIntState;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.materialState = u4_2;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming changed Integer is only checked for its type. updateChangedFlags(1)
        // supplies the mask, with its lowest bit set.
        AccountClubSearchScreenKt.AccountClubSearchScreen(this.authViewModel, this.matchViewModel, this.navController, this.intState, this.firstFlag, this.secondFlag, this.materialState, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
