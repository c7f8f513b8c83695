/*
 * Implements InputModeManager by holding an InputModeState in Compose snapshot state, and a()
 * reads the mode from it. Under structural equality, setting a state equal to the current one
 * counts as no change.
 */
package ui.input;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import androidx.compose.ui.input.InputModeManager;
import androidx.compose.ui.platform.l_2;

public final class InputModeHolder implements InputModeManager {
    public final MutableState state;

    public InputModeHolder(int initialMode, l_2 registry) {
        this.state = SnapshotStateKt.mutableStateOf(new InputModeState(initialMode), SnapshotStateKt.structuralEqualityPolicy());
    }

    @Override
    public final int a() {
        return ((InputModeState) state.getValue()).mode;
    }
}
