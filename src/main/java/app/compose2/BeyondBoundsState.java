/*
 * Serves a ListState's live layout to lazy-layout beyond-bounds handling: item count, the first
 * index clamped to zero, the last index in layoutInfo().j(), whether j() has entries, and a
 * remeasure request; each call reads the state afresh.
 */
package app.compose2;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState;

public final class BeyondBoundsState implements LazyLayoutBeyondBoundsState {

  public final ListState state;

  public BeyondBoundsState(ListState scrollState) {
    this.state = scrollState;
  }

  @Override
  public final int a() {
    // Caps the last entry's index at c() - 1, e.g. last index 12 with c() = 10 gives 9;
    // CollectionsKt.last throws on an empty list, so this needs hasVisibleItems() to be true.
    return Math.min(c() - 1, ((LazyListItemInfo) kotlin.collections.CollectionsKt.last(state.layoutInfo().j())).getIndex());
  }

  @Override
  public final boolean hasVisibleItems() {
    return !state.layoutInfo().j().isEmpty();
  }

  @Override
  public final int c() {
    return state.layoutInfo().l();
  }

  @Override
  public final void remeasure() {
    androidx.compose.ui.node.c_2 remeasurement = state.remeasurement;
    if (remeasurement != null) {
      remeasurement.o();
    }
  }

  @Override
  public final int e() {
    return Math.max(0, state.firstIndex());
  }
}
