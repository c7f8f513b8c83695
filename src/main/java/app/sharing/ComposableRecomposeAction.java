/*
 * Captures every argument of one MatchUi.EditableItemRow call so the same row can be drawn again
 * later with the same inputs. The caller passes a Composer and an int to invoke. invoke ignores
 * the int, ORs 1 into the stored flags and passes the result through Z.e.R. It then calls
 * EditableItemRow with the captured values in constructor order, the given Composer, those
 * adjusted flags and a trailing 0.
 */
package app.sharing;

import androidx.compose.runtime.Composer;

import app.card.Match2;
import app.card.NamedItem;

import K4.y_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableRecomposeAction implements Function2 {
    public final Match2 match;
    public final androidx.compose.runtime.snapshots.SnapshotStateList modifier;
    public final NamedItem item;
    public final boolean enabled;
    public final boolean visible;
    public final String label;
    public final boolean editing;
    public final Function1 onChange;
    public final Function0 onDismiss;
    public final Function2 actions;
    public final Function1 onResult;
    /**
     * Flag bits as the caller supplied them. The field is final, so every invoke starts from this
     * same value and sets the low bit only on its own local copy.
     */
    public final int changedFlags;

    public ComposableRecomposeAction(Match2 match, androidx.compose.runtime.snapshots.SnapshotStateList modifier, NamedItem item, boolean enabled, boolean visible, String label, boolean editing, Function1 onChange, Function0 onDismiss, Function2 actions, Function1 onResult, int changedFlags) {
        this.match = match;
        this.modifier = modifier;
        this.item = item;
        this.enabled = enabled;
        this.visible = visible;
        this.label = label;
        this.editing = editing;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.actions = actions;
        this.onResult = onResult;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        ((Number) i).intValue();
        int updateChangedFlags = Z.e.R(this.changedFlags | 1);
        MatchUi.EditableItemRow(this.match, this.modifier, this.item, this.enabled, this.visible, this.label, this.editing, this.onChange, this.onDismiss, this.actions, this.onResult, composer2, updateChangedFlags, 0);
        return y_2.a;
    }
}
