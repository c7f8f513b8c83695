/*
 * Restartable composable body that keeps the values the dialog was first called with. When Compose
 * invokes it with a composer, it calls MatchDialogs.showMessageDialog again with the same state,
 * label, enabled flag and both callbacks.
 */
package app.match.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes {@link MatchDialogs#showMessageDialog} with the captured arguments.
 */
public final class ChipLambda implements Function2 {
    public final MutableState state;
    public final String label;
    public final boolean enabled;
    public final Function1 onUnchecked;
    public final Function1 onChecked;

    public ChipLambda(MutableState state, String label, boolean enabled, Function1 onChecked, Function1 onUnchecked, int changed) {
        this.state = state;
        this.label = label;
        this.enabled = enabled;
        this.onChecked = onChecked;
        this.onUnchecked = onUnchecked;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // This call only makes a null mask fail fast with NullPointerException. The mask itself is
        // not read, and the flags passed on are a constant.
        changedObj.getClass();
        MatchDialogs.showMessageDialog(this.state,this.label,this.enabled, this.onChecked, this.onUnchecked,composer,RecomposeScopeImplKt.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
