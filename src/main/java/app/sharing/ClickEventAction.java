/*
 * Zero-argument handler that calls the captured five-argument callback with fixed string codes
 * chosen by variant. It discards the callback's return value and returns Unit.
 */
package app.sharing;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

public final class ClickEventAction implements Function0 {
    public final int variant;
    public final Function5 callback;


    public ClickEventAction(Function5 function5, int i) {
        this.variant = i;
        this.callback = function5;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:

                // Variant 0 sends "0" in all five positions.
                this.callback.invoke("0", "0", "0", "0", "0");
                return Unit.INSTANCE;
            case 1:

                this.callback.invoke("1", "0", "0", "0", "0");
                return Unit.INSTANCE;
            // Sends the same arguments as case 1, so a variant of 2 or -1 behaves exactly like 1.
            default:

                this.callback.invoke("1", "0", "0", "0", "0");
                return Unit.INSTANCE;
        }
    }
}
