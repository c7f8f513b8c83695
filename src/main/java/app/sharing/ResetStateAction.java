/*
 * Zero-argument handler whose only work, whatever the variant, is to call
 * MatchScreenKt.updateTimeStrings with the captured MatchViewModel and three states. Both switch
 * branches make the identical call.
 */
package app.sharing;

import androidx.compose.runtime.MutableState;

import app.auth2.MatchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final int variant;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;
    public final MatchViewModel viewModel;

    /**
     * variant comes last and may be any int.
     */
    public ResetStateAction(MatchViewModel matchViewModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.variant = i;
        this.viewModel = matchViewModel;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.thirdState = mutableState3;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:

                // The states are passed in constructor order: firstState, secondState, thirdState.
                MatchScreenKt.updateTimeStrings(this.viewModel, this.firstState, this.secondState, this.thirdState);
                return Unit.INSTANCE;
            default:

                MatchScreenKt.updateTimeStrings(this.viewModel, this.firstState, this.secondState, this.thirdState);
                return Unit.INSTANCE;
        }
    }
}
