/*
 * Click handler that clears a stored result, closes a dialog and then calls the caller's dismiss
 * callback, returning Unit as a Kotlin no-argument function.
 */
package app.match.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final int kind;
    public final MutableState result;
    public final Function0 onDismiss;
    public final MutableState showDialog;
    public DismissAction(MutableState result, Function0 onDismiss, MutableState showDialog, int figure) {
        this.kind = figure;
        this.result = result;
        this.onDismiss = onDismiss;
        this.showDialog = showDialog;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The result is cleared and the dialog flag set false before onDismiss runs, so
                // the callback already sees the closed state; both kinds take the same steps.
                result.setValue(null);
                showDialog.setValue(false);
                onDismiss.invoke();
                return Unit.INSTANCE;
            default:
                result.setValue(null);
                showDialog.setValue(false);
                onDismiss.invoke();
                return Unit.INSTANCE;
        }
    }
}
