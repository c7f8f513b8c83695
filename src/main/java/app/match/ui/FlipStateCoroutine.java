/*
 * Coroutine body that flips the Boolean held in a MutableState once and finishes without
 * suspending.
 */
package app.match.ui;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FlipStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState visible;
    public FlipStateCoroutine(MutableState visible, Continuation continuation) {
        super(2, continuation);
        this.visible = visible;
    }
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets a fresh instance bound to the given continuation; the value argument is
        // not passed on.
        return new FlipStateCoroutine(visible, continuation);
    }
    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Casts its arguments to a scope and a continuation, builds a new instance and runs the
        // body at once with Unit as the resumed result.
        return ((FlipStateCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the incoming result holds a failure, before the state is touched.
        ResultKt.throwOnFailure(result);
        MutableState state = visible;
        // The state must hold a non-null Boolean because it is unboxed; true becomes false and
        // false becomes true.
        state.setValue((boolean) ((Boolean) state.getValue()) ? false : true);
        return Unit.INSTANCE;
    }
}
