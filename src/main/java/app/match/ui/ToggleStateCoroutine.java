/*
 * Coroutine body that inverts the Boolean in a MutableState once and completes without suspending.
 */
package app.match.ui;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ToggleStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState visible;
    public ToggleStateCoroutine(MutableState visible, Continuation continuation) {
        super(2, continuation);
        this.visible = visible;
    }
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a fresh instance bound to the given continuation for each launch; the value
        // argument is not passed on.
        return new ToggleStateCoroutine(visible, continuation);
    }
    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Casts the arguments to a scope and a continuation, creates a new instance and runs its
        // body at once with Unit as the result.
        return ((ToggleStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before the state is read.
        ResultKt.throwOnFailure(result);
        MutableState state = visible;
        // The state must hold a non-null Boolean, since it is unboxed; a stored false is replaced
        // by true and a stored true by false.
        state.setValue((boolean) ((Boolean) state.getValue()) ? false : true);
        return Unit.INSTANCE;
    }
}
