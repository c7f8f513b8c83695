/*
 * Restartable body that calls MatchDialogs.showCardDialog again with the twelve values captured at
 * construction, in the order the constructor takes them. The state and the view model are the same
 * objects that were passed in, so the re-run reads their current contents.
 */
package app.match.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.auth2.MatchViewModel;
import app.card.MatchDetails;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Recomposes {@link MatchDialogs#showCardDialog} with the captured arguments.
 */
public final class OptionLambda implements Function2 {


    public final MutableState state;
    public final MatchViewModel option;
    public final boolean selected;
    public final String label;
    public final MatchDetails leading;
    public final String value;
    public final MatchDetails trailing;
    public final String placeholder;
    public final int count;
    public final boolean enabled;
    public final long duration;
    public final Function4 content;
    /**
     * Sent through updateChangedFlags with bit 0 set on every re-run.
     */
    public final int changedFlags;
    /**
     * Passed to showCardDialog as is, without going through updateChangedFlags.
     */
    public final int defaultFlags;

    public OptionLambda(MutableState state,
                        MatchViewModel option,
                        boolean selected,
                        String label,
                        MatchDetails leading,
                        String value,
                        MatchDetails trailing,
                        String placeholder,
                        int count,
                        boolean enabled,
                        long duration,
                        Function4 content,
                        int changedFlags,
                        int defaultFlags) {
        this.state = state;
        this.option = option;
        this.selected = selected;
        this.label = label;
        this.leading = leading;
        this.value = value;
        this.trailing = trailing;
        this.placeholder = placeholder;
        this.count = count;
        this.enabled = enabled;
        this.duration = duration;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        // This call only makes a null mask fail with NullPointerException. The received mask is
        // otherwise ignored, and the stored flags are used instead.
        changedObj.getClass();
        // The argument order must match showCardDialog's parameter list. Swapping the two
        // MatchDetails values or two of the Strings would still compile but would pass the wrong
        // values.
        MatchDialogs.showCardDialog(this.state,this.option,this.selected, this.label,
                this.leading,this.value,this.trailing,
                this.placeholder,this.count,this.enabled,
                this.duration,this.content,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),this.defaultFlags);
        return Unit.INSTANCE;
    }
}
