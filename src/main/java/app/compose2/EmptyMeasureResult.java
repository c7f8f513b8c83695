/*
 * A MeasureResult of zero width and height, with no alignment lines and nothing to place;
 * LazyDefaults builds one into its default ListMeasureResult.
 */
package app.compose2;

import androidx.compose.ui.layout.MeasureResult;

import java.util.Map;

public final class EmptyMeasureResult implements MeasureResult {

  public EmptyMeasureResult() {
  }

  @Override
  public final int getHeight() {
    return 0;
  }

  @Override
  public final Map getAlignmentLines() {
    return kotlin.collections.MapsKt.emptyMap();
  }

  @Override
  public final void placeChildren() {
  }

  @Override
  public final int getWidth() {
    return 0;
  }
}
