/*
 * Restartable body that calls MatchDialogs.showQuestionDialog again with the ten captured values:
 * state, icon vector, tint, both texts, selected flag, icon name, description, and the click and
 * long-click callbacks. The changed mask is re-sent with bit 0 set through updateChangedFlags,
 * while the default mask is passed through unchanged.
 */
package app.match.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes {@link MatchDialogs#showQuestionDialog} with the captured arguments.
 */
public final class ItemLambda implements Function2 {
    public final MutableState state;
    public final ImageVector painter;
    public final String contentDesc;
    public final long tint;
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final String iconName;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Fields are assigned by name, so showQuestionDialog receives values in the order of these
     * arguments, not the order the fields are declared in.
     */
    public ItemLambda(MutableState state, ImageVector painter, long tint, String title, String subtitle, boolean selected, String iconName, String contentDesc, Function0 onClick, Function0 onLongClick, int changedFlags, int defaultFlags) {
        this.state = state;
        this.painter = painter;
        this.tint = tint;
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.iconName = iconName;
        this.contentDesc = contentDesc;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // Throws NullPointerException on a null mask and otherwise ignores it.
        changedObj.getClass();
        MatchDialogs.showQuestionDialog(this.state, this.painter, this.tint, this.title, this.subtitle, this.selected, this.iconName, this.contentDesc, this.onClick, this.onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
