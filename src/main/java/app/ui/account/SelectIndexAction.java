package app.ui.account;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import app.card.LinkedDevice;

public final class SelectIndexAction implements Function0 {
    public final MutableState locked;
    public final MutableIntState selectedIndex;
    public final LinkedDevice device;
    public final MutableIntState target;
    public final int targetValue;
    public final MutableState shown;

    public SelectIndexAction(MutableState mutableState, MutableIntState mutableIntState, LinkedDevice linkedDevice, MutableIntState mutableIntState2, int i, MutableState mutableState2) {
        this.locked = mutableState;
        this.selectedIndex = mutableIntState;
        this.device = linkedDevice;
        this.target = mutableIntState2;
        this.targetValue = i;
        this.shown = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // locked must hold a non-null Boolean. While it is true the tap is ignored; otherwise
        // the device id and targetValue go to selectedIndex and target before shown turns true.
        if (!((Boolean) this.locked.getValue()).booleanValue()) {
            this.selectedIndex.setIntValue(this.device.getDeviceId());
            this.target.setIntValue(this.targetValue);
            this.shown.setValue(true);
        }
        return Unit.INSTANCE;
    }
}
