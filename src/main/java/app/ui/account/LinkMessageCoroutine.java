/*
 * Clears the captured flag to false and logs that the link message reached the watch. invoke
 * creates a fresh copy bound to the given continuation and runs this body once. The body does not
 * suspend.
 */
package app.ui.account;

import android.util.Log;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class LinkMessageCoroutine extends Q4.g_2 implements Function2<Object, Object, Object> {
    public final MutableState $sentState;

    public LinkMessageCoroutine(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$sentState = mutableState;
    }

    @Override
    public final Continuation g(Object obj, Continuation continuation) {
        // The copy shares the same state holder, so clearing it here is visible to every reader of
        // that state.
        return new LinkMessageCoroutine(this.$sentState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((LinkMessageCoroutine) g((CoroutineScope) obj, (Continuation) obj2)).j(K4.y_2.a);
    }

    @Override
    public final Object j(Object obj) {
        K4.a_2.e(obj);
        // The flag is reset before the log line, so it is false even if logging fails.
        this.$sentState.setValue(Boolean.FALSE);
        Log.d("AccountDevicesScreen", "Link message send to watch successfully");
        return K4.y_2.a;
    }
}
