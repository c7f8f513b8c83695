/*
 * Zero-argument callback whose actionId picks one of two state changes on a MatchViewModel and a
 * Boolean MutableState; both return Unit.
 */
package app.navigation;

import app.auth2.MatchViewModel;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ToggleAction implements Function0 {
    /**
     * A value of 0 selects the fullscreen branch, and any other value selects the timer branch.
     */
    public final int actionId;
    public final MatchViewModel owner;
    public final MutableState stateHolder;

    public ToggleAction(final MatchViewModel aowner, final MutableState astateHolder, final int b) {
        this.actionId = b;
        this.owner = aowner;
        this.stateHolder = astateHolder;
    }

    public final Object invoke() {
        switch (this.actionId) {
            case 0: {
                // The cast unboxes the held value, so a null state value throws
                // NullPointerException.
                if (!(boolean)this.stateHolder.getValue()) {
                    this.owner.isFullscreen.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            default: {
                // This branch only ever sets the state to true and never clears it.
                if (this.owner.isTimerActive()) {
                    this.stateHolder.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
