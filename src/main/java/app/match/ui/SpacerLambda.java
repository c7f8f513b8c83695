/*
 * Restartable body that calls MatchDialogs.showDialogWhilePresenting again with the captured state
 * and elevation. It re-sends the stored changed mask with bit 0 set through updateChangedFlags.
 */
package app.match.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

/**
 * Recomposes {@link MatchDialogs#showDialogWhilePresenting} with the captured arguments.
 */
public final class SpacerLambda implements Function2 {
    public final MutableState state;
    public final float elevation;
    public final int changedFlags;

    public SpacerLambda(MutableState state, float elevation, int changedFlags) {
        this.state = state;
        this.elevation = elevation;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Fails with NullPointerException on a null mask; otherwise the passed value is ignored
        // and the stored mask is used.
        changedObj.getClass();

        MatchDialogs.showDialogWhilePresenting(this.state,this.elevation, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
