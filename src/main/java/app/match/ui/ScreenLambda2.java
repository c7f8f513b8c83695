/*
 * Restartable body that calls MatchDialogs.showTakeMeThereDialog again with the fourteen values
 * captured at construction. These are followed by the composer and three flag words.
 */
package app.match.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes {@link MatchDialogs#showTakeMeThereDialog} with the captured arguments.
 */
public final class ScreenLambda2 implements Function2 {
    public final MutableState enabledState;
    public final int mask;
    public final boolean checked;
    public final String hint;
    public final boolean required;
    public final int maxLines;
    public final boolean readOnly;
    public final boolean singleLine;
    public final boolean isError;
    public final String supportingText;
    public final boolean visible;
    public final Function1 onValueChange;
    public final Function1 onQueryChange;
    public final Function0 onAction;
    /**
     * Forwarded through updateChangedFlags with bit 0 set.
     */
    public final int changedFlags;
    /**
     * Forwarded through updateChangedFlags without setting bit 0.
     */
    public final int changedFlags2;
    /**
     * Forwarded to showTakeMeThereDialog unchanged.
     */
    public final int defaultFlags;

    /**
     * Six parameters are booleans, two are ints, two are Strings and two are Function1, so a
     * misordered call still compiles. The order here must match showTakeMeThereDialog's
     * parameters.
     */
    public ScreenLambda2(MutableState enabledState, int mask, boolean checked, String hint, boolean required, int maxLines, boolean readOnly, boolean singleLine, boolean isError, String supportingText, boolean visible, Function1 onValueChange, Function1 onQueryChange, Function0 onAction, int changedFlags, int changedFlags2, int defaultFlags) {
        this.enabledState = enabledState;
        this.mask = mask;
        this.checked = checked;
        this.hint = hint;
        this.required = required;
        this.maxLines = maxLines;
        this.readOnly = readOnly;
        this.singleLine = singleLine;
        this.isError = isError;
        this.supportingText = supportingText;
        this.visible = visible;
        this.onValueChange = onValueChange;
        this.onQueryChange = onQueryChange;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Throws NullPointerException on a null mask; the mask's value is not used.
        changedObj.getClass();
        // onValueChange and onQueryChange are both Function1, so their position in this call is
        // the only thing that tells them apart.
        MatchDialogs.showTakeMeThereDialog(enabledState,mask,checked,hint,required,maxLines,readOnly,singleLine,isError,supportingText,visible,onValueChange,onQueryChange,onAction,composer,RecomposeScopeImplKt.updateChangedFlags(changedFlags|1),RecomposeScopeImplKt.updateChangedFlags(changedFlags2), defaultFlags);

        return Unit.INSTANCE;
    }
}
