/*
 * Composable lambda that calls DrawerContent with a fixed AuthViewModel, navigator, DrawerState
 * and dismiss callback. Both kinds make the identical call. The composer comes from invoke's first
 * argument, and the stored changed mask, ORed with 1 and passed through Z.e.R, is the last
 * argument.
 */
package app.navigation;

import app.auth2.AuthViewModel;
import app.drawer.DrawerContentKt;

import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenComposableLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final androidx.navigation.NavHostController navigator;
    public final Function0 onDismiss;
    public final DrawerState sheetState;
    public final AuthViewModel uiState;

    public ScreenComposableLambda(AuthViewModel authViewModel, androidx.navigation.NavHostController navController, DrawerState drawerState, Function0 function0, int i, int i2) {
        this.kind = i2;
        this.uiState = authViewModel;
        this.navigator = navController;
        this.sheetState = drawerState;
        this.onDismiss = function0;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.changed;
        Function0 function0 = this.onDismiss;
        DrawerState sheetState = this.sheetState;
        androidx.navigation.NavHostController navController = this.navigator;
        AuthViewModel authViewModel = this.uiState;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // changed | 1 always sets the lowest bit before Z.e.R. For example, a stored 0
                // becomes 1 and a stored 6 becomes 7.
                DrawerContentKt.DrawerContent(authViewModel, navController, sheetState, function0, composer, Z.e.R(i | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                DrawerContentKt.DrawerContent(authViewModel, navController, sheetState, function0, composer2, Z.e.R(i | 1));
                return Unit.INSTANCE;
        }
    }
}
