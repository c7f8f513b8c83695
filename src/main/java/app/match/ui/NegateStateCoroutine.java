/*
 * Coroutine body that flips a shared Boolean MutableState once. invoke creates a fresh instance
 * for the given continuation and runs invokeSuspend with Unit. Since nothing suspends, the flip is
 * done when invoke returns.
 */
package app.match.ui;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Single-shot coroutine body — "negate the boolean".
 *
 * <p>SuspendLambda arity 2 over a (CoroutineScope, Continuation) frame. Body:
 * <pre>{@code
 *   ResultKt.throwOnFailure(it);
 *   state.setValue(!state.getValue());
 * }</pre>
 */
public final class NegateStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;

    public NegateStateCoroutine(MutableState state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create copies only the captured state and ignores its value argument.
        return new NegateStateCoroutine(this.state, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((NegateStateCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The state must hold a non-null Boolean: any other type gives ClassCastException, and
        // null gives NullPointerException on unboxing. For example, true becomes false.
        this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
        return Unit.INSTANCE;
    }
}
