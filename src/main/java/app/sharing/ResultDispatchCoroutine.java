/*
 * Coroutine body that forwards the current SessionState to a DeleteItemHandler2 unless an error
 * flag is set. create copies the handler and the two state holders into a fresh instance, and
 * invoke runs it once with Unit, reading both states at that moment.
 */
package app.sharing;

import androidx.compose.runtime.MutableState;

import app.card.SessionState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResultDispatchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeleteItemHandler2 onResult;
    public final MutableState hasError;
    public final MutableState resultState;

    public ResultDispatchCoroutine(DeleteItemHandler2 deleteItemHandler2, MutableState hasError, MutableState resultState, Continuation continuation) {
        super(2, continuation);
        this.onResult = deleteItemHandler2;
        this.hasError = hasError;
        this.resultState = resultState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MutableState mutableState = this.hasError;
        MutableState mutableState2 = this.resultState;
        return new ResultDispatchCoroutine(this.onResult, mutableState, mutableState2, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        ResultDispatchCoroutine coroutine;
        coroutine = (ResultDispatchCoroutine) this.create((CoroutineScope) scopeArg, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // hasError must hold a non-null Boolean, because unboxing null throws; when it is true the
        // handler is skipped and nothing else happens.
        if (!(Boolean) this.hasError.getValue()) {
            // The value is cast without a check, so resultState must hold a SessionState, or null,
            // whenever there is no error.
            SessionState sessionState = (SessionState) this.resultState.getValue();
            this.onResult.invoke(sessionState);
        }
        return Unit.INSTANCE;
    }
}
