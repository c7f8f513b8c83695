/*
 * Callbacks that set stepState to a fixed step, report it to onStepChanged, then call onNext. Kind
 * 0 sets 1 and kind 1 sets 11. Kinds 2, 3 and 4 set 2, 3 and 4, and any other kind sets 5.
 */
package app.navigation;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StepStateAction implements Function0 {
    public final int kind;
    public final Function0 onNext;
    public final Function1 onStepChanged;
    public final MutableIntState stepState;

    public StepStateAction(MutableIntState mutableIntState, Function1 function1, Function0 function0, int i) {
        this.kind = i;
        this.stepState = mutableIntState;
        this.onStepChanged = function1;
        this.onNext = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Writing a MutableIntState updates Compose snapshot state, so composables that
                // read stepState recompose with the new step.
                this.stepState.setIntValue(1);
                // The step is read back from stepState rather than passed as the literal, so
                // onStepChanged receives what the state holds after the write, for example 1 for
                // kind 0.
                this.onStepChanged.invoke(Integer.valueOf(this.stepState.getIntValue()));
                // onNext runs only after the step is stored and reported, so anything it triggers
                // already sees the new step.
                this.onNext.invoke();
                return Unit.INSTANCE;
            case 1:
                // Kind 1 stores 11, outside the 1 to 5 values the other kinds use.
                this.stepState.setIntValue(11);
                this.onStepChanged.invoke(Integer.valueOf(this.stepState.getIntValue()));
                this.onNext.invoke();
                return Unit.INSTANCE;
            case 2:
                this.stepState.setIntValue(2);
                this.onStepChanged.invoke(Integer.valueOf(this.stepState.getIntValue()));
                this.onNext.invoke();
                return Unit.INSTANCE;
            case 3:
                this.stepState.setIntValue(3);
                this.onStepChanged.invoke(Integer.valueOf(this.stepState.getIntValue()));
                this.onNext.invoke();
                return Unit.INSTANCE;
            case 4:
                this.stepState.setIntValue(4);
                this.onStepChanged.invoke(Integer.valueOf(this.stepState.getIntValue()));
                this.onNext.invoke();
                return Unit.INSTANCE;
            default:
                this.stepState.setIntValue(5);
                this.onStepChanged.invoke(Integer.valueOf(this.stepState.getIntValue()));
                this.onNext.invoke();
                return Unit.INSTANCE;
        }
    }
}
