/*
 * Zero-argument callback that runs a wrapped action and returns Unit.
 */
package app.sharing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final Function0 action;
    /**
     * Selects a switch branch; every branch, including the default for values outside 0 to 5,
     * calls the action exactly once, so the value never changes the outcome.
     */
    public final int kind;

    public DelegatingAction(Function0 function0, int variant) {
        this.kind = variant;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        switch (kind) {
            case 0:
                // Unit is returned after the action, so the wrapper satisfies Function0 whatever
                // the action itself returns.
                this.action.invoke();
                return Unit.INSTANCE;
            case 1:
                this.action.invoke();
                return Unit.INSTANCE;
            case 2:
                this.action.invoke();
                return Unit.INSTANCE;
            case 3:
                this.action.invoke();
                return Unit.INSTANCE;
            case 4:
                this.action.invoke();
                return Unit.INSTANCE;
            case 5:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
