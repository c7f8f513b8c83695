/*
 * Layout modifier that fixes the child's width to round(itemsState value × fraction), or keeps the
 * incoming min and max width when itemsState is null or holds Integer.MAX_VALUE. Height limits
 * pass through unchanged, and the layout takes the child's measured size.
 */
package app.compose2;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.node.LayoutModifierNode;

import effects.SideEffectHost;

import layouts.PlacedContent;

import nodes.ModifierNode;

import runtimeimpl.Clock;

import units.ConstraintsMath;

public final class LazyFractionNode extends ModifierNode implements LayoutModifierNode {

  public float fraction;
  public Clock itemsState;

  public LazyFractionNode() {
  }

  @Override
  public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long j) {
    int max;
    MutableIntState mutableIntState = itemsState;
    int n = Integer.MAX_VALUE;
    if (mutableIntState != null && ((Number) mutableIntState.getValue()).intValue() != Integer.MAX_VALUE) {
      // E.g. a state value of 400 with fraction 0.25 gives n = 100, so min and max width both
      // become 100.
      n = Math.round(((Number) mutableIntState.getValue()).floatValue() * fraction);
    }
    // Integer.MAX_VALUE doubles as the no-fraction marker, so in that case the width limits from j
    // are kept as they are.
    if (n != Integer.MAX_VALUE) {
      max = n;
    } else {
      max = ConstraintsMath.minWidth(j);
    }
    long constraints = SideEffectHost.constraints(max, n == Integer.MAX_VALUE ? ConstraintsMath.maxWidth(j) : n, ConstraintsMath.minHeight(j), ConstraintsMath.maxHeight(j));
    PlacedContent placeable = measurable.measure(constraints);
    return measureScope.layout(placeable.width, placeable.height, kotlin.collections.MapsKt.emptyMap(), new PlacementLambda(placeable, 0));
  }
}
