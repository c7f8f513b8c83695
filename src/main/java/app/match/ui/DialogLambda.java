/*
 * Restartable body shared by two dialogs. The kind fixed at construction picks which MatchDialogs
 * function is called again, and both receive the same state, label, hint, confirm and cancel
 * callbacks. The stored changed mask is re-sent with bit 0 set through updateChangedFlags on every
 * call.
 */
package app.match.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes {@link MatchDialogs#showPinConfirmDialog} (kind 0) or
 * {@link MatchDialogs#showLoginCodeDialog} (any other kind) with the captured arguments.
 */
public final class DialogLambda implements Function2 {
    public final String label;
    public final String hint;
    public final MutableState state;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final int changedFlags;
    public final int kind;

    public DialogLambda(MutableState state, String label, String hint, Function0 onConfirm, Function0 onCancel, int changedFlags, int kind) {
        this.kind = kind;
        this.state = state;
        this.label = label;
        this.hint = hint;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.changedFlags = changedFlags;
    }
    @Override
    public final Object invoke(Object value, Object index) {
        // Kind 0 goes to the PIN confirmation. Every other value, not just 1, falls through to the
        // login code dialog.
        switch (this.kind) {
            case 0:
            Composer composer = (Composer) value;
            // This call only throws NullPointerException on a null mask; the mask's value is
            // ignored.
            index.getClass();
            MatchDialogs.showPinConfirmDialog(this.state, this.label, this.hint, this.onConfirm, this.onCancel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
            default:
            composer = (Composer) value;
            index.getClass();
            MatchDialogs.showLoginCodeDialog(this.state,this.label,this.hint,this.onConfirm,this.onCancel,composer,RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
            return Unit.INSTANCE;
        }
    }
}
