/*
 * Suspend lambda that, when run, writes the opposite of the enabled flag captured at construction
 * into the given MutableState and finishes without suspending.
 */
package app.card;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ToggleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean enabled;
    public final MutableState stateHolder;

    public ToggleCoroutine(boolean enabled, MutableState stateHolder, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is ignored; the copy carries the same flag and the same state.
        return new ToggleCoroutine(enabled, stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ToggleCoroutine) create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Uses the captured flag, not the state's current value, so running the same instance
        // twice writes the same value both times.
        stateHolder.setValue(!enabled);
        return Unit.INSTANCE;
    }
}
