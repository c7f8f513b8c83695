/*
 * Supplies the composable content of one dialog text button, in two forms picked by constructor
 * argument order: a state then an action gives variant 0, which shows textButtonCancelStyled, and
 * an action then a state gives variant 1, which shows textButtonOk. Each invoke receives a
 * Composer and change flags. It either skips the group, or remembers a DismissAction2 click
 * callback built from the held state and action and passes that callback with the content to
 * k2_2.m.
 */
package app.match.ui;

import androidx.compose.material3.k2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonLambda implements Function2 {
    /**
     * Set to 0 or 1 by whichever constructor ran; invoke treats any value other than 0 as variant
     * 1.
     */
    public final int variant;
    public final MutableState state;
    public final Function0 action;

    public ActionButtonLambda(MutableState mutableState, Function0 function0) {
        this.variant = 0;
        this.state = mutableState;
        this.action = function0;
    }

    public ActionButtonLambda(Function0 function0, MutableState mutableState) {
        this.variant = 1;
        this.action = function0;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Skips only when the low two bits of the flags equal 2 and the composer says it
                // may skip; flags 6 give 6 & 3 = 2 and skip, while flags 1 give 1 and compose.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(-1633490746);
                    MutableState mutableState = this.state;
                    boolean stateChanged = composer.changed(mutableState);
                    Function0 function0 = this.action;
                    // The non-short-circuit | makes both changed calls run on every pass, so each
                    // stored comparison keeps its slot order even when the first call already
                    // reports a change.
                    boolean anyChanged = stateChanged | composer.changed(function0);
                    Object remembered = composer.rememberedValue();
                    // A new callback is built when the state or action differs from the last pass,
                    // or when nothing is remembered yet (the Empty marker); otherwise the stored
                    // instance is reused.
                    if (anyChanged || remembered == Composer.Companion.getEmpty()) {
                        remembered = new DismissAction2(mutableState, function0, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    composer.endReplaceGroup();
                    k2_2.m((Function0) remembered, null, false, null, null, null, ComposableLambdas.textButtonCancelStyled, composer, 805306368, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    composer2.startReplaceGroup(-1633490746);
                    Function0 function02 = this.action;
                    boolean actionChanged = composer2.changed(function02);
                    MutableState mutableState2 = this.state;
                    boolean anyChanged2 = actionChanged | composer2.changed(mutableState2);
                    Object remembered2 = composer2.rememberedValue();
                    if (anyChanged2 || remembered2 == Composer.Companion.getEmpty()) {
                        // Same steps as variant 0, except that changed sees the action first and
                        // DismissAction2 gets the action first with tag 6.
                        remembered2 = new DismissAction2(function02, mutableState2, 6);
                        composer2.updateRememberedValue(remembered2);
                    }
                    composer2.endReplaceGroup();
                    k2_2.m((Function0) remembered2, null, false, null, null, null, ComposableLambdas.textButtonOk, composer2, 805306368, 510);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
