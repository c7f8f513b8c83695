/*
 * Button action that calls onSubmit with a value drawn from textState and sets visibleState to
 * false. caseIndex picks the value: a trimmed string in cases 0 and 1, a MatchDialogs helper
 * result in cases 5 to 12, and the raw value otherwise. It also picks the order of the two steps,
 * with hiding after the callback only in cases 0, 1, 2 and 4.
 */
package app.match.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import K4.y_2;

public final class PinSubmitAction implements Function0 {
    public final int caseIndex;
    public final Function1 onSubmit;
    public final MutableState visibleState;
    public final MutableState textState;

    /**
     * Takes visibleState first, while the other constructor takes onSubmit first. Both fill the
     * same three fields, so only the argument order at the call site differs.
     */
    public PinSubmitAction(MutableState mutableState, Function1 function1, MutableState mutableState2, int i) {
        this.caseIndex = i;
        this.visibleState = mutableState;
        this.onSubmit = function1;
        this.textState = mutableState2;
    }

    public PinSubmitAction(Function1 function1, MutableState mutableState, MutableState mutableState2, int i) {
        this.caseIndex = i;
        this.onSubmit = function1;
        this.visibleState = mutableState;
        this.textState = mutableState2;
    }

    // Every case hands the current state value to the callback and closes the dialog.
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                // Requires textState to hold a CharSequence. Leading and trailing whitespace is
                // removed, so "  1234 " is submitted as "1234".
                String text = kotlin.text.StringsKt.trim((CharSequence) this.textState.getValue()).toString();
                this.onSubmit.invoke(text);
                // Hiding runs after the callback, so if onSubmit throws, the dialog stays visible.
                this.visibleState.setValue(Boolean.FALSE);
                return y_2.a;
            case 1:
                String text2 = kotlin.text.StringsKt.trim((CharSequence) this.textState.getValue()).toString();
                this.onSubmit.invoke(text2);
                this.visibleState.setValue(Boolean.FALSE);
                return y_2.a;
            case 2:
                this.onSubmit.invoke(this.textState.getValue());
                this.visibleState.setValue(Boolean.FALSE);
                return y_2.a;
            case 3:
                // Hiding runs first, so the callback already sees visibleState as false, and the
                // dialog closes even if onSubmit throws.
                this.visibleState.setValue(Boolean.FALSE);
                this.onSubmit.invoke(this.textState.getValue());
                return y_2.a;
            case 4:
                this.onSubmit.invoke(this.textState.getValue());
                this.visibleState.setValue(Boolean.FALSE);
                return y_2.a;
            case 5:
                this.visibleState.setValue(Boolean.FALSE);
                // Cases 5 to 8 pass MatchDialogs.unwrapBoolean(textState), and cases 9 to 12 pass
                // MatchDialogs.isVisibleState(textState). Both helpers receive the state object
                // itself, not its value.
                this.onSubmit.invoke(MatchDialogs.unwrapBoolean(this.textState));
                return y_2.a;
            case 6:
                this.visibleState.setValue(Boolean.FALSE);
                this.onSubmit.invoke(MatchDialogs.unwrapBoolean(this.textState));
                return y_2.a;
            case 7:
                this.visibleState.setValue(Boolean.FALSE);
                this.onSubmit.invoke(MatchDialogs.unwrapBoolean(this.textState));
                return y_2.a;
            case 8:
                this.visibleState.setValue(Boolean.FALSE);
                this.onSubmit.invoke(MatchDialogs.unwrapBoolean(this.textState));
                return y_2.a;
            case 9:
                this.visibleState.setValue(Boolean.FALSE);
                this.onSubmit.invoke(MatchDialogs.isVisibleState(this.textState));
                return y_2.a;
            case 10:
                this.visibleState.setValue(Boolean.FALSE);
                this.onSubmit.invoke(MatchDialogs.isVisibleState(this.textState));
                return y_2.a;
            case 11:
                this.visibleState.setValue(Boolean.FALSE);
                this.onSubmit.invoke(MatchDialogs.isVisibleState(this.textState));
                return y_2.a;
            case 12:
                this.visibleState.setValue(Boolean.FALSE);
                this.onSubmit.invoke(MatchDialogs.isVisibleState(this.textState));
                return y_2.a;
            // Any index above 12 or below 0 ends here: hide first, then submit the raw value.
            default:
                this.visibleState.setValue(Boolean.FALSE);
                this.onSubmit.invoke(this.textState.getValue());
                return y_2.a;
        }
    }
}
