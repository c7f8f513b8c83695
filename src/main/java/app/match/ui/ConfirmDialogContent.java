/*
 * Builds a composable body whose invoke(composer, flags) either skips or builds a remembered click
 * handler and passes it, with a label, to k2_2.m. The handler is a DismissAction2 that wraps the
 * stored action and visibility state. The label is a ButtonLabelContent that carries the stored
 * text. Variant 0 gives both helpers the variants 0 and 1; any other value gives them 4 and 4.
 */
package app.match.ui;

import androidx.compose.material3.k2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmDialogContent implements Function2 {
    public final int variant;
    public final Function0 action;
    public final MutableState visibleState;
    public final String text;

    public ConfirmDialogContent(Function0 function0, MutableState mutableState, String str, int variant) {
        this.variant = variant;
        this.action = function0;
        this.visibleState = mutableState;
        this.text = str;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Only 0 takes this branch; every other value, negatives included, falls to default, which
        // differs only in the helper variants and in the key passed to h0.f_2.b.
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) p0;
                    // The low two bits of p1 decide skipping: flags 6 (binary 110) give 2, so the
                    // body is skipped when the composer allows it, while flags 7 give 3 and always
                    // run the body.
                    if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(-1633490746);
                        Function0 function = this.action;
                        boolean actionChanged = composer.changed(function);
                        MutableState state = this.visibleState;
                        // The non-short-circuit | makes composer.changed run for both inputs, so
                        // each input's current value is recorded even when the action alone
                        // already changed.
                        boolean changed = actionChanged | composer.changed(state);
                        Object remembered = composer.rememberedValue();
                        // Recreate the click handler only when its inputs changed
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            // A stored value equal to the empty marker means nothing was
                            // remembered yet, as on the first composition, so a handler is built
                            // then as well.
                            remembered = new DismissAction2(function, state, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        // The replace group opened for the remembered handler is closed before
                        // k2_2.m runs, keeping that slot in its own group.
                        composer.endReplaceGroup();
                        k2_2.m(onClick, null, false, null, null, null,
                                h0.f_2.b(1013394406, new ButtonLabelContent(this.text, 1), composer), composer,
                                805306368, 510);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) p0;
                    if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(-1633490746);
                        Function0 function = this.action;
                        boolean actionChanged = composer.changed(function);
                        MutableState state = this.visibleState;
                        boolean changed = actionChanged | composer.changed(state);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            remembered = new DismissAction2(function, state, 4);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 onClick = (Function0) remembered;
                        composer.endReplaceGroup();
                        k2_2.m(onClick, null, false, null, null, null,
                                h0.f_2.b(1565514353, new ButtonLabelContent(this.text, 4), composer), composer,
                                805306368, 510);
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
