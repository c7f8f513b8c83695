/*
 * Coroutine body that sorts the current list state into an int and publishes it through result.
 * The value is -1 when the list has items or either flag is on. When the list is empty and both
 * flags are off, it is 1 if pending is set and 0 if not. Reaching 1 also clears pending.
 */
package app.ui.account;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ListStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives -1, 0 or 1 on every run.
     */
    public final MutableIntState result;
    public final MutableState firstFlag;
    /**
     * Must hold a List; its value is cast and queried without a null check.
     */
    public final MutableState items;
    public final MutableState secondFlag;
    /**
     * Must hold a non-null Boolean. It is read only when the list is empty and both flags are off.
     */
    public final MutableState pending;

    public ListStateCoroutine(MutableIntState mutableIntState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, Continuation continuation) {
        super(2, continuation);
        this.result = mutableIntState;
        this.firstFlag = mutableState;
        this.items = mutableState2;
        this.secondFlag = mutableState3;
        this.pending = mutableState4;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.secondFlag;
        return new ListStateCoroutine(this.result, this.firstFlag, this.items, mutableState, this.pending, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // -1 unless the list is empty and both flags are off; then 1 if pending was set (it is cleared), else 0.
        int i = ((List) this.items.getValue()).isEmpty() && !((Boolean) this.firstFlag.getValue()).booleanValue() && !((Boolean) this.secondFlag.getValue()).booleanValue() ? ((Boolean) this.pending.getValue()).booleanValue() ? 1 : 0 : -1;
        // Example: an empty list, both flags false and pending true give 1, and pending becomes
        // false. A second run with the same inputs then gives 0.
        if (i == 1) {
            this.pending.setValue(false);
        }
        // result is written after pending is cleared, so by the time result changes, pending is
        // already false.
        this.result.setIntValue(i);
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ListStateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
