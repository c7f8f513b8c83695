/*
 * Re-runs MatchUi.ItemTextField with the item, boolean flag and click callback stored at
 * construction. Each invoke uses the Composer passed in and ignores its int argument. It sends the
 * stored changed value with 1 ORed in, passed through Z.e.R.
 */
package app.sharing;

import androidx.compose.runtime.Composer;

import app.card.NamedItem;

import K4.y_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableRecomposeWithFlag implements Function2 {
    public final NamedItem item;
    public final boolean flag;
    public final Function1 onClick;
    public final int changedFlags;

    public ComposableRecomposeWithFlag(NamedItem item, boolean flag, Function1 onClick, int changed) {
        this.item = item;
        this.flag = flag;
        this.onClick = onClick;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        ((Number) i).intValue();
        int updateChangedFlags = Z.e.R(this.changedFlags | 1);
        MatchUi.ItemTextField(this.item, this.flag, this.onClick, composer2, updateChangedFlags);
        return y_2.a;
    }
}
