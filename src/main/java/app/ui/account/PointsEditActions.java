/*
 * Three actions on one counter and two states, picked by kind: 0 resets, 1 steps the counter down,
 * and any other value logs and steps it up. A step sets firstState to true when the counter
 * reaches its bound, 1 going down and 45 going up. Otherwise the step writes false to secondState.
 */
package app.ui.account;

import android.util.Log;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PointsEditActions implements Function0 {
    public final int kind;
    public final MutableIntState counter;
    public final MutableState firstState;
    public final MutableState secondState;

    public PointsEditActions(MutableIntState mutableIntState, MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.counter = mutableIntState;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Reset writes false to firstState, an empty string to secondState and 1 to
                // counter. secondState therefore gets a String here and a Boolean in the step
                // cases.
                this.firstState.setValue(false);
                this.secondState.setValue("");
                this.counter.setIntValue(1);
                break;
            case 1:
                // Example: a counter of 2 becomes 1, so firstState turns true. A counter of 3
                // becomes 2, so secondState is set to false. Nothing here keeps the counter from
                // going below 1.
                this.counter.setIntValue(this.counter.getIntValue() - 1);
                if (this.counter.getIntValue() == 1) {
                    this.firstState.setValue(true);
                } else {
                    this.secondState.setValue(false);
                }
                break;
            default:
                // The log shows the value from before the increment.
                Log.d("TemplateScoreTypesScreen", "Edit points " + this.counter.getIntValue());
                this.counter.setIntValue(this.counter.getIntValue() + 1);
                // Only an exact 45 sets firstState; 46 and above take the else branch.
                if (this.counter.getIntValue() == 45) {
                    this.firstState.setValue(true);
                } else {
                    this.secondState.setValue(false);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
