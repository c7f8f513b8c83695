/*
 * Wraps an action and a MutableState so that invoking the wrapper both runs the action and sets
 * the state to false, in an order chosen by variant. Variants 0, 4, 5 and 6 run the action first;
 * variants 1, 2, 3 and every other value clear the state first.
 */
package app.match.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class DismissAction2 implements Function0 {
    public final int variant;
    public final MutableState state;
    public final Function0 action;

    public DismissAction2(MutableState mutableState, Function0 function0, int variant) {
        this.variant = variant;
        this.state = mutableState;
        this.action = function0;
    }

    /**
     * Same as the other constructor with the first two parameters swapped; both fill the same
     * fields, so either argument order yields an equivalent object.
     */
    public DismissAction2(Function0 function0, MutableState mutableState, int variant) {
        this.variant = variant;
        this.action = function0;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    // With the action first, it still sees the state's old value, and if it
                    // throws, the state is left unchanged.
                    this.action.invoke();
                    Boolean valueOf = Boolean.FALSE;
                    this.state.setValue(valueOf);
                    return kotlin.Unit.INSTANCE;
                }
            case 1:
                {
                    // Here the state is cleared before the action, so the action observes false,
                    // and the state stays false even if the action throws.
                    Boolean valueOf = Boolean.FALSE;
                    this.state.setValue(valueOf);
                    this.action.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 2:
                {
                    Boolean valueOf = Boolean.FALSE;
                    this.state.setValue(valueOf);
                    this.action.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 3:
                {
                    Boolean valueOf = Boolean.FALSE;
                    this.state.setValue(valueOf);
                    this.action.invoke();
                    return kotlin.Unit.INSTANCE;
                }
            case 4:
                {
                    this.action.invoke();
                    Boolean valueOf = Boolean.FALSE;
                    this.state.setValue(valueOf);
                    return kotlin.Unit.INSTANCE;
                }
            case 5:
                {
                    this.action.invoke();
                    Boolean valueOf = Boolean.FALSE;
                    this.state.setValue(valueOf);
                    return kotlin.Unit.INSTANCE;
                }
            case 6:
                {
                    this.action.invoke();
                    Boolean valueOf = Boolean.FALSE;
                    this.state.setValue(valueOf);
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    // Reached for any variant above 6 or below 0, and behaves like variants 1 to
                    // 3.
                    this.state.setValue(Boolean.FALSE);
                    this.action.invoke();
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
