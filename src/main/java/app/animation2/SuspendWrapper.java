/*
 * Continuation for ToggleHandler.suspendToggle. It keeps the resume result and a label; on resume
 * it sets the label's sign bit, the usual Kotlin marker of a resumed call, and then re-enters
 * suspendToggle with itself.
 */
package app.animation2;

import suspend.SuspendBase;

public final class SuspendWrapper extends SuspendBase {
    public ToggleHandler wrapped;
    public Object result;
    public int labelBits;
    public final ToggleHandler owner;

    public SuspendWrapper(ToggleHandler owner, SuspendBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return ToggleHandler.suspendToggle(this.owner, this);
    }
}
