/*
 * Function called with a Composer that repeats a TeamsBottomSheet.clubSelector call with the
 * modifier, enabled flag, chosen item, item list, query and expanded states, title, hint and three
 * callbacks saved at construction, plus two flag sets from the original call.
 */
package app.match.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import app.card.MatchDetails;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SectionContent implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final MatchDetails item;
    public final List items;
    public final MutableState query;
    public final MutableState expanded;
    public final String title;
    public final String hint;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    /**
     * Change flags of the original call.
     */
    public final int changedBits;
    /**
     * Second flag set of the original call, passed after the change flags.
     */
    public final int defaultBits;
    public SectionContent(Modifier modifier, boolean enabled, MatchDetails item, List items, MutableState query, MutableState expanded, String title, String hint, Function0 onClick, Function0 onDismiss, Function0 onConfirm, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.item = item;
        this.items = items;
        this.query = query;
        this.expanded = expanded;
        this.title = title;
        this.hint = hint;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ((Number) changed).intValue();
        // Change flags get the lowest bit set before updateChangedFlags, for example 2 becomes 3,
        // while the second set on the next line is passed through unchanged.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        int j = RecomposeScopeImplKt.updateChangedFlags(this.defaultBits);
        // Argument order matches the constructor, with the composer followed by the two updated
        // flag sets.
        TeamsBottomSheet.clubSelector(modifier, enabled, item, items, query, expanded, title, hint, onClick, onDismiss, onConfirm, composer, i, j);
        return Unit.INSTANCE;
    }
}
