/*
 * Composable content lambda that, unless skipped, remembers one value-change callback per
 * valueState. It then calls G5_2.b with the captured label, range, style, colours, enabled flag,
 * text style and that callback. The callback is a StateSetter built over the caller's valueState.
 */
package app.match.ui;

import androidx.compose.material3.G5_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.ui.account.StateSetter;

import kotlin.Unit;
import androidx.compose.ui.text.font.FontStyle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Remembers a setter for {@code valueState} and passes it, with the captured values,
 * to {@code G5_2.b}.
 */
public final class SliderLambda implements Function2 {
    public final String label;
    public final long minValue;
    public final long maxValue;
    public final FontStyle style;
    public final long trackColor;
    public final boolean enabled;
    public final MutableState valueState;
    public final androidx.compose.ui.text.TextStyle textStyle;
    public final long color;

    public SliderLambda(String label, long minValue, long maxValue, FontStyle style, long color, long trackColor, boolean enabled, MutableState valueState, androidx.compose.ui.text.TextStyle textStyle) {
        this.label = label;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.style = style;
        this.color = color;
        this.trackColor = trackColor;
        this.enabled = enabled;
        this.valueState = valueState;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object composer, Object params) {
        // When the low two bits of the mask are 2 and the composer may skip, the previous output
        // is kept, and nothing is remembered or drawn again.
        if ((((Number)params).intValue() & 3) == 2 && ((Composer)composer).getSkipping()) {
            ((Composer)composer).skipToGroupEnd();
        } else {
            ((Composer)composer).startReplaceGroup(5004770);
            MutableState state = this.valueState;
            // changed() runs on every pass that is not skipped, which keeps the remembered slot in
            // step. It reports true when valueState differs from the value stored on the last
            // pass.
            boolean sub = ((Composer)composer).changed(state);
            Object paramAnimated = ((Composer)composer).rememberedValue();
            // A new StateSetter is made only on first composition, when the slot holds Composer's
            // empty marker, or when valueState changed. Otherwise the stored instance is reused,
            // so G5_2.b receives the same callback object across recompositions.
            if (sub || paramAnimated == Composer.Companion.getEmpty()) {
                paramAnimated = new StateSetter(state, 17);
                ((Composer)composer).updateRememberedValue(paramAnimated);
            }
            Function1 onValueChange = (Function1) paramAnimated;
            ((Composer)composer).endReplaceGroup();
            G5_2.b(this.label,null, this.minValue, this.maxValue, this.style,null,null,this.color,null, this.trackColor,0, this.enabled,1,0,onValueChange,this.textStyle,(Composer)composer,0,3072,18434);
        }
        return Unit.INSTANCE;
    }
}
