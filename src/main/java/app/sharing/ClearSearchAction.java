/*
 * Click handler that hides the MatchViewModel dialog with setShowDialog(false) and then resets the
 * captured query state to an empty string. Both switch branches run the same two steps, so every
 * variant gives the same outcome.
 */
package app.sharing;

import androidx.compose.runtime.MutableState;

import app.auth2.MatchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearSearchAction implements Function0 {
    public final int variant;
    public final MutableState query;
    public final MatchViewModel viewModel;


    /**
     * Accepts any int as variant, taken as the last parameter.
     */
    public ClearSearchAction(MatchViewModel matchViewModel, MutableState mutableState, int i) {
        this.variant = i;
        this.viewModel = matchViewModel;
        this.query = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:

                this.viewModel.setShowDialog(false);
                this.query.setValue("");
                return Unit.INSTANCE;
            default:
                this.viewModel.setShowDialog(false);
                this.query.setValue("");
                return Unit.INSTANCE;
        }
    }
}
