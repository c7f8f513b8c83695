/*
 * Restartable body that calls OutlinedText.render again with the ten values captured at
 * construction and a constant changed mask passed through updateChangedFlags.
 */
package app.match.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.font.FontStyle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes {@link OutlinedText#render} with the captured arguments.
 */
public final class TextContentLambda implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final long fontSize;
    public final long lineHeight;
    public final androidx.compose.ui.text.TextStyle textStyle;
    public final long backgroundColor;
    public final long color;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final FontStyle style;

    /**
     * fontSize, lineHeight, color and backgroundColor are all long, so swapping two of them still
     * compiles. Their order here must match render's parameters.
     */
    public TextContentLambda(String label, Modifier modifier, long fontSize, long lineHeight, FontStyle style, long color, long backgroundColor, boolean enabled, Function1 onValueChange, androidx.compose.ui.text.TextStyle textStyle, int changed) {
        this.label = label;
        this.modifier = modifier;
        this.fontSize = fontSize;
        this.lineHeight = lineHeight;
        this.style = style;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // This call only throws NullPointerException on a null mask; the mask is not otherwise
        // read.
        changedObj.getClass();
        // Arguments follow the constructor's order, not the order the fields are declared in.
        OutlinedText.render(label,modifier,fontSize,lineHeight,style,color,backgroundColor,enabled,onValueChange,textStyle,composer, RecomposeScopeImplKt.updateChangedFlags(3505));
        return Unit.INSTANCE;
    }
}
