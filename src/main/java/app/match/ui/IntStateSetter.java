/*
 * Click action that writes a fixed 0 or 1 into a shared MutableIntState, with the value chosen by
 * the index the action was built with.
 */
package app.match.ui;

import androidx.compose.runtime.MutableIntState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

/**
 * Sets {@code state} to 1 or 0, depending on {@code index}.
 */
public final class IntStateSetter implements Function0 {
    public final MutableIntState state;
    public final int index;

    public IntStateSetter(MutableIntState state, int index) {
        this.index = index;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indexes 1 and 2, 5 and 6, and 9 and 10 write 0. Indexes 0, 3 and 4, and 7 and 8 write 1,
        // as does every other value, including negatives and anything above 10. For example, index
        // 6 writes 0, and index 11 falls to the default and writes 1. Repeated calls write the
        // same value, so calling the action twice changes nothing further.
        switch (this.index) {
            case 0:
                this.state.setIntValue(1);
                return Unit.INSTANCE;
            case 1:
                this.state.setIntValue(0);
                return Unit.INSTANCE;
            case 2:
                this.state.setIntValue(0);
                return Unit.INSTANCE;
            case 3:
                this.state.setIntValue(1);
                return Unit.INSTANCE;
            case 4:
                this.state.setIntValue(1);
                return Unit.INSTANCE;
            case 5:
                this.state.setIntValue(0);
                return Unit.INSTANCE;
            case 6:
                this.state.setIntValue(0);
                return Unit.INSTANCE;
            case 7:
                this.state.setIntValue(1);
                return Unit.INSTANCE;
            case 8:
                this.state.setIntValue(1);
                return Unit.INSTANCE;
            case 9:
                this.state.setIntValue(0);
                return Unit.INSTANCE;
            case 10:
                this.state.setIntValue(0);
                return Unit.INSTANCE;
            default:
                this.state.setIntValue(1);
                return Unit.INSTANCE;
        }
    }
}
