/*
 * Click handler that always clears the error state and, only when expanded is false, also sets
 * text to false and visible to true.
 */
package app.match.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {
    public final boolean expanded;
    public final MutableState error;
    public final MutableState text;
    public final MutableState visible;
    public ToggleAction(boolean expanded, MutableState error, MutableState text, MutableState visible) {
        this.expanded = expanded;
        this.error = error;
        this.text = text;
        this.visible = visible;
    }
    @Override
    public final Object invoke() {
        // expanded is a snapshot taken when the handler was built, not read from state, so the
        // branch follows that value even if the state has changed since.
        if (!expanded) {
            this.text.setValue(Boolean.valueOf(false));
            this.visible.setValue(Boolean.valueOf(true));
        }
        this.error.setValue(Boolean.valueOf(false));
        return Unit.INSTANCE;
    }
}
