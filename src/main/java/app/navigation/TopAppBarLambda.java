/*
 * Composable lambda that calls MainToolbar with fifteen values captured at construction: the
 * navigator, two view models, three callbacks, a scroll behavior, five booleans, two strings and a
 * MutableState. The composer comes from invoke's first argument, and Z.e.R(1) is passed as the
 * final argument.
 */
package app.navigation;

import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;
import app.toolbar.MainToolbarKt;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopAppBarLambda implements Function2 {
    public final MatchViewModel data;
    /**
     * The same MutableState instance reaches MainToolbar, not a snapshot of its current value.
     */
    public final MutableState expandedState;
    public final TopAppBarScrollBehavior flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final boolean flagD;
    public final boolean flagE;
    public final boolean flagF;
    public final String flagG;
    public final androidx.navigation.NavHostController navigator;
    public final Function0 onClick;
    public final Function0 onHelp;
    public final Function0 onNavigateUp;
    public final String subtitle;
    public final AuthViewModel uiState;

    /**
     * Field names do not follow parameter order: z goes to flagF and str to flagG, while z2 to z5
     * fill flagB to flagE. invoke passes them back to MainToolbar in the constructor's order.
     */
    public TopAppBarLambda(androidx.navigation.NavHostController navController, AuthViewModel authViewModel, MatchViewModel matchViewModel, Function0 function0, Function0 function02, Function0 function03, TopAppBarScrollBehavior topAppBarScrollBehavior, boolean z, String str, boolean z2, boolean z3, boolean z4, boolean z5, MutableState mutableState, String str2, int i) {
        this.navigator = navController;
        this.uiState = authViewModel;
        this.data = matchViewModel;
        this.onNavigateUp = function0;
        this.onClick = function02;
        this.onHelp = function03;
        this.flagA = topAppBarScrollBehavior;
        this.flagF = z;
        this.flagG = str;
        this.flagB = z2;
        this.flagC = z3;
        this.flagD = z4;
        this.flagE = z5;
        this.expandedState = mutableState;
        this.subtitle = str2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Z.e.R receives a constant 1 here, not a stored mask, unlike ScreenComposableLambda,
        // which ORs 1 into its changed value.
        MainToolbarKt.MainToolbar(this.navigator, this.uiState, this.data, this.onNavigateUp, this.onClick, this.onHelp, this.flagA, this.flagF, this.flagG, this.flagB, this.flagC, this.flagD, this.flagE, this.expandedState, this.subtitle, composer, Z.e.R(1));
        return Unit.INSTANCE;
    }
}
