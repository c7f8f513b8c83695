/*
 * Function called with a Composer that runs TeamsBottomSheet.content again with the view model,
 * the dialog and text states, two strings, the icon slots and the callbacks captured at
 * construction.
 */
package app.match.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.auth2.AuthViewModel;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final AuthViewModel uiState;
    public final MutableState showDialog;
    public final MutableState textValue;
    public final String label;
    public final String placeholder;
    public final Function2 leadingIcon;
    public final Function0 onCancel;
    public final Function2 trailingIcon;
    public final Function0 onSave;
    public final Function0 onReset;
    public ScreenLambda(AuthViewModel uiState, MutableState showDialog, MutableState textValue, String label, String placeholder, Function2 leadingIcon, Function0 onCancel, Function2 trailingIcon, Function0 onSave, Function0 onReset, int changed) {
        this.uiState = uiState;
        this.showDialog = showDialog;
        this.textValue = textValue;
        this.label = label;
        this.placeholder = placeholder;
        this.leadingIcon = leadingIcon;
        this.onCancel = onCancel;
        this.trailingIcon = trailingIcon;
        this.onSave = onSave;
        this.onReset = onReset;
    }
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer it = (Composer) composer;
        ((Number) changed).intValue();
        // The flags come from the constant 1 alone, so no change bits from the caller reach the
        // call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 save = this.onSave;
        Function0 reset = this.onReset;
        // Arguments follow the field order, with onSave and onReset last before the composer and
        // flags.
        TeamsBottomSheet.content(uiState, showDialog, textValue, label, placeholder, leadingIcon, onCancel, trailingIcon, save, reset, it, flags);
        return Unit.INSTANCE;
    }
}
