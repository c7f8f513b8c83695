/*
 * Click handler that hides a dialog by setting its flag false and then runs a RunCheckAction
 * callback.
 */
package app.match.ui;

import app.sharing.RunCheckAction;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HideAndInvokeAction implements Function0 {

    public final int kind;
    public final MutableState showDialog;
    public final RunCheckAction callback;
    public HideAndInvokeAction(MutableState showDialog, RunCheckAction callback, int figure) {
        this.kind = figure;
        this.showDialog = showDialog;
        this.callback = callback;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The flag is cleared first, so the dialog is already closed when the callback
                // runs and stays closed if the callback throws; both kinds act alike.
                showDialog.setValue(false);
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                showDialog.setValue(false);
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
