/*
 * Captures the nine arguments of a SnapPicker call and repeats that call with the given Composer
 * each time invoke runs. No skip check is made here, so every invocation composes SnapPicker with
 * the stored values.
 */
package app.match.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.k_2;
import androidx.compose.ui.text.TextStyle;

import java.util.List;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

public final class ContentParamsLambda implements Function2 {
    public final Modifier modifier;
    public final List items;
    public final TextState callbacks;
    public final int titleRes;
    public final int messageRes;
    public final Modifier.Companion contentStyle;
    public final TextStyle textStyle;
    public final MutableState expandedState;
    public final boolean enabled;

    /**
     * The fields are final and set once, so every invocation sees the same modifier, list, state
     * and flags; changing any of them takes a new instance.
     */
    public ContentParamsLambda(Modifier modifier, List list, TextState textState, int titleRes, int messageRes, Modifier.Companion contentStyle, TextStyle textStyle, MutableState mutableState, boolean enabled, int changedFlags) {
        this.modifier = modifier;
        this.items = list;
        this.callbacks = textState;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.contentStyle = contentStyle;
        this.textStyle = textStyle;
        this.expandedState = mutableState;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // The flags handed to SnapPicker come from a fixed constant run through
        // updateChangedFlags, so they are identical on every call whatever p2 holds.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(12582913);
        Modifier modifier = this.modifier;
        List list = this.items;
        TextState textState = this.callbacks;
        int titleRes = this.titleRes;
        int messageRes = this.messageRes;
        Modifier.Companion contentStyle = this.contentStyle;
        TextStyle textStyle = this.textStyle;
        MutableState mutableState = this.expandedState;
        boolean enabled = this.enabled;
        // The arguments go in field order, followed by the composer, the derived flags and a final
        // 0.
        SnapPickerKt.SnapPicker(modifier, list, textState, titleRes, messageRes, contentStyle, textStyle, mutableState, enabled, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
