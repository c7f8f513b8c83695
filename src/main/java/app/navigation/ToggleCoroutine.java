/*
 * Coroutine body that inverts the Boolean held in a MutableState in a single step, with no
 * suspension point. Its invoke builds a fresh instance bound to the given continuation, runs it at
 * once and returns Unit.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ToggleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;

    public ToggleCoroutine(final MutableState state, final Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // The new instance shares the same state, so every run flips that one holder.
        return new ToggleCoroutine(this.state, continuation);
    }

    public final Object invoke(final Object o, final Object o2) {
        final ToggleCoroutine toggleCoroutine = (ToggleCoroutine) this.create((CoroutineScope)o, (Continuation)o2);
        final Unit instance = Unit.INSTANCE;
        toggleCoroutine.invokeSuspend(instance);
        return instance;
    }

    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final MutableState state = this.state;
        // Each run flips the value once, so true becomes false and false becomes true; a null
        // value fails unboxing with NullPointerException.
        state.setValue(!(boolean)state.getValue());
        return Unit.INSTANCE;
    }
}
