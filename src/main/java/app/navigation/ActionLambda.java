/*
 * Zero-argument callback that applies one fixed action to a MatchViewModel, chosen by the actionId
 * given at construction. Ids 0 to 4 set the current period, 5 flips countdown visibility, and any
 * other id flags an error; every branch returns Unit.
 */
package app.navigation;

import app.auth2.MatchViewModel;
import app.card.Match2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ActionLambda implements Function0 {
    /**
     * Fixed for the instance's whole life, so each invoke runs the same branch.
     */
    public final int actionId;
    public final MatchViewModel target;

    public ActionLambda(final MatchViewModel atarget, final int b) {
        this.actionId = b;
        this.target = atarget;
    }

    @Override
    public final Object invoke() {
        // Ids do not map to equal period numbers: for example actionId 3 calls
        // setCurrentPeriod(0), while actionId 0 calls setCurrentPeriod(2).
        switch (this.actionId) {
            case 0: {
                this.target.setCurrentPeriod(2);
                return Unit.INSTANCE;
            }
            case 1: {
                this.target.setCurrentPeriod(3);
                return Unit.INSTANCE;
            }
            case 2: {
                this.target.setCurrentPeriod(4);
                return Unit.INSTANCE;
            }
            case 3: {
                this.target.setCurrentPeriod(0);
                return Unit.INSTANCE;
            }
            case 4: {
                this.target.setCurrentPeriod(1);
                return Unit.INSTANCE;
            }
            case 5: {
                final MatchViewModel matchViewModel = this.target;
                final Match2 matchState = matchViewModel.getMatchState();
                // The vibration happens only when setCountdownVisible, given the negated
                // displayCountdown value, returns true.
                if (matchState.setCountdownVisible(!matchState.displayCountdown)) {
                    matchViewModel.vibrateOnConfirm();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Ids outside 0 to 5, negatives included, all end here.
                this.target.setHasError(true);
                return Unit.INSTANCE;
            }
        }
    }
}
