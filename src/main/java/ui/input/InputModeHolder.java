package ui.input;

import Z.T;
import Z.b0_2;
import Z.e;

import androidx.compose.ui.input.InputModeManager;
import androidx.compose.ui.platform.l_2;

/**
 * Holds the input mode in a state object. a() reads the mode from the state's current value.
 */
public final class InputModeHolder implements InputModeManager {
    public final b0_2 state;

    public InputModeHolder(int initialMode, l_2 registry) {
        this.state = e.G(new InputModeState(initialMode), T.e);
    }

    @Override
    public final int a() {
        return ((InputModeState) state.getValue()).mode;
    }
}
