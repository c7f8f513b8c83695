/*
 * Function called with a Composer that runs MatchDialogs.showSimpleConfirmDialog again with the
 * saved state, action and change flags.
 */
package app.match.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {

    public final MutableState state;
    public final Function0 onAction;
    public final int changedBits;

    public ToolbarContent(MutableState state, Function0 onAction,
    int bits) {
        this.state = state;
        this.onAction = onAction;
        this.changedBits = bits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer it = (Composer) composer;
        ((Integer) changed).intValue();
        // The lowest bit is set before updateChangedFlags, for example 0 becomes 1; the incoming
        // changed value is cast to Integer, so any other Number type throws.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        MatchDialogs.showSimpleConfirmDialog(state, onAction, it, flags);
        return Unit.INSTANCE;
    }
}
