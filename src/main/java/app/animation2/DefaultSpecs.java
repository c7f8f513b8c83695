/*
 * Holds a single static read-only map, built once at class load and keyed by the TwoWayConverter
 * instances that getVectorConverter returns for nine types, so a lookup must use those same
 * converter objects.
 */
package app.animation2;

import static androidx.compose.animation.core.VectorConvertersKt.getVectorConverter;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.DpOffset;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntSize;
import kotlin.Pair;
import kotlin.jvm.internal.FloatCompanionObject;
import kotlin.jvm.internal.IntCompanionObject;

public abstract class DefaultSpecs {
    /**
     * animation-core's visibility thresholds: each converter is paired with a float: 1.0 for Int,
     * IntSize and IntOffset; 0.01 for Float; 0.5 for Rect, Size and Offset; 0.1 for Dp and DpOffset.
     */
    public static final Object defaultValues = kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair(getVectorConverter(IntCompanionObject.INSTANCE), Float.valueOf(1.0f)), new Pair(getVectorConverter(IntSize.Companion), Float.valueOf(1.0f)), new Pair(getVectorConverter(IntOffset.Companion), Float.valueOf(1.0f)), new Pair(getVectorConverter(FloatCompanionObject.INSTANCE), Float.valueOf(0.01f)), new Pair(getVectorConverter(Rect.Companion), Float.valueOf(0.5f)), new Pair(getVectorConverter(Size.Companion), Float.valueOf(0.5f)), new Pair(getVectorConverter(Offset.Companion), Float.valueOf(0.5f)), new Pair(getVectorConverter(Dp.Companion), Float.valueOf(0.1f)), new Pair(getVectorConverter(DpOffset.Companion), Float.valueOf(0.1f))});
}
