/*
 * Click handler that stores a chosen MatchDetails into a target state, closes a dialog and then
 * runs onSelect.
 */
package app.match.ui;

import androidx.compose.runtime.MutableState;

import app.card.MatchDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SelectAction implements Function0 {
    public final int kind;
    public final MutableState showDialog;

    public final MutableState target;
    public final MatchDetails value;
    public final Function0 onSelect;


    /**
     * The last argument picks kind; showDialog comes fourth in the constructor although it is
     * declared first among the state fields.
     */
    public SelectAction(MutableState target, MatchDetails value, Function0 onSelect, MutableState showDialog, int i) {
        this.kind = i;
        this.target = target;
        this.value = value;
        this.onSelect = onSelect;
        this.showDialog = showDialog;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The target is written before the dialog closes and before onSelect runs, so the
                // callback reads the new selection; a null value is stored as it is, and both
                // kinds behave alike.
                target.setValue(this.value);
                showDialog.setValue(false);
                this.onSelect.invoke();
                return Unit.INSTANCE;
            default:
                target.setValue(this.value);
                showDialog.setValue(false);
                this.onSelect.invoke();
                return Unit.INSTANCE;
        }
    }
}
