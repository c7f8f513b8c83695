/*
 * Clears one of two boolean states from a coroutine body: when it runs, it reads conditionState
 * and writes false into trueState if the condition is true, or into falseState if it is false.
 * create copies the three states into a fresh instance bound to a new continuation. invoke builds
 * that copy and runs its body straight through, since the body has no suspension point.
 */
package app.match.ui;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FlagToggleContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState conditionState;
    public final MutableState falseState;
    public final MutableState trueState;

    public FlagToggleContinuation(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.conditionState = mutableState;
        this.falseState = mutableState2;
        this.trueState = mutableState3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored and only the three state references carry over, so every
        // copy acts on the same state objects.
        MutableState mutableState = this.falseState;
        MutableState mutableState2 = this.trueState;
        return new FlagToggleContinuation(this.conditionState, mutableState, mutableState2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        FlagToggleContinuation flagToggleContinuation = (FlagToggleContinuation) create((CoroutineScope) obj, continuation);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped. It can only be Unit here, so invoke returns Unit
        // too.
        flagToggleContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value resumed with is a failed Result, before any state is read or
        // written.
        ResultKt.throwOnFailure(obj);
        // conditionState must hold a non-null Boolean, or the cast or unboxing throws. Example:
        // condition true sets trueState to false and leaves falseState as it was.
        if (!((Boolean) this.conditionState.getValue()).booleanValue()) {
            Boolean b = Boolean.FALSE;
            falseState.setValue(b);
        } else {
            Boolean b2 = Boolean.FALSE;
            trueState.setValue(b2);
        }
        return Unit.INSTANCE;
    }
}
