/*
 * Checked-change callback that flips a boolean state, copies the new value into the SessionState
 * and marks the Match2 as ntpSynced. kind 0 writes to isEnabled and any other value to isActive.
 * The checked argument is only unboxed, so the new value comes from negating the state.
 */
package app.sharing;

import androidx.compose.runtime.MutableState;

import app.animation.AnimationUtils;
import app.card.Match2;
import app.card.SessionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleFlagAction implements Function1 {
    public final int kind;
    public final SessionState config;
    public final Match2 session;
    public final MutableState state;

    public ToggleFlagAction(SessionState configValue, Match2 session, MutableState state, int kind) {
        this.kind = kind;
        this.config = configValue;
        this.session = session;
        this.state = state;
    }

    @Override
    public final Object invoke(Object checked) {
        int variant = this.kind;
        ((Boolean) checked).booleanValue();
        switch (variant) {
            case 0: {
                MutableState reenabledState = this.state;
                // The state must hold a non-null Boolean; the negated value is written through
                // AnimationUtils.setAndReadState and the return is cast to Boolean, so a state of
                // false yields true here.
                boolean reenabledValue = (Boolean) AnimationUtils.setAndReadState(reenabledState, !(Boolean) reenabledState.getValue());
                this.config.isEnabled = reenabledValue;
                this.session.ntpSynced = true;
                return Unit.INSTANCE;
            }
        }
        MutableState enabledState = this.state;
        boolean enabledValue = (Boolean) AnimationUtils.setAndReadState(enabledState, !(Boolean) enabledState.getValue());
        this.config.isActive = enabledValue;
        // ntpSynced becomes true in both branches, whichever flag changed.
        this.session.ntpSynced = true;
        return Unit.INSTANCE;
    }
}
