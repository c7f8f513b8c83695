/*
 * Click handler that closes a dialog and passes two selected values to a two-argument callback.
 * Variant 0 hides the dialog first, then sends the country code of a Country and the sportId of a
 * Sport. Variant 1 sends two Boolean values first and hides the dialog afterwards.
 */
package app.match.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import app.whistle.model.Sport;
import app.card.Country;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogConfirmLambda implements Function0 {
    /**
     * 0 when the constructor gets the dialog state first, 1 when it gets the callback first;
     * invoke treats any non-zero value as 1.
     */
    public final int variant;
    public final MutableState showDialog;
    public final Function2 onConfirm;
    public final MutableState firstValue;
    public final MutableState secondValue;

    public DialogConfirmLambda(MutableState mutableState, Function2 function2, MutableState mutableState2, MutableState mutableState3) {
        this.variant = 0;
        this.showDialog = mutableState;
        this.onConfirm = function2;
        this.firstValue = mutableState2;
        this.secondValue = mutableState3;
    }

    public DialogConfirmLambda(Function2 function2, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.variant = 1;
        this.onConfirm = function2;
        this.showDialog = mutableState;
        this.firstValue = mutableState2;
        this.secondValue = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The flag is cleared before the values are read, so onConfirm runs with the
                // dialog already hidden. A null in either state throws after hiding, and a value
                // of another type fails its cast.
                this.showDialog.setValue(Boolean.FALSE);
                String countryCode = ((Country) this.firstValue.getValue()).getCountryCode();
                Integer sportId = ((Sport) this.secondValue.getValue()).sportId;
                this.onConfirm.invoke(countryCode, sportId);
                break;
            default:
                this.onConfirm.invoke((Boolean) this.firstValue.getValue(), (Boolean) this.secondValue.getValue());
                // Here the dialog is hidden only after onConfirm returns; if the callback throws,
                // the flag keeps its old value.
                this.showDialog.setValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
