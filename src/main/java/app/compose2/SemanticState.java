/*
 * Reports a lazy list's scroll figures to the lazy-layout semantics from its ListState: viewport
 * extent on the main axis, an estimated offset and maximum, a direction shape set by reverse, and
 * scroll-to-item through ListState.
 */
package app.compose2;

import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState;

import gestures.Axis;

import intrinsics.CoroutineSingletons;

import kotlin.Unit;

import lazylayout.ScrollStep;

import semantics.CollectionShape;

public final class SemanticState implements LazyLayoutSemanticState {

  public final ListState state;
  public final boolean reverse;

  public SemanticState(ListState scrollState, boolean z) {
    this.state = scrollState;
    this.reverse = z;
  }

  @Override
  public final int a() {
    // c() packs two ints in a long; a vertical list takes the low 32 bits and any other axis the
    // high 32, e.g. 0x0000043800000780 gives 1920 vertically and 1080 otherwise.
    return (int) (state.layoutInfo().a() == Axis.Vertical ? state.layoutInfo().c() & 4294967295L : state.layoutInfo().c() >> 32);
  }

  @Override
  public final float b() {
    // Counts 500 for each item before the first one plus firstOffset(), e.g. index 3 with offset
    // 40 gives 1540.
    return state.firstIndex() * 500 + state.firstOffset();
  }

  @Override
  public final CollectionShape c() {
    if (reverse) {
      return new CollectionShape(-1, 1);
    }
    return new CollectionShape(1, -1);
  }

  @Override
  public final int d() {
    return state.layoutInfo().b() + state.layoutInfo().f();
  }

  @Override
  public final Object scrollToItem(int i, ScrollStep continuation) {
    // The suspension marker is passed up so the caller suspends; any other result becomes Unit.
    Object scroll = ListState.scrollToItem(this.state, i, continuation);
    if (scroll == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return scroll;
    }
    return Unit.INSTANCE;
  }

  @Override
  public final float f() {
    int index = this.state.firstIndex();
    int offset = this.state.firstOffset();
    if (this.state.canScrollForward()) {
      // While canScrollForward() holds, 100 is added so this maximum stays above b(); at the end
      // the two match.
      return (float) (index * 500 + offset) + 100;
    }
    return index * 500 + offset;
  }
}
