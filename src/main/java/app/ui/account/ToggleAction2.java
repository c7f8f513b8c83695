/*
 * Flips boolean UI state when invoked. Kind 0 clears flag and sets stateHolder to true. Every
 * other kind inverts flag, copies the new value into one setting field of the Match2 object that
 * stateHolder holds, and sets that object's ntpSynced to true. Kinds 1, 2 and 3 pick isOvertime,
 * autoAdvance and showPeriodTotal, and any other kind picks timeExtensionEnabled.
 */
package app.ui.account;

import app.card.Match2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ToggleAction2 implements Function0 {
    public final int kind;
    public final MutableState flag;
    /**
     * Holds a Boolean for kind 0 but a Match2 for every other kind, and the casts in invoke throw
     * ClassCastException if the content does not match.
     */
    public final MutableState stateHolder;

    public ToggleAction2(int kind, MutableState flag, MutableState stateHolder) {
        this.kind = kind;
        this.flag = flag;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                this.flag.setValue(Boolean.FALSE);
                Boolean b = Boolean.TRUE;
                this.stateHolder.setValue(b);
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState flag = this.flag;
                // flag must hold a non-null Boolean or unboxing throws NullPointerException; if it
                // holds true, it becomes false and isOvertime is set to false.
                flag.setValue(!(Boolean) flag.getValue());
                // The Match2 field is written on the object in place, and stateHolder itself is
                // not given a new value.
                State stateHolder = this.stateHolder;
                ((Match2) stateHolder.getValue()).isOvertime = ((Boolean) flag.getValue());
                ((Match2) stateHolder.getValue()).ntpSynced = true;
                return Unit.INSTANCE;
            }
            case 2: {
                MutableState flag = this.flag;
                flag.setValue(!(Boolean) flag.getValue());
                State stateHolder = this.stateHolder;
                ((Match2) stateHolder.getValue()).autoAdvance = ((Boolean) flag.getValue());
                ((Match2) stateHolder.getValue()).ntpSynced = true;
                return Unit.INSTANCE;
            }
            case 3: {
                MutableState flag = this.flag;
                flag.setValue(!(Boolean) flag.getValue());
                State stateHolder = this.stateHolder;
                ((Match2) stateHolder.getValue()).showPeriodTotal = ((Boolean) flag.getValue());
                ((Match2) stateHolder.getValue()).ntpSynced = true;
                return Unit.INSTANCE;
            }
            default: {
                MutableState flag = this.flag;
                flag.setValue(!(Boolean) flag.getValue());
                State stateHolder = this.stateHolder;
                ((Match2) stateHolder.getValue()).timeExtensionEnabled = ((Boolean) flag.getValue());
                ((Match2) stateHolder.getValue()).ntpSynced = true;
                return Unit.INSTANCE;
            }
        }
    }
}
