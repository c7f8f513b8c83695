/*
 * Composable body that adds nothing unless visible is true; then it remembers a DismissAction2
 * built from onDismiss and the state, wraps a ButtonLabel for the message with f_2.b, and passes
 * both to k2_2.m.
 */
package app.match.ui;

import androidx.compose.material3.k2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import h0.f_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OptionalBannerContent implements Function2 {
    public final boolean visible;
    public final Function0 onDismiss;
    public final MutableState state;
    public final String message;

    public OptionalBannerContent(boolean visible, Function0 onDismiss,
                                    MutableState state, String message) {
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.state = state;
        this.message = message;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {

        composer = (Composer) composer;
        // Skips when the low two bits of changed equal 2 and the composer allows skipping, for
        // example changed 2 or 6.
        if ((((Number) changed).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
            ((Composer) composer).skipToGroupEnd();
        } else if (this.visible) {
            ((Composer) composer).startReplaceGroup(-1633490746);
            Function0 dismiss = this.onDismiss;
            // The action is rebuilt when onDismiss or the state object differs from the last
            // composition; |= does not short-circuit, so both changed checks run every time and
            // the composer sees the same sequence of calls on each pass.
            boolean dismissInvalidated = ((Composer) composer).changed(dismiss);
            MutableState visibleState = this.state;
            dismissInvalidated |= ((Composer) composer).changed(visibleState);
            Object action = ((Composer) composer).rememberedValue();
            // The empty sentinel means nothing has been remembered in this group yet, as on the
            // first composition.
            if (dismissInvalidated || action == Composer.Companion.getEmpty()) {
                action = new DismissAction2(dismiss, visibleState, 5);
                ((Composer) composer).updateRememberedValue(action);
            }
            // Once remembered, the same action instance is reused on later compositions until one
            // of the checked inputs changes.
            Function0 onClick = (Function0) action;
            ((Composer) composer).endReplaceGroup();
            k2_2.m(onClick, null, false, null, null, null,
                    f_2.b(1786073972,
                            new ButtonLabel(this.message, 5),
                            (Composer) composer),
                    (Composer) composer, 805306368,
                    510);
        }
        return Unit.INSTANCE;
    }


}
