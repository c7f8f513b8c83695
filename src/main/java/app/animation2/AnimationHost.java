/*
 * Owns the visibility and running flags that decide whether an animation effect is composed, plus
 * a 16-slot list of value states. Content is the composable entry point: across recompositions it
 * keeps one remembered nullable state. Only while isVisible or isAnimating is true does it install
 * an effect, keyed on this host, that receives that state. Both flags are snapshot state, so
 * reading them in Content ties recomposition to their changes.
 */
package app.animation2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import callbacks.RecomposeBlock;
import kotlin.jvm.functions.Function2;
import runtime.ComposeSnapshotPolicy;
import runtime.ComposerEmpty;
import androidx.compose.runtime.SnapshotStateKt;
import runtime.EffectsKt;
import runtime.MutableFlag;
import vectors.StateList;

public final class AnimationHost {
    public final MutableFlag isAnimating;
    public final StateList pendingActions;
    public final MutableFlag isVisible;
    public long startTime;

    public AnimationHost() {
        this.isAnimating = SnapshotStateKt.mutableStateOf(false, ComposeSnapshotPolicy.STRUCTURAL);
        this.pendingActions = new StateList(new AnimatedValueState[16]);
        this.startTime = Long.MIN_VALUE;
        this.isVisible = SnapshotStateKt.mutableStateOf(true, ComposeSnapshotPolicy.STRUCTURAL);
    }

    public final void Content(int changed, Composer composer) {
        Composer composerImpl = composer.startRestartGroup(-318043801);
        // The body runs unless the masked change bits equal 2 and the composer reports that it may
        // skip; otherwise it jumps to the group end and keeps the previous output.
        if ((((composerImpl.changed(this) ? 4 : 2) | changed) & 3) != 2 || !composerImpl.getSkipping()) {
            Object remembered = composerImpl.rememberedValue();
            ComposeSnapshotPolicy empty = ComposerEmpty.INSTANCE;
            // ComposerEmpty.INSTANCE means nothing has been remembered yet, so the state is
            // created once, on the first composition, and reused after that.
            if (remembered == empty) {
                Object newState = SnapshotStateKt.mutableStateOf(null, ComposeSnapshotPolicy.STRUCTURAL);
                composerImpl.updateRememberedValue(newState);
                remembered = newState;
            }
            MutableState currentState = (MutableState) remembered;
            if (((Boolean) this.isVisible.getValue()).booleanValue() || ((Boolean) this.isAnimating.getValue()).booleanValue()) {
                // The two branches use different replace-group keys, so the runtime treats them as
                // distinct groups when the condition flips.
                composerImpl.startReplaceGroup(1719915818);
                boolean changedThis = composerImpl.changed(this);
                Object rememberedEffect = composerImpl.rememberedValue();
                // The effect lambda is rebuilt when this host instance changes, so it does not
                // keep a previous host.
                if (changedThis || rememberedEffect == empty) {
                    Object effect = new AnimationEffect(currentState, this, null);
                    composerImpl.updateRememberedValue(effect);
                    rememberedEffect = effect;
                }
                EffectsKt.runEffect(composerImpl, this, (Function2) rememberedEffect);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1721436120);
                composerImpl.endReplaceGroup();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A null result means no restart is registered; otherwise the block lets the runtime call
        // Content again with the same changed bits.
        androidx.compose.runtime.e endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.d = new RecomposeBlock(this, changed, 23);
        }
    }
}
