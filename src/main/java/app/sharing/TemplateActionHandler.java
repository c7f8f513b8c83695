/*
 * Zero-argument handler that maps variant to a match action on MatchScreenKt. Variants 0 and 7
 * call startMatch2, 1 and 4 call endPeriod, 2 and 5 call updatePauseState with true, and 3 and 6
 * call it with false. Variant 8 calls it with true and every other value calls it with false, but
 * these last two act only when isTimerActive returns true.
 */
package app.sharing;

import app.auth2.AuthViewModel;
import app.auth2.MatchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TemplateActionHandler implements Function0 {
    public final int variant;
    public final AuthViewModel navigator;
    public final MatchViewModel viewModel;


    /**
     * Takes variant first, then the AuthViewModel and the MatchViewModel.
     */
    public TemplateActionHandler(int i, AuthViewModel authViewModel, MatchViewModel matchViewModel) {
        this.variant = i;
        this.viewModel = matchViewModel;
        this.navigator = authViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:

                // startMatch2 and endPeriod take the AuthViewModel first, while updatePauseState
                // takes the MatchViewModel first.
                MatchScreenKt.startMatch2(this.navigator, this.viewModel);
                return Unit.INSTANCE;
            case 1:

                MatchScreenKt.endPeriod(this.navigator, this.viewModel);
                return Unit.INSTANCE;
            case 2:

                MatchScreenKt.updatePauseState(this.viewModel, this.navigator, true);
                return Unit.INSTANCE;
            case 3:

                MatchScreenKt.updatePauseState(this.viewModel, this.navigator, false);
                return Unit.INSTANCE;
            case 4:

                MatchScreenKt.endPeriod(this.navigator, this.viewModel);
                return Unit.INSTANCE;
            case 5:

                MatchScreenKt.updatePauseState(this.viewModel, this.navigator, true);
                return Unit.INSTANCE;
            case 6:

                MatchScreenKt.updatePauseState(this.viewModel, this.navigator, false);
                return Unit.INSTANCE;
            case 7:

                MatchScreenKt.startMatch2(this.navigator, this.viewModel);
                return Unit.INSTANCE;
            case 8:

                // When the timer is inactive this case does nothing.
                if (this.viewModel.isTimerActive()) {
                    MatchScreenKt.updatePauseState(this.viewModel, this.navigator, true);
                }
                return Unit.INSTANCE;
            // Catches 9 and any other value, such as -1 or 42.
            default:

                if (this.viewModel.isTimerActive()) {
                    MatchScreenKt.updatePauseState(this.viewModel, this.navigator, false);
                }
                return Unit.INSTANCE;
        }
    }
}
