/*
 * A coroutine body that, when the MatchViewModel reports its card as shown, clears that flag, sets
 * dismissed to false and sets visible to true; otherwise it changes nothing. It has no suspension
 * point, so it finishes within one invokeSuspend call.
 */
package app.ui.account;

import app.auth2.MatchViewModel;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ResetStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MatchViewModel host;
    public final MutableState dismissed;
    public final MutableState visible;

    public ResetStateCoroutine(MatchViewModel host, MutableState dismissed, MutableState visible, Continuation continuation) {
        super(2, continuation);
        this.host = host;
        this.dismissed = dismissed;
        this.visible = visible;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        MutableState dismissed = this.dismissed;
        MutableState visible = this.visible;
        return new ResetStateCoroutine(this.host, dismissed, visible, continuation);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // Builds a fresh instance and runs its body at once with Unit as the resumed value, then
        // returns Unit; first must be a CoroutineScope or the cast throws ClassCastException.
        ResetStateCoroutine coroutine = (ResetStateCoroutine) create((CoroutineScope) first, (Continuation) second);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MatchViewModel matchViewModel = this.host;
        if (matchViewModel.isCardShown()) {
            Boolean b = Boolean.FALSE;
            matchViewModel.setCardShown(b);
            this.dismissed.setValue(b);
            Boolean b1 = Boolean.TRUE;
            this.visible.setValue(b1);
        }
        return Unit.INSTANCE;
    }
}
