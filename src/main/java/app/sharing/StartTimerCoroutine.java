/*
 * Coroutine body that records the current wall-clock time as the start time, marks the timer as
 * running and asks the auth view model to load sports into the match view model. create copies the
 * two states and both view models into a fresh instance, and invoke runs it once with Unit.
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

public final class StartTimerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState running;
    public final AuthViewModel config;
    public final MatchViewModel uiState;
    public final MutableLongState startTime;

    public StartTimerCoroutine(MutableState running, AuthViewModel authViewModel, MatchViewModel matchViewModel, MutableLongState startTime, Continuation continuation) {
        super(2, continuation);
        this.running = running;
        this.config = authViewModel;
        this.uiState = matchViewModel;
        this.startTime = startTime;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        MatchViewModel matchViewModel = this.uiState;
        MutableLongState mutableLongState = this.startTime;
        return new StartTimerCoroutine(this.running, this.config, matchViewModel, mutableLongState, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        StartTimerCoroutine coroutine;
        coroutine = (StartTimerCoroutine) this.create((CoroutineScope) scopeArg, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The start time is wall-clock milliseconds since the epoch, not a monotonic clock, so it
        // moves when the device clock changes.
        long currentTime = System.currentTimeMillis();
        // The start time is written before running becomes true, so anything reacting to running
        // already sees the new start time.
        this.startTime.setLongValue(currentTime);
        this.running.setValue(true);
        // loadSports runs last and is called without a continuation, so this body finishes without
        // suspending.
        this.config.loadSports(this.uiState);
        return Unit.INSTANCE;
    }
}
