package app.navigation;

import app.whistle.model.LambdaDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExplainerSkipAction implements Function0 {
    public final int kind;
    public final boolean dismissed;
    public final T1.F_2 navigator;

    public ExplainerSkipAction(boolean z, T1.F_2 navController, int i) {
        this.kind = i;
        this.dismissed = z;
        this.navigator = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 and 3 go to "match", differing only in the LambdaDispatcher value. Kinds 1 and 4
        // go to "cards", and 2 and anything else go to "sharinglinking".
        switch (this.kind) {
            case 0:
                // Every kind does nothing when dismissed is true.
                if (!this.dismissed) {
                    // Options from f() come with 4 as the last argument; calls with null options
                    // pass 6.
                    T1.F_2.s(this.navigator, "match", T1.f_2.f(new LambdaDispatcher(21)), 4);
                }
                return Unit.INSTANCE;
            case 1:
                if (!this.dismissed) {
                    T1.F_2.s(this.navigator, "cards", null, 6);
                }
                return Unit.INSTANCE;
            case 2:
                if (!this.dismissed) {
                    T1.F_2.s(this.navigator, "sharinglinking", null, 6);
                }
                return Unit.INSTANCE;
            case 3:
                if (!this.dismissed) {
                    T1.F_2.s(this.navigator, "match", T1.f_2.f(new LambdaDispatcher(22)), 4);
                }
                return Unit.INSTANCE;
            case 4:
                if (!this.dismissed) {
                    T1.F_2.s(this.navigator, "cards", null, 6);
                }
                return Unit.INSTANCE;
            default:
                if (!this.dismissed) {
                    T1.F_2.s(this.navigator, "sharinglinking", null, 6);
                }
                return Unit.INSTANCE;
        }
    }
}
