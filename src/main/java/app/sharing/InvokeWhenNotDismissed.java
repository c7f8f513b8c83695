/*
 * Suspend block that forwards a NamedItem only while nothing has been dismissed. invoke builds a
 * fresh copy through g with the given continuation and runs that copy's body j at once, so each
 * launch works on its own instance. j reads dismissedState first. Only when it holds false does
 * the current value of onNoRequestCodeState, cast to NamedItem, go to onResult.
 */
package app.sharing;

import androidx.compose.runtime.MutableState;

import app.card.NamedItem;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import Q4.g_2;
import K4.y_2;
import K4.a_2;

public final class InvokeWhenNotDismissed extends g_2 implements Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function1 onResult;
    public final MutableState dismissedState;
    public final MutableState onNoRequestCodeState;

    public InvokeWhenNotDismissed(kotlin.jvm.functions.Function1 signInErrorAction, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.onResult = signInErrorAction;
        this.dismissedState = mutableState;
        this.onNoRequestCodeState = mutableState2;
    }

    @Override
    public final Continuation g(Object obj, Continuation continuation) {
        MutableState mutableState = this.dismissedState;
        return new InvokeWhenNotDismissed(this.onResult, mutableState, this.onNoRequestCodeState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InvokeWhenNotDismissed invokeWhenNotDismissed = (InvokeWhenNotDismissed) g((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unit = y_2.a;
        invokeWhenNotDismissed.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        a_2.e(obj);
        // Both states are read when j runs, not when the block is built. A null in dismissedState
        // would throw on unboxing, and a non-NamedItem value in the other state would throw
        // ClassCastException.
        if (!((Boolean) this.dismissedState.getValue()).booleanValue()) {
            this.onResult.invoke((NamedItem) this.onNoRequestCodeState.getValue());
        }
        return y_2.a;
    }
}
