/*
 * Wraps a stored int and a one-argument callback into a no-argument function, and each call sends
 * the number's decimal text to the callback, so 42 arrives as "42".
 */
package app.ui.account;

import base.VoidResult;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexCallback implements Function0 {
    public final Function1 callback;
    public final int value;

    public IndexCallback(int number, Function1 callback) {
        this.callback = callback;
        this.value = number;
    }

    // Passes the stored number to the callback as text.
    @Override
    public final Object invoke() {
        String text = String.valueOf(value);
        callback.invoke(text);
        return VoidResult.INSTANCE;
    }
}
