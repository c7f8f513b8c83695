package app.match.ui;

import base.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import session.Session;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that calls {@link Session#close()} on the captured session.
 */
public final class SessionCloseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Session session;

    public SessionCloseCoroutine(Session session, Continuation continuation) {
        super(2, continuation);
        this.session = session;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SessionCloseCoroutine(this.session, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SessionCloseCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Each run closes the session once, so launching the coroutine again calls close again on
        // the same object.
        this.session.close();
        return Unit.INSTANCE;
    }
}
