/*
 * Coroutine body with no suspension point. invoke builds a fresh instance bound to the given
 * continuation through create, then runs invokeSuspend once with Unit, so the state write is done
 * before invoke returns. ToggleStateCoroutine2 has the same body.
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
 * Sets {@code state} to the negation of {@link MatchDialogs#isPlay} for it.
 */
public final class FlipStateCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;

    public FlipStateCoroutine2(MutableState state, Continuation continuation) {
        super(2, continuation);
        this.state = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FlipStateCoroutine2(this.state, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((FlipStateCoroutine2) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume value is a failed Result. From invoke the value is Unit, so this
        // only matters when the coroutine is resumed with a failure.
        ResultKt.throwOnFailure(result);
        this.state.setValue(Boolean.valueOf(!MatchDialogs.isPlay(this.state)));
        return Unit.INSTANCE;
    }
}
