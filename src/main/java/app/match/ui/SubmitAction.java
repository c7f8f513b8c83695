/*
 * Click handler that closes a menu and then reports a selection to a four-argument callback: a
 * Boolean, an index, the filter flag and the query text. useIndex decides where the first Boolean
 * comes from.
 */
package app.match.ui;

import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class SubmitAction implements Function0 {
    public final MutableState showMenu;
    public final boolean useIndex;
    public final Function4 onSelect;
    public final boolean selected;
    public final MutableIntState index;
    public final MutableState filter;
    public final MutableState query;
    public final MutableIntState size;
    public SubmitAction(MutableState showMenu, boolean useIndex, Function4 onSelect, boolean selected, MutableIntState index, MutableState filter, MutableState query, MutableIntState size) {
        this.showMenu = showMenu;
        this.useIndex = useIndex;
        this.onSelect = onSelect;
        this.selected = selected;
        this.index = index;
        this.filter = filter;
        this.query = query;
        this.size = size;
    }
    @Override
    public final Object invoke() {

        // The menu closes before the callback runs, so the callback sees it already hidden.
        showMenu.setValue(Boolean.valueOf(false));
        boolean byIndex = this.useIndex;
        Function4 select = this.onSelect;
        IntState indexState = this.index;
        MutableState filterState = this.filter;
        State queryState = this.query;
        // Without useIndex, the stored selected flag is sent with the current index.
        if (!byIndex) {
            int idx = indexState.getIntValue();
            // The filter state is read through MatchDialogs.unwrapBoolean and the query state must
            // hold a String or null.
            select.invoke(Boolean.valueOf(selected), idx, Boolean.valueOf(MatchDialogs.unwrapBoolean(filterState)), (String) queryState.getValue());
        }
        else {
            int idx = this.size.getIntValue();
            // With useIndex the first argument is true only when size is 0; size 3 sends false,
            // and the current index is still sent second.
            select.invoke(idx == 0, indexState.getIntValue(), Boolean.valueOf(MatchDialogs.unwrapBoolean(filterState)), (String) queryState.getValue());
        }
        return Unit.INSTANCE;
    }
}
