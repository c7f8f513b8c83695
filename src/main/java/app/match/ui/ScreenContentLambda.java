/*
 * Composes the navigation drawer for a screen. invoke remembers a click handler built from the
 * NavHostController and the Context, and a navigation action built from the NavHostController
 * alone. It then passes both, with the AuthViewModel, the drawer state and the int state, to
 * NavDrawerComponentsKt.navDrawer. The only constructor fixes selector to 1, which the switch
 * sends to its default branch.
 */
package app.match.ui;

import android.content.Context;

import androidx.compose.material3.k2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import app.auth2.AuthViewModel;
import kotlin.Unit;
import androidx.navigation.NavHostController;
import app.navigation.ExplainerNavAction;
import app.navigation.NavDrawerComponentsKt;
import app.ui.account.ClickActionHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContentLambda implements Function2 {
    public final int selector;
    /**
     * stateA, stateB, stateC and extra are stored as Object and cast back in invoke, so a value of
     * another type fails there with ClassCastException.
     */
    public final Object stateA;
    public final Object stateB;
    public final MutableIntState intState;
    public final Object stateC;
    public final Object extra;

    /**
     * Selector 1, the default branch: stateA is the AuthViewModel, stateB the drawer state, stateC
     * the NavHostController and extra the Context.
     */
    public ScreenContentLambda(AuthViewModel authViewModel, androidx.compose.material3.DrawerState drawerState, MutableIntState mutableIntState, NavHostController navController, Context context) {
        this.selector = 1;
        this.stateA = authViewModel;
        this.stateB = drawerState;
        this.intState = mutableIntState;
        this.stateC = navController;
        this.extra = context;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            default:
                Composer composer2 = (Composer) obj;
                // Skips, keeping the earlier drawer, when the low two bits of the change flags
                // equal 2 and the composer may skip.
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceGroup(-1633490746);
                    NavHostController navController = (NavHostController) this.stateC;
                    // The click handler is rebuilt when either the NavHostController or the Context
                    // changes. The | keeps both composer.l calls running.
                    boolean changedNav = composer2.changedInstance(navController) | composer2.changedInstance((Context) this.extra);
                    NavHostController navController2 = (NavHostController) this.stateC;
                    Context context = (Context) this.extra;
                    Object rememberedClick = composer2.rememberedValue();
                    // The empty sentinel is read once and compared by both remember blocks below.
                    // A slot that still holds it has never been written, which forces the first
                    // build.
                    Object composeSnapshotPolicy = Composer.Companion.getEmpty();
                    if (changedNav || rememberedClick == composeSnapshotPolicy) {
                        // Built only on first composition or after a dependency changes, so
                        // navDrawer gets the same handler instance across recompositions while the
                        // NavHostController and the Context stay the same.
                        rememberedClick = new ClickActionHandler(6, navController2, context);
                        composer2.updateRememberedValue(rememberedClick);
                    }
                    Function1 function1 = (Function1) rememberedClick;
                    composer2.endReplaceGroup();
                    // Both remembers run unconditionally in this order, each in its own replace
                    // group, which keeps each cached value in its own slot.
                    composer2.startReplaceGroup(5004770);
                    // This second action depends on the NavHostController only, so a new Context alone
                    // leaves it as it is.
                    boolean changedNav2 = composer2.changedInstance((NavHostController) this.stateC);
                    NavHostController navController3 = (NavHostController) this.stateC;
                    Object rememberedNav = composer2.rememberedValue();
                    if (changedNav2 || rememberedNav == composeSnapshotPolicy) {
                        rememberedNav = new ExplainerNavAction(navController3, 9);
                        composer2.updateRememberedValue(rememberedNav);
                    }
                    Function0 function02 = (Function0) rememberedNav;
                    composer2.endReplaceGroup();
                    // The int state goes in as the state object itself, not its current value, and
                    // is not read here.
                    NavDrawerComponentsKt.navDrawer((AuthViewModel) this.stateA, (androidx.compose.material3.DrawerState) this.stateB, this.intState, function1, function02, composer2, 384);
                }
                return Unit.INSTANCE;
        }
    }
}
