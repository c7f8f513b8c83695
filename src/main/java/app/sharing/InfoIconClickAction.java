/*
 * Coroutine body for an info icon click. It logs the click and, only when the MatchViewModel
 * reports an error, clears that error and sets the captured state to true. create makes a fresh
 * copy bound to a new continuation, and invoke builds that copy and runs its body once.
 */
package app.sharing;

import android.util.Log;

import androidx.compose.runtime.MutableState;

import app.auth2.MatchViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InfoIconClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState infoState;
    public final MatchViewModel viewModel;


    public InfoIconClickAction(MatchViewModel matchViewModel, MutableState mutableState, Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        this.viewModel = matchViewModel;
        this.infoState = mutableState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new InfoIconClickAction(this.viewModel, this.infoState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each call works on its own instance from create, so nothing from an earlier run is
        // carried over.
        InfoIconClickAction action = (InfoIconClickAction) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so it runs to completion here and its result is dropped in
        // favour of Unit.
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result is a failure. With the Unit passed from invoke it does
        // nothing.
        ResultKt.throwOnFailure(result);
        Log.d("TemplateScreen", "Info icon clicked");
        // When hasError is false the call only logs and changes no state.
        if (this.viewModel.getHasError()) {
            MatchViewModel matchViewModel = this.viewModel;
            Boolean valueOf = Boolean.FALSE;
            matchViewModel.setHasError(valueOf);
            this.infoState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
