/*
 * Turns one shared Boolean state holder into a no-argument action whose effect is fixed by a
 * variant number given at construction. Variant 0 stores true. Variants 2, 3, 25 and 26 read the
 * current value and store its negation, and variant 4 does the same but reads the value through
 * MatchDialogs.unwrapBoolean. Every other variant, including any number with no case of its own,
 * stores false. Each call writes the state once and returns the same K4.y_2.a object.
 */
package app.ui.account;

import androidx.compose.runtime.MutableState;

import app.match.ui.MatchDialogs;

import kotlin.jvm.functions.Function0;

public final class BooleanToggleAction implements Function0 {
    /**
     * Every variant writes this holder. Variants 2, 3, 25 and 26 also cast its current value to
     * Boolean, so for those variants it must already hold a non-null Boolean or the unboxing
     * throws.
     */
    public final MutableState $text;
    // Selects which of the merged lambda bodies runs.
    public final int variant;

    /**
     * The state comes first and the variant second here, while the other action classes in this
     * package take the variant last.
     */
    public BooleanToggleAction(MutableState mutableState, int i) {
        this.variant = i;
        this.$text = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Case 0 is the only case that stores true.
                this.$text.setValue(Boolean.TRUE);
                return K4.y_2.a;
            case 1:
                this.$text.setValue(Boolean.FALSE);
                return K4.y_2.a;
            case 2:
                MutableState mutableState2 = this.$text;
                // The flip reads and then writes, so two calls in a row return the holder to its
                // starting value. For example, false becomes true and then false again.
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                return K4.y_2.a;
            case 3:
                MutableState mutableState3 = this.$text;
                mutableState3.setValue(Boolean.valueOf(!((Boolean) mutableState3.getValue()).booleanValue()));
                return K4.y_2.a;
            case 4:
                MutableState mutableState4 = this.$text;
                // Unlike the other flipping cases, the current value is read through
                // MatchDialogs.unwrapBoolean rather than by casting getValue() to Boolean.
                mutableState4.setValue(Boolean.valueOf(!MatchDialogs.unwrapBoolean(mutableState4)));
                return K4.y_2.a;
            case 5:
                this.$text.setValue(Boolean.FALSE);
                return K4.y_2.a;
            case 6:
                this.$text.setValue(Boolean.FALSE);
                return K4.y_2.a;
            case 7:
                this.$text.setValue(Boolean.FALSE);
                return K4.y_2.a;
            case 8:
                this.$text.setValue(Boolean.FALSE);
                return K4.y_2.a;
            case 9:
                this.$text.setValue(Boolean.FALSE);
                return K4.y_2.a;
            case 10:
                this.$text.setValue(Boolean.FALSE);
                return K4.y_2.a;
            case 11:
                this.$text.setValue(Boolean.FALSE);
                return K4.y_2.a;
            case 12:
                this.$text.setValue(Boolean.FALSE);
                return K4.y_2.a;
            case 13:
                this.$text.setValue(Boolean.FALSE);
                return K4.y_2.a;
            case 14:
                this.$text.setValue(Boolean.FALSE);
                return K4.y_2.a;
            case 15:
                this.$text.setValue(Boolean.FALSE);
                return K4.y_2.a;
            case 16:
                this.$text.setValue(Boolean.FALSE);
                return K4.y_2.a;
            case 17:
                this.$text.setValue(Boolean.FALSE);
                return K4.y_2.a;
            case 18:
                this.$text.setValue(Boolean.FALSE);
                return K4.y_2.a;
            case 19:
                this.$text.setValue(Boolean.FALSE);
                return K4.y_2.a;
            case 20:
                this.$text.setValue(Boolean.FALSE);
                return K4.y_2.a;
            case 21:
                this.$text.setValue(Boolean.FALSE);
                return K4.y_2.a;
            case 22:
                this.$text.setValue(Boolean.FALSE);
                return K4.y_2.a;
            case 23:
                this.$text.setValue(Boolean.FALSE);
                return K4.y_2.a;
            case 24:
                this.$text.setValue(Boolean.FALSE);
                return K4.y_2.a;
            case 25:
                MutableState mutableState5 = this.$text;
                mutableState5.setValue(Boolean.valueOf(!((Boolean) mutableState5.getValue()).booleanValue()));
                return K4.y_2.a;
            case 26:
                MutableState mutableState6 = this.$text;
                mutableState6.setValue(Boolean.valueOf(!((Boolean) mutableState6.getValue()).booleanValue()));
                return K4.y_2.a;
            case 27:
                this.$text.setValue(Boolean.FALSE);
                return K4.y_2.a;
            case 28:
                this.$text.setValue(Boolean.FALSE);
                return K4.y_2.a;
            default:
                // Any variant above 28, or any negative one, lands here and clears the flag.
                this.$text.setValue(Boolean.FALSE);
                return K4.y_2.a;
        }
    }
}
