/*
 * Click callback that marks a dialog as showing and then starts a coroutine in the given scope on
 * the swipe state. kind picks which suspend body is launched: 0 an AutoSaveEffect, 1 a
 * SuspendAction, any other value a SheetStateContinuation, each built around the same sheetState.
 */
package app.sharing;

import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchDialogAction implements Function0 {
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final MutableState showing;
    public final SwipeToDismissBoxState sheetState;

    public LaunchDialogAction(kotlinx.coroutines.CoroutineScope scope, MutableState showing, SwipeToDismissBoxState sheetState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.showing = showing;
        this.sheetState = sheetState;
    }

    @Override
    public final Object invoke() {
        int workflowState = this.kind;
        switch (workflowState) {
            case 0: {
                // The flag is set before the launch, so the showing state changes at once, without
                // waiting for the coroutine to run.
                this.showing.setValue(true);
                AutoSaveEffect autoSaveEffect = new AutoSaveEffect(this.sheetState);
                f5.x_2.i(this.scope, null, autoSaveEffect, 3);
                return Unit.INSTANCE;
            }
            case 1: {
                this.showing.setValue(true);
                SuspendAction suspendAction = new SuspendAction(this.sheetState);
                f5.x_2.i(this.scope, null, suspendAction, 3);
                return Unit.INSTANCE;
            }
        }
        // Values other than 0 and 1, including negative ones, fall through to here.
        this.showing.setValue(true);
        SheetStateContinuation sheetStateContinuation = new SheetStateContinuation(this.sheetState);
        f5.x_2.i(this.scope, null, sheetStateContinuation, 3);
        return Unit.INSTANCE;
    }
}
