/*
 * When invoked, passes the uuid of the stored Match2 to the stored callback and returns y_2.a.
 * Both switch branches run the same call, so every value of kind gives the same result. The uuid
 * is read at call time, not when the object is built.
 */
package app.sharing;

import app.card.Match2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import K4.y_2;

public final class InvokeStringCallback implements Function0 {
    public final Function1 callback;
    public final Match2 item;
    public final int kind;

    public InvokeStringCallback(Function1 function1, Match2 match2, int i) {
        this.kind = i;
        this.callback = function1;
        this.item = match2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.item.uuid);
                break;
            default:
                this.callback.invoke(this.item.uuid);
                break;
        }
        return y_2.a;
    }
}
