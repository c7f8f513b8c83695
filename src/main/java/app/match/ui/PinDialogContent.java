/*
 * Builds a dialog button as a Compose lambda. invoke reads enabledState, then creates or reuses a
 * PinSubmitAction inside a replace group keyed on onSubmit and visibleState. It passes that
 * action, the boolean and one ButtonContents entry to k2_2.m. The four branches differ only in the
 * action case they request (0, 1, 2 or 4) and the ButtonContents entry they pass.
 */
package app.match.ui;

import androidx.compose.material3.k2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import Z.l_2;
import K4.y_2;

public final class PinDialogContent implements Function2 {
    /**
     * Selects both the action case and the ButtonContents entry. Values 0, 1 and 2 map to action
     * cases 0, 1 and 2; every other value takes the default branch and action case 4, never 3.
     */
    public final int caseIndex;
    public final Function1 onSubmit;
    public final MutableState visibleState;
    public final MutableState enabledState;
    /**
     * Passed to PinSubmitAction by reference. The action reads its value only when clicked, so the
     * text present at click time is what gets submitted, not the text at composition.
     */
    public final MutableState textState;

    /**
     * Argument order differs from field order: the first MutableState becomes visibleState, the
     * second enabledState and the third textState. Swapping them at a call site compiles but wires
     * the wrong state.
     */
    public PinDialogContent(Function1 function1, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.caseIndex = i;
        this.onSubmit = function1;
        this.visibleState = mutableState;
        this.enabledState = mutableState2;
        this.textState = mutableState3;
    }

    // Composes the dialog's button; the click action is remembered until callback or visibility state change.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Reading the state during composition subscribes this content to it, so a
                    // change recomposes here and k2_2.m receives the new boolean as its third
                    // argument.
                    boolean boolValue = ((Boolean) this.enabledState.getValue()).booleanValue();
                    composer.startReplaceGroup(-1746271574);
                    // The non-short-circuit | makes composer.changed run for both inputs on every
                    // pass, so each input keeps its own comparison slot even when the first
                    // already reports a change.
                    boolean changed = composer.changed(this.onSubmit) | composer.changed(this.visibleState);
                    Function1 function1 = this.onSubmit;
                    MutableState mutableState = this.visibleState;
                    MutableState mutableState2 = this.textState;
                    Object cached = composer.rememberedValue();

                    // A new action is built when either input changed or the remembered slot holds
                    // l_2.a. Otherwise the cached one is reused, so recompositions that only
                    // change enabledState keep the same click object.
                    if (changed || cached == l_2.a) {
                        cached = new PinSubmitAction(function1, mutableState, mutableState2, 0);
                        composer.updateRememberedValue(cached);
                    }
                    composer.endReplaceGroup();

                    k2_2.m((Function0) cached, null, boolValue, null, null, null, ButtonContents.confirmButtonContent, composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return y_2.a;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    boolean boolValue = ((Boolean) this.enabledState.getValue()).booleanValue();
                    composer.startReplaceGroup(-1746271574);
                    boolean changed = composer.changed(this.onSubmit) | composer.changed(this.visibleState);
                    Function1 function1 = this.onSubmit;
                    MutableState mutableState = this.visibleState;
                    MutableState mutableState2 = this.textState;
                    Object cached = composer.rememberedValue();

                    if (changed || cached == l_2.a) {
                        cached = new PinSubmitAction(function1, mutableState, mutableState2, 1);
                        composer.updateRememberedValue(cached);
                    }
                    composer.endReplaceGroup();

                    k2_2.m((Function0) cached, null, boolValue, null, null, null, ButtonContents.saveButtonContent, composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return y_2.a;
            }
            case 2: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    boolean boolValue = ((Boolean) this.enabledState.getValue()).booleanValue();
                    composer.startReplaceGroup(-1746271574);
                    boolean changed = composer.changed(this.onSubmit) | composer.changed(this.visibleState);
                    Function1 function1 = this.onSubmit;
                    MutableState mutableState = this.visibleState;
                    MutableState mutableState2 = this.textState;
                    Object cached = composer.rememberedValue();

                    if (changed || cached == l_2.a) {
                        cached = new PinSubmitAction(function1, mutableState, mutableState2, 2);
                        composer.updateRememberedValue(cached);
                    }
                    composer.endReplaceGroup();

                    k2_2.m((Function0) cached, null, boolValue, null, null, null, ButtonContents.applyButtonContent, composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return y_2.a;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    boolean boolValue = ((Boolean) this.enabledState.getValue()).booleanValue();
                    composer.startReplaceGroup(-1746271574);
                    boolean changed = composer.changed(this.onSubmit) | composer.changed(this.visibleState);
                    Function1 function1 = this.onSubmit;
                    MutableState mutableState = this.visibleState;
                    MutableState mutableState2 = this.textState;
                    Object cached = composer.rememberedValue();

                    if (changed || cached == l_2.a) {
                        // The default branch requests action case 4, which submits the raw value
                        // and then hides, unlike case 3, which hides first.
                        cached = new PinSubmitAction(function1, mutableState, mutableState2, 4);
                        composer.updateRememberedValue(cached);
                    }
                    composer.endReplaceGroup();

                    k2_2.m((Function0) cached, null, boolValue, null, null, null, ButtonContents.okButtonContent, composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return y_2.a;
            }
        }
    }
}
