/*
 * One-shot coroutine body. When shouldLaunch is true, it builds a DelayedRefresh from the stored
 * context and states and hands it to x_2.i together with appScope; when false, it does nothing.
 * The body has no suspension point, so invoke runs it to the end at once and returns Unit.
 */
package app.ui.account;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import f5.x_2;

public final class ConditionalLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean shouldLaunch;
    public final CoroutineScope appScope;
    public final Context context;
    public final MutableState state;
    public final MutableIntState intState;

    public ConditionalLaunchCoroutine(boolean z, CoroutineScope appScope, Context context, MutableState mutableState, MutableIntState mutableIntState, Continuation continuation) {
        super(2, continuation);
        this.shouldLaunch = z;
        this.appScope = appScope;
        this.context = context;
        this.state = mutableState;
        this.intState = mutableIntState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CoroutineScope appScope = this.appScope;
        return new ConditionalLaunchCoroutine(this.shouldLaunch, appScope, this.context, this.state, this.intState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value carries a failure, before any work is done.
        ResultKt.throwOnFailure(obj);
        if (this.shouldLaunch) {
            // DelayedRefresh is built with a null continuation, and appScope goes to x_2.i rather
            // than the scope passed to invoke.
            DelayedRefresh refresh = new DelayedRefresh(this.context, this.state, this.intState, null);
            x_2.i(this.appScope, null, refresh, 3);
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Makes a fresh copy through create and runs it with Unit as the resume value.
        return ((ConditionalLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
