/*
 * Coroutine body that stores the current wall-clock time in startTime, sets visibleState to true,
 * and then calls syncUser on the AuthViewModel with the MatchViewModel. create copies the four
 * captured references onto a new continuation, and invoke builds that copy and runs its body once,
 * returning Unit.
 */
package app.sharing;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StartTimerAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState visibleState;
    /**
     * Holds the AuthViewModel whose syncUser is called; the name does not match the type.
     */
    public final AuthViewModel navigator;
    public final MatchViewModel viewModel;
    public final MutableLongState startTime;


    public StartTimerAction(MutableState mutableState, AuthViewModel authViewModel, MatchViewModel matchViewModel, MutableLongState mutableLongState, Continuation continuation) {
        super(2, continuation);
        this.visibleState = mutableState;
        this.navigator = authViewModel;
        this.viewModel = matchViewModel;
        this.startTime = mutableLongState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StartTimerAction(this.visibleState, this.navigator, this.viewModel, this.startTime, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        StartTimerAction action = (StartTimerAction) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Milliseconds since the epoch from the system clock, so a change to the device clock can
        // shift later differences. It is written before the visible flag, so the time is already
        // set when that flag turns true.
        this.startTime.setLongValue(System.currentTimeMillis());
        this.visibleState.setValue(Boolean.TRUE);
        // Runs last, after both state writes, and is called on every run with no check of prior
        // state.
        this.navigator.syncUser(this.viewModel);
        return Unit.INSTANCE;
    }
}
