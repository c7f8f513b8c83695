/*
 * Replays one of six swipe or delete composables for a SwipeToDismissBoxState, chosen by kind: 0
 * SwipeActions, 1 DeleteAction, 2 DeleteCardTypeButton, 3 DeletePeriodRow, 4 the MatchUi
 * SwipeDeleteBackground, and any other value the TemplateDeleteComponents SwipeDeleteBackground.
 * Each branch passes the state, the Composer and a mask computed from the constant 1.
 */
package app.sharing;

import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenSwitchComposable implements Function2 {
    public final int kind;
    public final SwipeToDismissBoxState colors;

    public ScreenSwitchComposable(SwipeToDismissBoxState colors, int kind, int variant) {
        this.kind = variant;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int dispatchFlags = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (dispatchFlags) {
            case 0: {
                // Every branch passes Z.e.R(1) rather than the incoming changed value, so the
                // callee gets the same mask whatever the caller passes.
                int changed = Z.e.R(1);
                CardsScreenKt.SwipeActions(this.colors, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = Z.e.R(1);
                HistoryScreens.DeleteAction(this.colors, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                int changed = Z.e.R(1);
                CardTypeScreens.DeleteCardTypeButton(this.colors, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                int changed = Z.e.R(1);
                PeriodEditorKt.DeletePeriodRow(this.colors, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                int changed = Z.e.R(1);
                MatchUi.SwipeDeleteBackground(this.colors, composer, changed);
                return Unit.INSTANCE;
            }
        }
        // Reached for any kind outside 0 to 4, including negative values.
        int changed = Z.e.R(1);
        TemplateDeleteComponents.SwipeDeleteBackground(this.colors, composer, changed);
        return Unit.INSTANCE;
    }
}
