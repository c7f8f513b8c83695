package app.ui.account;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The devices panel's TV button (PasskeyDialogContent, kind 1): hides the panel (state false) and
 * runs callback, the devices route's TV action, with the arguments the devices screen's add-TV row
 * passes ("1", "1", "0": the camera route that scans the TV's code).
 */
public final class FunctionStateAction implements Function0<Unit> {
    public final int kind;
    public final Function3 callback;
    public final MutableState state;

    public FunctionStateAction(int kind, Function3 callback, MutableState state) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        this.state.setValue(Boolean.FALSE);
        this.callback.invoke("1", "1", "0");
        return Unit.INSTANCE;
    }
}
