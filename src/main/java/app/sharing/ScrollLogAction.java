/*
 * Coroutine body that writes a debug log line with the current value of the captured ScrollState.
 * create copies the action onto a new continuation, and invoke builds that copy and runs its
 * non-suspending body once.
 */
package app.sharing;

import androidx.compose.foundation.ScrollState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ScrollLogAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ScrollState host;

    /**
     * Arity 2 covers the scope and continuation taken by invoke.
     */
    public ScrollLogAction(ScrollState listHost, Continuation continuation) {
        super(2, continuation);
        this.host = listHost;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ScrollLogAction(this.host, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A new instance per call keeps runs independent; each one shares only the same
        // ScrollState.
        ScrollLogAction action = (ScrollLogAction) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Does nothing for the Unit passed by invoke; a failure result is rethrown before anything
        // is logged.
        ResultKt.throwOnFailure(result);
        // The scroll position is read when the body runs, not when the action was created, so the
        // text reflects the position at that moment.
        android.util.Log.d("TemplateExplainerScreen", "Scrollling " + this.host.getValue());
        return Unit.INSTANCE;
    }
}
