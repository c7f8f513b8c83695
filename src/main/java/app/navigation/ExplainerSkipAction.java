/*
 * Navigation callbacks that act only when dismissed is false; when it is true, every kind does
 * nothing. Kinds 0 and 3 navigate to match with NavOptions built from LambdaDispatcher 21 or 22.
 * Kinds 1 and 4 go to cards. Kind 2 and every other kind go to sharinglinking.
 */
package app.navigation;

import app.whistle.model.LambdaDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExplainerSkipAction implements Function0 {
    public final int kind;
    public final boolean dismissed;
    public final androidx.navigation.NavHostController navigator;

    public ExplainerSkipAction(boolean z, androidx.navigation.NavHostController navController, int i) {
        this.kind = i;
        this.dismissed = z;
        this.navigator = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (!this.dismissed) {
                    // navOptions runs LambdaDispatcher(21) as its builder block to produce the
                    // options for this navigation. The cast requires LambdaDispatcher to be a
                    // Function1, or a ClassCastException is thrown.
                    this.navigator.navigate("match", androidx.navigation.NavOptionsBuilderKt.navOptions((kotlin.jvm.functions.Function1) new LambdaDispatcher(21)));
                }
                return Unit.INSTANCE;
            case 1:
                if (!this.dismissed) {
                    this.navigator.navigate("cards");
                }
                return Unit.INSTANCE;
            case 2:
                if (!this.dismissed) {
                    this.navigator.navigate("sharinglinking");
                }
                return Unit.INSTANCE;
            case 3:
                if (!this.dismissed) {
                    // Same target as kind 0, but the options come from LambdaDispatcher(22).
                    this.navigator.navigate("match", androidx.navigation.NavOptionsBuilderKt.navOptions((kotlin.jvm.functions.Function1) new LambdaDispatcher(22)));
                }
                return Unit.INSTANCE;
            case 4:
                if (!this.dismissed) {
                    this.navigator.navigate("cards");
                }
                return Unit.INSTANCE;
            default:
                if (!this.dismissed) {
                    this.navigator.navigate("sharinglinking");
                }
                return Unit.INSTANCE;
        }
    }
}
