/*
 * Adapts a no-argument callback into a one-argument Kotlin function. invoke ignores its argument,
 * calls the stored action exactly once and returns Unit, so this object can be passed where a
 * Function1 is expected.
 */
package app.card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScopedAction implements Function1 {

    public final int actionId;
    public final Function0 action;

    /**
     * Takes the action first and the id second, the reverse of the field order.
     */
    public ScopedAction(Function0 action, int actionId) {
        this.actionId = actionId;
        this.action = action;
    }

    // Every action id runs the same callback
    @Override
    public final Object invoke(Object zoneArg) {
        // Ids 1 to 16 each have a case, and any other id, including 0 or a negative id, reaches
        // default, so no id skips the call or throws here.
        switch (this.actionId){
            case 1:
                action.invoke();
                break;
                case 2:
                action.invoke();
                break;
                case 3:
                action.invoke();
                break;
                case 4:
                action.invoke();
                break;
                case 5:
                action.invoke();
                break;
                case 6:
                action.invoke();
                break;
                case 7:
                action.invoke();
                break;
                case 8:
                action.invoke();
                break;
                case 9:
                action.invoke();
                break;
                case 10:
                action.invoke();
                break;
                case 11:
                action.invoke();
                break;
                case 12:
                action.invoke();
                break;
                case 13:
                action.invoke();
                break;
                case 14:
                action.invoke();
                break;
                case 15:
                action.invoke();
                break;
                case 16:
                action.invoke();
                break;
            default:
                action.invoke();
        }
        // Unit.INSTANCE is the Kotlin unit value returned by a Function1 that has no useful
        // result.
        return Unit.INSTANCE;
    }
}
