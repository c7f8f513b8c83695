package app.match.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.material3.DrawerState;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that calls {@link Session#close()} on the captured session.
 * The session is the navigation drawer's DrawerState (the decompiler's session.Session): close()
 * suspends until the drawer has closed, so the body keeps a label like any suspend lambda.
 */
public final class SessionCloseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DrawerState session;
    public int label;

    public SessionCloseCoroutine(DrawerState session, Continuation continuation) {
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
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label != 0) {
            ResultKt.throwOnFailure(result);
            return Unit.INSTANCE;
        }
        ResultKt.throwOnFailure(result);
        this.label = 1;
        // Each run closes the session once, so launching the coroutine again calls close again on
        // the same object.
        if (this.session.close(this) == suspended) {
            return suspended;
        }
        return Unit.INSTANCE;
    }
}
