/*
 * Continuation object passed to RelocationOwner.scrollIntoView. When resumed, it records the
 * result, marks labelBits and calls scrollIntoView again with null and itself.
 */
package app.ui.relocation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScrollContinuation extends ContinuationImpl {
    public Object result;
    public final RelocationOwner owner;
    public int labelBits;

    public r0.Rect rect;
    public Object[] chunks;
    public int index;
    public int count;

    public ScrollContinuation(final RelocationOwner aowner, final ContinuationImpl continuation) {
        super(continuation);
        this.owner = aowner;
    }

    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so 1 becomes
        // 0x80000001.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.scrollIntoView(null, this);
    }
}
