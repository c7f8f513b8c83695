/*
 * Value holder for a lazy-list measure pass: key, reverse flag, item provider and scope go to
 * MeasuredItemProvider, and this class also keeps the scroll index and offset, both alignments,
 * spacing, cross-axis offset, a packed long size and the owning ListState.
 */
package app.compose2;

import androidx.compose.foundation.lazy.LazyListItemProvider;
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope;
import androidx.compose.ui.Alignment;

public final class LazyItemMeasure extends MeasuredItemProvider {

  public final boolean reverse;

  public final Alignment.Horizontal horizontal;
  public final Alignment.Vertical vertical;

  public final int spacing;
  public final int crossAxisOffset;
  public final int index;
  public final int offset;
  public final long size;

  public final LazyLayoutMeasureScope scope;
  public final ListState owner;

  public LazyItemMeasure(long key, boolean reverse, LazyListItemProvider itemProvider, LazyLayoutMeasureScope scope,
                  int index, int offset, Alignment.Horizontal horizontal, Alignment.Vertical vertical, int spacing,
                  int crossAxisOffset, long size, ListState owner) {
    super(key, reverse, itemProvider, scope);
    // reverse and scope are handed to super and also stored again here as this class's own final
    // fields.
    this.reverse = reverse;
    this.scope = scope;
    this.index = index;
    this.offset = offset;
    this.horizontal = horizontal;
    this.vertical = vertical;
    this.spacing = spacing;
    this.crossAxisOffset = crossAxisOffset;
    this.size = size;
    this.owner = owner;
  }
}
