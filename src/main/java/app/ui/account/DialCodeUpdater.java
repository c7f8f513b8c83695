/*
 * Copies the dial code of the country held in one Compose state into another state, as text
 * starting with "+", and runs as a coroutine body. create builds a fresh instance over the same
 * two states, and invoke creates one and runs its body at once, returning the unit value.
 */
package app.ui.account;

import androidx.compose.runtime.MutableState;

import app.card.Country;

import kotlin.ResultKt;
import base.VoidResult;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DialCodeUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState sourceState;
    public final MutableState targetState;

    public DialCodeUpdater(MutableState sourceState, MutableState targetState, Continuation continuation) {
        super(2, continuation);
        this.sourceState = sourceState;
        this.targetState = targetState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DialCodeUpdater(sourceState, targetState, continuation);
    }

    @Override
    public final Object invoke(Object scopeObj, Object continuationObj) {
        DialCodeUpdater updater = (DialCodeUpdater) create((CoroutineScope) scopeObj, (Continuation) continuationObj);
        kotlin.Unit unit = VoidResult.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value the body was resumed with is a failure, before any state is
        // touched.
        ResultKt.throwOnFailure(result);
        // Writes the selected country's dial code, prefixed with "+".
        String s = "+".concat(((Country) sourceState.getValue()).phoneCode);
        // For example, a country whose phoneCode is "31" sets the target to "+31". The source must
        // hold a Country or the cast above fails.
        targetState.setValue(s);
        return VoidResult.INSTANCE;
    }
}
