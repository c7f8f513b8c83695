package app.match.ui;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;
import semantics.SemanticsSetters;

import kotlin.jvm.functions.Function1;

/**
 * Kind 0 subtracts its argument from a value computed from {@code text}; any other kind
 * sets {@code text} and a fixed value on a semantics receiver.
 */
public final class SemanticsLambda implements Function1 {
    public final String text;
    public final int kind;

    public SemanticsLambda(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                // Throws on a null or non-Integer argument. Kind 0 returns an Integer, while every
                // other kind returns Unit.
                int intValue = ((Integer) arg).intValue();
                return Integer.valueOf(kotlin.text.StringsKt.getLastIndex(this.text) - intValue);
            default:
                // Any kind other than 0 lands here and needs a SemanticsPropertyReceiver argument.
                SemanticsSetters.setContentDescription((SemanticsPropertyReceiver) arg, this.text);
                SemanticsSetters.setRole((SemanticsPropertyReceiver) arg, 5);
                return Unit.INSTANCE;
        }
    }
}
