/*
 * Restartable body for two MatchDialogs functions, chosen by the constructor that built it: the
 * first constructor fixes kind 0 and the second fixes kind 1. Because kind, body, payload and
 * action are final and set together, the casts in invoke always match what that constructor
 * received. Kind 0 sends a constant changed mask followed by the stored mask as a separate flag
 * word. Kind 1 sends the stored mask with bit 0 set.
 */
package app.match.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.card.MatchDetails;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Recomposes {@link MatchDialogs#showConfirmDialog} (kind 0) or
 * {@link MatchDialogs#TeamsDialog} (kind 1) with the captured arguments.
 */
public final class FieldLambda implements Function2 {
    public final MutableState state;
    public final String valueLabel;
    public final String message;
    public final String label;
    // String for kind 0, MatchDetails for kind 1.
    public final Object body;
    // Function1 for kind 0, MatchDetails for kind 1.
    public final Object payload;
    /**
     * Holds a Function0 for kind 0 and a Function3 for kind 1; invoke casts it back to the
     * matching type.
     */
    public final Function action;
    public final int changedFlags;
    public final int kind;

    public FieldLambda(MutableState state, String valueLabel, String message, String label, String body, Function1 payload, Function0 action, int changed, int changedFlags) {
        this.kind = 0;
        this.state = state;
        this.valueLabel = valueLabel;
        this.message = message;
        this.label = label;
        this.body = body;
        this.payload = payload;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    public FieldLambda(MutableState state, String valueLabel, MatchDetails body, String message, MatchDetails payload, String label, Function3 action, int changedFlags) {
        this.kind = 1;
        this.state = state;
        this.valueLabel = valueLabel;
        this.body = body;
        this.message = message;
        this.payload = payload;
        this.label = label;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerObj;
                // This call throws NullPointerException on a null mask; the mask itself has no
                // effect on the call.
                changedObj.getClass();
                MatchDialogs.showConfirmDialog(state, valueLabel, message, label, (String) body, (Function1) payload, (Function0) action, composer, RecomposeScopeImplKt.updateChangedFlags(1572871), changedFlags);

                return Unit.INSTANCE;
            default:
                // The next two lines cast the composer and unbox the mask. Unboxing throws on null
                // or on a non-Number value, and the unboxed result is discarded.
                composer = (Composer) composerObj;
                ((Number) changedObj).intValue();
                MatchDialogs.TeamsDialog(state, this.valueLabel, (MatchDetails) this.body, this.message, (MatchDetails) this.payload, this.label, (Function3) this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
