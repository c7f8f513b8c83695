/*
 * Coroutine body that copies the current Boolean from the owner's renewLiveData into a Compose
 * MutableState. It has no suspension point, so it finishes in one step: invoke creates a fresh
 * copy bound to the given continuation, runs it and returns Unit right away.
 */
package app.navigation;

import app.auth2.MatchViewModel;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class StateSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MatchViewModel owner;
    public final MutableState stateHolder;

    public StateSyncCoroutine(final MatchViewModel aowner, final MutableState astateHolder, final Continuation continuation) {
        super(2, continuation);
        this.owner = aowner;
        this.stateHolder = astateHolder;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // Each call yields a new instance that shares the same owner and state holder; the scope
        // argument is not stored.
        return new StateSyncCoroutine(this.owner, this.stateHolder, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final StateSyncCoroutine stateSyncCoroutine = (StateSyncCoroutine) this.create((CoroutineScope)o, (Continuation)o2);
        final Unit instance = Unit.INSTANCE;
        stateSyncCoroutine.invokeSuspend(instance);
        return instance;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // A failed earlier result is rethrown here, before any state is read.
        ResultKt.throwOnFailure(o);
        final Boolean value = (Boolean) this.owner.getRenewLiveData().getValue();
        // Unboxing makes a null live-data value throw NullPointerException at this line, so the
        // state holder is written only with a non-null Boolean.
        value.booleanValue();
        this.stateHolder.setValue(value);
        return Unit.INSTANCE;
    }
}
