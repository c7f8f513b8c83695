/*
 * Coroutine body that, when a selection exists, resets index to 0 and sets shown to true. With a
 * null selection it changes nothing.
 */
package app.ui.account;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResetSelectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState selection;
    public final MutableIntState index;
    public final MutableState shown;

    /**
     * The constructor takes the int state first, although the fields list selection first. create
     * keeps this argument order.
     */
    public ResetSelectionCoroutine(MutableIntState mutableIntState, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.selection = mutableState;
        this.index = mutableIntState;
        this.shown = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableIntState mutableIntState = this.index;
        return new ResetSelectionCoroutine(mutableIntState, this.selection, this.shown, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Only null counts as no selection. Any other value triggers the reset.
        if (this.selection.getValue() != null) {
            // index is reset before shown turns true, so anything that reacts to shown finds index
            // already at 0.
            this.index.setIntValue(0);
            this.shown.setValue(true);
        }
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy at once, because the body never suspends.
        return ((ResetSelectionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
