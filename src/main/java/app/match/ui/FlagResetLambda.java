/*
 * Click handler that writes a single Boolean MutableState; the int given to the constructor
 * decides what is written. Variants 10, 11 and 19 set the state true, and 15 and 17 flip its
 * current value. Every other value sets it false, including any value outside 0 to 20.
 */
package app.match.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FlagResetLambda implements Function0 {
    public final int variant;
    public final MutableState state;

    /**
     * The int is stored without a range check; any value with no case of its own falls to the
     * default branch and sets false.
     */
    public FlagResetLambda(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                break;
            case 1:
                this.state.setValue(Boolean.FALSE);
                break;
            case 2:
                this.state.setValue(Boolean.FALSE);
                break;
            case 3:
                this.state.setValue(Boolean.FALSE);
                break;
            case 4:
                this.state.setValue(Boolean.FALSE);
                break;
            case 5:
                this.state.setValue(Boolean.FALSE);
                break;
            case 6:
                this.state.setValue(Boolean.FALSE);
                break;
            case 7:
                this.state.setValue(Boolean.FALSE);
                break;
            case 8:
                this.state.setValue(Boolean.FALSE);
                break;
            case 9:
                this.state.setValue(Boolean.FALSE);
                break;
            case 10:
                // One of three variants, with 11 and 19, that set true instead of false.
                this.state.setValue(Boolean.TRUE);
                break;
            case 11:
                this.state.setValue(Boolean.TRUE);
                break;
            case 12:
                this.state.setValue(Boolean.FALSE);
                break;
            case 13:
                this.state.setValue(Boolean.FALSE);
                break;
            case 14:
                this.state.setValue(Boolean.FALSE);
                break;
            case 15:
                // Reads and then writes, so true becomes false and false becomes true. The state
                // must hold a non-null Boolean, or the cast or the unboxing throws.
                boolean current = ((Boolean) this.state.getValue()).booleanValue();
                this.state.setValue(Boolean.valueOf(!current));
                break;
            case 16:
                this.state.setValue(Boolean.FALSE);
                break;
            case 17:
                // Same toggle as variant 15, written as a single expression.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                break;
            case 18:
                this.state.setValue(Boolean.FALSE);
                break;
            case 19:
                this.state.setValue(Boolean.TRUE);
                break;
            case 20:
                this.state.setValue(Boolean.FALSE);
                break;
            default:
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
