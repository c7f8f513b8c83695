/*
 * Keeps a value in two snapshot states that start equal. m reads the first and p writes it, while
 * n reads the second, which no method here writes, so n keeps returning the constructor value. q
 * and r are empty overrides.
 */
package app.animation2;

import runtime.ComposeSnapshotPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import runtime.MutableFlag;

public final class ObservableValueHolder extends androidx.camera.video.internal.encoder.o_2 {
    public final MutableFlag valueState;
    public final MutableFlag shadowState;

    public ObservableValueHolder(Object value) {
        super(3);
        ComposeSnapshotPolicy policy = ComposeSnapshotPolicy.STRUCTURAL;
        // Both states share the structural policy and the same initial value.
        this.valueState = SnapshotStateKt.mutableStateOf(value, policy);
        this.shadowState = SnapshotStateKt.mutableStateOf(value, policy);
    }

    @Override
    public final void q(AttachCallback attachCallback) {
    }

    @Override
    public final void r() {
    }

    @Override
    public final Object m() {
        MutableFlag state = this.valueState;
        return state.getValue();
    }

    @Override
    public final void p(Object value) {
        MutableFlag state = this.valueState;
        state.setValue(value);
    }

    @Override
    public final Object n() {
        MutableFlag state = this.shadowState;
        return state.getValue();
    }
}
