/*
 * Turns a no-argument call into a call of the wrapped one-argument callback with a fixed string
 * chosen by kind, then returns Unit.
 */
package app.ui.account;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BooleanChoiceCallback implements Function0 {
    public final int kind;
    public final Function1 callback;

    public BooleanChoiceCallback(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only kind 0 sends "1"; every other value, negative ones included, sends "0".
        if (this.kind != 0) {
            this.callback.invoke("0");
        } else {
            this.callback.invoke("1");
        }
        return Unit.INSTANCE;
    }
}
