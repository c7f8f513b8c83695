/*
 * Callback that pops the navigator's back stack when finished is true and otherwise invokes
 * fallback. Kind 1 and every other kind take the same steps.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalNavigationAction implements Function0 {
    public final int kind;
    public final boolean finished;
    public final androidx.navigation.NavHostController navigator;
    public final Function0 fallback;

    public ConditionalNavigationAction(boolean z, androidx.navigation.NavHostController navController, Function0 function0, int i) {
        this.kind = i;
        this.finished = z;
        this.navigator = navController;
        this.fallback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        if (this.kind == 1) {
            if (this.finished) {
                // popBackStack() returns whether anything was popped. The result is ignored, so an
                // empty back stack makes this a silent no-op.
                this.navigator.popBackStack();
            } else {
                this.fallback.invoke();
            }
            return Unit.INSTANCE;
        }
        if (this.finished) {
            this.navigator.popBackStack();
        } else {
            this.fallback.invoke();
        }
        return Unit.INSTANCE;
    }
}
