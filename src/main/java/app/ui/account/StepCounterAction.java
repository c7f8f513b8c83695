/*
 * Callback that updates a step counter and a visibility flag together. Variant 0 sets the step to
 * 2 and hides, and variant 3 shows only while the step is below 2. Variants 1, 2, 4 to 7 and any
 * other value flip visibility and reset the step to 1. It touches only the two states it was built
 * with, and it returns Unit.
 */
package app.ui.account;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StepCounterAction implements Function0 {
    public final int variant;
    public final MutableIntState stepState;
    /**
     * Must hold a Boolean for the flip variants, which cast and unbox it; a null value would
     * throw.
     */
    public final MutableState visibleState;

    public StepCounterAction(MutableIntState stepState, MutableState visibleState, int variant) {
        this.variant = variant;
        this.stepState = stepState;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // Once the step is 2, variant 3 stops showing anything until another variant sets
                // the step back below 2.
                stepState.setIntValue(2);
                visibleState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                MutableState state = this.visibleState;
                state.setValue(!(Boolean) state.getValue());
                // The flip happens whatever the step was, and then the step is forced to 1. For
                // example, step 2 with visible true ends as step 1 with visible false.
                stepState.setIntValue(1);
                return Unit.INSTANCE;
            case 2:
                state = this.visibleState;
                state.setValue(!(Boolean) state.getValue());
                stepState.setIntValue(1);
                return Unit.INSTANCE;
            case 3:
                // For example, step 1 sets visible to true, while step 2 leaves it unchanged; this
                // variant never changes the step.
                if (stepState.getIntValue() < 2) {
                    Boolean value = Boolean.TRUE;
                    visibleState.setValue(value);
                }
                return Unit.INSTANCE;
            case 4:
                state = this.visibleState;
                state.setValue(!(Boolean) state.getValue());
                stepState.setIntValue(1);
                return Unit.INSTANCE;
            case 5:
                state = this.visibleState;
                state.setValue(!(Boolean) state.getValue());
                stepState.setIntValue(1);
                return Unit.INSTANCE;
            case 6:
                state = this.visibleState;
                state.setValue(!(Boolean) state.getValue());
                stepState.setIntValue(1);
                return Unit.INSTANCE;
            case 7:
                state = this.visibleState;
                state.setValue(!(Boolean) state.getValue());
                stepState.setIntValue(1);
                return Unit.INSTANCE;
            // Covers 8 and above, and negative values, the same way as variant 1.
            default:
                state = this.visibleState;
                state.setValue(!(Boolean) state.getValue());
                stepState.setIntValue(1);
                return Unit.INSTANCE;
        }
    }
}
