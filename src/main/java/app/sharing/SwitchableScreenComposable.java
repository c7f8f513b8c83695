/*
 * Replays either MatchPeriodsScreen or MatchScreen with the stored text and match view model:
 * variant 0 picks the periods screen and any other value the match screen.
 */
package app.sharing;

import androidx.compose.runtime.Composer;

import app.auth2.MatchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchableScreenComposable implements Function2 {
    public final int variant;
    public final String text;
    public final MatchViewModel action;

    public SwitchableScreenComposable(String text, MatchViewModel matchViewModel, int changedFlags, int variant) {
        this.variant = variant;
        this.text = text;
        this.action = matchViewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int dispatchFlags = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (dispatchFlags) {
            case 0: {
                // The mask comes from the constant 1, not from the incoming changed value.
                int changed = Z.e.R(1);
                PeriodEditorKt.MatchPeriodsScreen(this.text, this.action, composer, changed);
                return Unit.INSTANCE;
            }
        }
        int changed = Z.e.R(1);
        MatchUi.MatchScreen(this.text, this.action, composer, changed);
        return Unit.INSTANCE;
    }
}
