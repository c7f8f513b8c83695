/*
 * Callback that writes to one MutableState according to variant. Variants 0 to 5, 9, 10 and 14 to
 * 16 set false; 6, 7, 11 to 13 and 24 to 26 set true; 8, 17 to 23, 27, 28 and any other value flip
 * the current value. Each call changes only that one state and returns Unit.
 */
package app.ui.account;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanStateSetter implements Function0 {
    /**
     * Values outside 0 to 28 fall into the flip branch, so 40 or -1 behaves like 8.
     */
    public final int variant;
    /**
     * Must hold a Boolean for the flip variants, which cast and unbox the current value; a null or
     * non-Boolean value throws instead of flipping.
     */
    public final MutableState state;

    public BooleanStateSetter(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // The constant variants are idempotent, so calling one twice leaves the same
                // value. The flip variants behave differently.
                Boolean value = Boolean.FALSE;
                state.setValue(value);
                return Unit.INSTANCE;
            case 1:
                value = Boolean.FALSE;
                state.setValue(value);
                return Unit.INSTANCE;
            case 2:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                value = Boolean.FALSE;
                state.setValue(value);
                return Unit.INSTANCE;
            case 4:
                value = Boolean.FALSE;
                state.setValue(value);
                return Unit.INSTANCE;
            case 5:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                // Variants 6 and 7 are the first that set true rather than false; repeated calls
                // keep it true.
                value = Boolean.TRUE;
                state.setValue(value);
                return Unit.INSTANCE;
            case 7:
                value = Boolean.TRUE;
                state.setValue(value);
                return Unit.INSTANCE;
            case 8:
                MutableState state = this.state;
                // Reads and then writes, so two calls in a row restore the start value; for
                // example, true becomes false and then true again.
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            case 9:
                value = Boolean.FALSE;
                this.state.setValue(value);
                return Unit.INSTANCE;
            case 10:
                value = Boolean.FALSE;
                this.state.setValue(value);
                return Unit.INSTANCE;
            case 11:
                value = Boolean.TRUE;
                this.state.setValue(value);
                return Unit.INSTANCE;
            case 12:
                value = Boolean.TRUE;
                this.state.setValue(value);
                return Unit.INSTANCE;
            case 13:
                value = Boolean.TRUE;
                this.state.setValue(value);
                return Unit.INSTANCE;
            case 14:
                value = Boolean.FALSE;
                this.state.setValue(value);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                state = this.state;
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            case 18:
                state = this.state;
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            case 19:
                state = this.state;
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            case 20:
                state = this.state;
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            case 21:
                state = this.state;
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            case 22:
                state = this.state;
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            case 23:
                state = this.state;
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            case 24:
                value = Boolean.TRUE;
                this.state.setValue(value);
                return Unit.INSTANCE;
            case 25:
                value = Boolean.TRUE;
                this.state.setValue(value);
                return Unit.INSTANCE;
            case 26:
                value = Boolean.TRUE;
                this.state.setValue(value);
                return Unit.INSTANCE;
            case 27:
                state = this.state;
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            case 28:
                state = this.state;
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
            // Covers 29 and above as well as negative variants, all treated as a flip.
            default:
                state = this.state;
                state.setValue(!(Boolean) state.getValue());
                return Unit.INSTANCE;
        }
    }
}
