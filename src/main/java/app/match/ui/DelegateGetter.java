/*
 * Wraps a LazyListState as a no-argument function: each invoke reads getFirstVisibleItemIndex from
 * the stored state at call time and returns it boxed as an Integer, so callers always get the
 * current value rather than one captured at construction.
 */
package app.match.ui;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

public final class DelegateGetter implements Function0 {
    public final int caseIndex;
    public final LazyListState source;

    public DelegateGetter(LazyListState cardsState, int i) {
        this.caseIndex = i;
        this.source = cardsState;
    }

    @Override
    public final Object invoke() {
        LazyListState cardsState = source;

        // Every index returns source.getFirstVisibleItemIndex(), so caseIndex has no effect on the result.
        switch (this.caseIndex) {
            case 0:
                return cardsState.getFirstVisibleItemIndex();
            default:
                return cardsState.getFirstVisibleItemIndex();
        }
    }
}
