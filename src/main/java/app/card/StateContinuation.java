/*
 * Holds the suspended state of BlinkKt.blinkHighlightWhile: the resume result, a label and two
 * MutableState values. invokeSuspend records the result, sets label's sign bit and calls
 * blinkHighlightWhile again with this object.
 */
package app.card;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public MutableState stateOne;

    public MutableState stateTwo;

    public StateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return BlinkKt.blinkHighlightWhile(null, null, this);
    }
}
