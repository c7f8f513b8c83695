/*
 * Function called with a Composer that runs MatchDialogs.ConfirmMatchDialog again with every
 * argument captured at construction. The saved changedBits carry the first call's change flags
 * into each repeat, so the dialog is redrawn from the same state, model, texts, details and
 * content slot.
 */
package app.match.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.card.Match2;
import app.card.MatchDetails;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class FormContent implements Function2 {

    public final MutableState state;
    public final Match2 model;
    public final boolean enabled;
    public final String label;
    public final MatchDetails leading;
    public final String hint;
    public final MatchDetails trailing;
    public final String supportingText;
    public final boolean isError;
    public final Function4 content;
    /**
     * Change flags of the original call, reused on each re-invocation.
     */
    public final int changedBits;

    public FormContent(MutableState state, Match2 model, boolean enabled, String label, MatchDetails leading, String hint, MatchDetails trailing, String supportingText, boolean isError, Function4 content, int changedBits) {
        this.state = state;
        this.model = model;
        this.enabled = enabled;
        this.label = label;
        this.leading = leading;
        this.hint = hint;
        this.trailing = trailing;
        this.supportingText = supportingText;
        this.isError = isError;
        this.content = content;
        this.changedBits = changedBits;
    }
    
    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer it = (Composer) composer;
        ((Integer) changed).intValue();
        // The lowest bit is set before the flags go through updateChangedFlags; for example
        // changedBits 4 becomes 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        // Forwards the composer supplied by the caller along with the saved arguments, in the same
        // order as the fields.
        MatchDialogs.ConfirmMatchDialog(state, model, enabled, label, leading, hint, trailing, supportingText, isError, content, it, flags);
        return Unit.INSTANCE;
    }
}
