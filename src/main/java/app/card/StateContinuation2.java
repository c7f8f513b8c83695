/*
 * Keeps two MutableState slots, the resume result and a label across suspensions. invokeSuspend
 * stores the result, sets the label's sign bit to mark a resumed call, and re-enters
 * blinkSelectionWhile with null arguments and this object.
 */
package app.card;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for Blink.blinkSelectionWhile
public final class StateContinuation2 extends ContinuationImpl {
    public MutableState stateA;
    public Object result;
    public int labelBits;
    public MutableState stateB;

    public StateContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int stateA = labelBits;
        labelBits = stateA | Integer.MIN_VALUE;
        return Blink.blinkSelectionWhile(null, null, this);
    }
}
