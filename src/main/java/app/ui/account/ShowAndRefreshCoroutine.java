/*
 * Coroutine body that sets shown to true and then asks the AuthViewModel to load matches into the
 * given MatchViewModel.
 */
package app.ui.account;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;

public final class ShowAndRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState shown;
    public final AuthViewModel authViewModel;
    public final MatchViewModel matchViewModel;

    public ShowAndRefreshCoroutine(MutableState mutableState, AuthViewModel authViewModel, MatchViewModel matchViewModel, Continuation continuation) {
        super(2, continuation);
        this.shown = mutableState;
        this.authViewModel = authViewModel;
        this.matchViewModel = matchViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AuthViewModel authViewModel = this.authViewModel;
        return new ShowAndRefreshCoroutine(this.shown, authViewModel, this.matchViewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // shown is set before loading starts, so it stays true even if loadMatches throws.
        this.shown.setValue(true);
        // A plain call with no suspension point, so the body ends as soon as loadMatches returns.
        this.authViewModel.loadMatches(this.matchViewModel);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Makes a fresh copy and runs it to the end with Unit as the resume value.
        return ((ShowAndRefreshCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
