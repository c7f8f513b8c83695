/*
 * Zero-argument handler that reads viewModel.matchState.goalIndex on each call. It sets firstState
 * to true when goalIndex is false and secondState to true when it is true. Both switch branches
 * are identical, so variant does not change the result.
 */
package app.sharing;

import androidx.compose.runtime.MutableState;

import app.auth2.MatchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleDialogAction implements Function0 {
    public final int variant;
    public final MatchViewModel viewModel;
    public final MutableState firstState;
    public final MutableState secondState;

    /**
     * variant comes last and may be any int.
     */
    public ToggleDialogAction(MatchViewModel matchViewModel, MutableState mutableState, MutableState mutableState2, int i) {
        this.variant = i;
        this.viewModel = matchViewModel;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:

                // Only ever writes true and never sets either state back to false. After two calls
                // with different goalIndex values, both states can be true.
                if (!this.viewModel.matchState.goalIndex) {
                    this.firstState.setValue(Boolean.TRUE);
                } else {
                    this.secondState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:

                if (!this.viewModel.matchState.goalIndex) {
                    this.firstState.setValue(Boolean.TRUE);
                } else {
                    this.secondState.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
        }
    }

}
