/*
 * Click action over four shared MutableStates whose contents depend on kind. For kinds 0 and 1,
 * first and second hold MatchDetails, and third and fourth hold their names. For other kinds,
 * first, second and third hold Booleans and fourth holds a Match2. The casts in each branch throw
 * ClassCastException if the states hold other types.
 */
package app.match.ui;

import app.card.Match2;
import app.card.MatchDetails;
import app.sharing.StateValueReader;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import app.animation.AnimationUtils;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 swaps the two details ({@code first}/{@code second}) and their names
 * ({@code third}/{@code fourth}); kind 1 refreshes both names from their details;
 * any other kind toggles the {@code first} flag and updates the match held in {@code fourth}.
 */
public final class StateSwapAction implements Function0 {
    public final MutableState first;
    public final MutableState second;
    public final MutableState third;
    public final MutableState fourth;
    public final int kind;

    public StateSwapAction(MutableState first, MutableState second, MutableState third, MutableState fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Both old values are read before any write, which is what lets the swap work. For
                // example, first=A, second=B, third="a", fourth="b" becomes first=B, second=A,
                // third="b", fourth="a".
                MutableState firstState = this.first;
                MatchDetails firstDetails = (MatchDetails) firstState.getValue();
                MutableState thirdState = this.third;
                String firstName = (String) thirdState.getValue();
                MutableState secondState = this.second;
                firstState.setValue(secondState.getValue());
                secondState.setValue(firstDetails);
                MutableState fourthState = this.fourth;
                thirdState.setValue((String) fourthState.getValue());
                fourthState.setValue(firstName);
                return Unit.INSTANCE;
            }
            case 1: {
                MatchDetails firstDetails = (MatchDetails) this.first.getValue();
                MutableState thirdState = this.third;
                String firstName;
                // When the details or their name is null, the current name is written back instead
                // of null. For example, details named "x" set third to "x", while a null first
                // leaves third unchanged.
                if (firstDetails == null || (firstName = firstDetails.name) == null) {
                    firstName = (String) thirdState.getValue();
                }
                thirdState.setValue(firstName);
                MatchDetails secondDetails = (MatchDetails) this.second.getValue();
                MutableState fourthState = this.fourth;
                String secondName;
                if (secondDetails == null || (secondName = secondDetails.name) == null) {
                    secondName = (String) fourthState.getValue();
                }
                fourthState.setValue(secondName);
                return Unit.INSTANCE;
            }
            default: {
                MutableState firstState = this.first;
                // The current flag is read, negated and written back. The value returned by
                // setAndReadState is unboxed as show, and a null return would throw.
                boolean show = (Boolean) AnimationUtils.setAndReadState(firstState, !StateValueReader.INSTANCE.readFlag(firstState));
                State matchState = this.fourth;
                // Turning the flag on clears second and third, then copies the cleared third into
                // timeExtensionEnabled. Turning it off leaves second and third as they were. The
                // countdown visibility and ntpSynced are updated either way.
                if (show) {
                    Boolean off = Boolean.FALSE;
                    this.second.setValue(off);
                    MutableState thirdState = this.third;
                    thirdState.setValue(off);
                    ((Match2) matchState.getValue()).timeExtensionEnabled = (Boolean) thirdState.getValue();
                }
                ((Match2) matchState.getValue()).setCountdownVisible((Boolean) firstState.getValue());
                ((Match2) matchState.getValue()).ntpSynced = true;
                return Unit.INSTANCE;
            }
        }
    }
}
