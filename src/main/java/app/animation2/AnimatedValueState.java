/*
 * Holds one animated value as snapshot state, together with the endpoints, spec and converter that
 * an animation run reads. The constructor seeds the visible value with initialValue and builds the
 * animation job from the spec, the converter and both endpoints. getValue only reads the snapshot
 * state, so a composition that reads it is told when the state is written.
 */
package app.animation2;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.State;
import runtime.ComposeSnapshotPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import runtime.MutableFlag;

public final class AnimatedValueState implements State {
    public final AnimationHost owner;
    public final MutableFlag valueHolder;
    public final TypeConverter typeConverter;
    public AnimationSpec animationSpec;
    public Number fromValue;
    public Number toValue;
    public boolean hasFinished;
    public boolean isRunning;
    public long playTime;
    public DisposableEffectResult2 animationJob;

    public AnimatedValueState(AnimationHost owner, Number initialValue, Number targetValue, TypeConverter typeConverter, ComposableHelpers animationSpec) {
        this.owner = owner;
        this.fromValue = initialValue;
        this.toValue = targetValue;
        this.typeConverter = typeConverter;
        this.valueHolder = SnapshotStateKt.mutableStateOf(initialValue, ComposeSnapshotPolicy.STRUCTURAL);
        this.animationSpec = animationSpec;
        // Built from fromValue and toValue as they are at construction, so later writes to those
        // fields do not rebuild the job here.
        this.animationJob = new DisposableEffectResult2(animationSpec, typeConverter, this.fromValue, this.toValue, null);
    }

    @Override
    public final Object getValue() {
        return valueHolder.getValue();
    }
}
