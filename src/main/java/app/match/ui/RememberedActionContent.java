/*
 * Composable body that remembers a SubmitAction as a click handler and passes it, with
 * ItemKeys.defaultLambda, to k2_2.m. The action is rebuilt only when state, enabled, onSelect or
 * selected differs from the last composition; index, filter, query and size go into the action but
 * are not part of that check.
 */
package app.match.ui;

import androidx.compose.material3.k2_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class RememberedActionContent implements Function2 {

    public final MutableState state;
    public final boolean enabled;
    public final Function4 onSelect;
    public final boolean selected;
    public final MutableIntState index;
    public final MutableState filter;
    public final MutableState query;
    public final MutableIntState size;

    public RememberedActionContent(MutableState state, boolean enabled, Function4 onSelect, boolean selected, MutableIntState index, MutableState filter, MutableState query, MutableIntState size) {
        this.state = state;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.selected = selected;
        this.index = index;
        this.filter = filter;
        this.query = query;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer it = (Composer) composer;
        // Skips when the low two bits of changed equal 2 and the composer allows skipping, for
        // example changed 6.
        if ((((Number) changed).intValue() & 3) == 2 && it.getSkipping()) {
           it.skipToGroupEnd();
        } else { it.startReplaceGroup(-1224400529);

         // All four changed calls run on every pass because |= does not short-circuit, keeping the
         // composer's sequence of checks the same.
         boolean invalidated = it.changed(state);
         invalidated |= it.changed(enabled);
         invalidated |= it.changed(onSelect);
         invalidated |= it.changed(selected);

          Object value = it.rememberedValue(); /* remembered value */
          // The empty sentinel marks the first composition of this group, when nothing has been
          // remembered yet.
          if (invalidated||value==Composer.Companion.getEmpty()) {
            // Fields map in order, so state becomes SubmitAction.showMenu and enabled becomes
            // SubmitAction.useIndex.
            value =  new SubmitAction(state,enabled, onSelect,selected, index, filter, query, size);
            it.updateRememberedValue(value);
            }
            Function0 onClick = (Function0) value;
            // The replace group opened above is closed before the next call, so the remembered
            // action keeps its own slot.
            it.endReplaceGroup();
            k2_2.m(onClick, null, false, null, null, null, ItemKeys.defaultLambda, 
            it, 805306368, 510);
        } return Unit.INSTANCE;
    }
}
