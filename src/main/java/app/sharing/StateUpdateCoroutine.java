/*
 * Suspend lambda that turns a Compose visibility flag on when the MatchViewModel reports that it
 * should be shown. invokeSuspend asks shouldShow once and sets visibleState to TRUE only when the
 * answer is true. A false answer leaves the state as it was, so this coroutine never hides
 * anything.
 */
package app.sharing;

import androidx.compose.runtime.MutableState;

import app.auth2.MatchViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class StateUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MatchViewModel viewModel;

    public final MutableState visibleState;

    public StateUpdateCoroutine(MatchViewModel viewModel, MutableState visibleState, Continuation $completion) {
        super(2, $completion);
        this.viewModel = viewModel;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        if (viewModel.shouldShow()) {
            visibleState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {
        // The new instance shares the same view model and state object, so a write from any copy
        // reaches the same MutableState.
        return new StateUpdateCoroutine(this.viewModel, this.visibleState, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StateUpdateCoroutine) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
