/*
 * Coroutine body that dismisses a TooltipState. create makes a fresh instance holding the same
 * state, bound to the given continuation. invoke builds one through create and runs its body at
 * once with Unit.
 */
package app.navigation;

import androidx.compose.material3.TooltipState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DismissSheetContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TooltipState sheetState;

    public DismissSheetContinuation(TooltipState state, Continuation continuation) {
        super(2, continuation);
        this.sheetState = state;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new DismissSheetContinuation(this.sheetState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        ((DismissSheetContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // If the value the body resumes with is a failure result, this rethrows it before
        // dismiss() can run.
        ResultKt.throwOnFailure(obj);
        this.sheetState.dismiss();
        return Unit.INSTANCE;
    }
}
