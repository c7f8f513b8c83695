/*
 * Adapts a composable call to a two-argument function: invoke takes a Composer and an Integer, and
 * uses kind to pick one composable. It passes the three stored objects to that composable, cast to
 * the types it expects, and returns Unit. The three constructors differ only in which field each
 * argument lands in. Their int i argument is never read.
 */
package app.ui.account;

import app.card.Match2;
import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;
import app.match.ui.MatchDialogs;
import app.navigation.NavDrawerComponents;
import app.sharing.TemplateDeleteComponents;

import androidx.navigation.NavController;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * DispatchingComposeLambda's kinds 1 to 4 and 10, split off from DispatchingComposeLambda.java:
 * nothing in the tree builds them, and they lack OtherOptionsScreenKt, MatchDialogs.showFormDialog,
 * NavDrawerComponents and TemplateDeleteComponents.DeleteActionButton. The other kinds stay there.
 */
public final class DispatchingComposeLambdaRest implements Function2 {
    /**
     * Read only in invoke. Kinds 1, 2, 3, 4 and 10 are handled, and any other value throws there
     * rather than at construction.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * View-model overload: obj lands in first and the view models in second and third. i is not
     * stored, and kind comes from i2.
     */
    public DispatchingComposeLambdaRest(AuthViewModel authViewModel, MatchViewModel matchViewModel, Object obj, int i, int i2) {
        // This overload and the swapping one both put an AuthViewModel in second, which is where
        // kinds 4 and 10 read it.
        this.kind = i2;
        this.second = authViewModel;
        this.third = matchViewModel;
        this.first = obj;
    }

    /**
     * Positional overload; i is not stored.
     */
    public DispatchingComposeLambdaRest(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * Swapping overload: obj goes to second and obj2 goes to first. i and z are not stored.
     */
    public DispatchingComposeLambdaRest(Object obj, Object obj2, Object obj3, int i, int i2, boolean z) {
        // With this overload, kind 4 receives obj2 as its first Function0 argument.
        this.kind = i2;
        this.second = obj;
        this.first = obj2;
        this.third = obj3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 1: {
                // The Integer's value is never used. The cast only makes a non-Integer second
                // argument throw ClassCastException before any composable runs.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming changed value is not forwarded. Each kind passes a fixed value
                // through updateChangedFlags instead: 1 for kinds 1, 3 and 4, 439 for kind 2 and 9
                // for kind 10.
                OtherOptionsScreenKt.OtherOptionsScreen((NavController) this.first, (Function1) this.second, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                MatchDialogs.showFormDialog((MutableState) this.first, (Function1) this.second, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(439));
                break;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                NavDrawerComponents.navDrawerItems((MutableIntState) this.first, (Function0) this.second, (Function1) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 4: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Kind 4 takes its arguments out of field order: second comes first, then first,
                // then third.
                NavDrawerComponents.userProfile((AuthViewModel) this.second, (Function0) this.first, (Function0) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 10: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                TemplateDeleteComponents.DeleteActionButton((Match2) this.first, (AuthViewModel) this.second, (Function1) this.third, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                break;
            }
            default:
                // A wrong kind only surfaces on the first invoke, not at construction.
                throw new IllegalStateException("DispatchingComposeLambdaRest kind " + this.kind);
        }
        // Each handled kind returns Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
