/*
 * Supplies three composable bodies behind one Function2 type, chosen by the index given at
 * construction. Index 0 passes the stored callback straight to k2_2.m. Index 1 wraps it in a
 * remembered InvokeAction before calling k2_2.m, and any other index wraps it the same way before
 * calling k2_2.g. Each body takes a Composer and a boxed int of changed flags, skips when those
 * flags and the composer allow it, and returns Unit.
 */
package app.match.ui;

import androidx.compose.material3.k2_2;
import androidx.compose.runtime.Composer;

import app.ui.account.InvokeAction;
import kotlin.Unit;
import runtime.ComposerEmpty;
import app.navigation.IconTokens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonActionLambda implements Function2 {
    /**
     * Selects the branch in invoke and is fixed for the life of the instance; every value other
     * than 0 and 1, such as 2 or -1, runs the default branch.
     */
    public final int index;
    /**
     * Handed on either directly or inside an InvokeAction; the wrapping branches compare it with
     * composer.changed, so passing a new callback instance replaces the remembered wrapper.
     */
    public final Function0 action;

    public ButtonActionLambda(Function0 action, int index) {
        this.index = index;
        this.action = action;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int index = this.index;
        Function0 callback = this.action;
        switch (index) {
            case 0: {
                Composer composer = (Composer) p1;
                int changed = ((Number) p2).intValue();
                // Skips only when the low two bits of the changed value equal 2 and the composer
                // is skipping: a changed value of 2 or 6 gives 2 and can skip, while 0, 1 or 3
                // always composes.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    k2_2.m(callback, null, false, null, null, null, ItemKeys.primaryButtonContent, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) != 2 || !composer2.getSkipping()) {
                    composer2.startReplaceGroup(5004770);
                    // The remembered wrapper is recreated only when the callback changes.
                    boolean callbackChanged = composer2.changed(callback);
                    Object remembered = composer2.rememberedValue();
                    // An empty slot, marked by ComposerEmpty.INSTANCE, means nothing is stored
                    // yet, so the wrapper is built on first composition even when changed reports
                    // false.
                    if (callbackChanged || remembered == ComposerEmpty.INSTANCE) {
                        remembered = new InvokeAction(callback, 8);
                        composer2.updateRememberedValue(remembered);
                    }
                    composer2.endReplaceGroup();
                    k2_2.m((Function0) remembered, null, false, null, null, null, ItemKeys.secondaryButtonContent, composer2, 805306368, 510);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer3 = (Composer) p1;
                int changed = ((Number) p2).intValue();
                if ((changed & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    composer3.startReplaceGroup(5004770);
                    boolean callbackChanged = composer3.changed(callback);
                    Object remembered = composer3.rememberedValue();
                    if (callbackChanged || remembered == ComposerEmpty.INSTANCE) {
                        remembered = new InvokeAction(callback, 19);
                        composer3.updateRememberedValue(remembered);
                    }
                    composer3.endReplaceGroup();
                    k2_2.g((Function0) remembered, null, false, null, IconTokens.iconButtonContent, composer3, 196608, 30);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
