// R8's short name for the foundation layout size functions (SizeKt), handing on to them.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object Y_2 {
    /** Modifier.fillMaxHeight(). */
    @JvmField
    val b: Modifier = Modifier.fillMaxHeight()

    /** Modifier.fillMaxSize(). */
    @JvmField
    val c: Modifier = Modifier.fillMaxSize()

    /** Modifier.defaultMinSize(minWidth, minHeight). */
    @JvmStatic
    fun a(modifier: Modifier, minWidth: Float, minHeight: Float): Modifier =
        modifier.defaultMinSize(Dp(minWidth), Dp(minHeight))

    /** Modifier.defaultMinSize(minWidth, minHeight); a set bit in mask leaves that one unspecified. */
    @JvmStatic
    fun b(modifier: Modifier, minWidth: Float, minHeight: Float, mask: Int): Modifier =
        modifier.defaultMinSize(
            minWidth = if (mask and 1 != 0) Dp.Unspecified else Dp(minWidth),
            minHeight = if (mask and 2 != 0) Dp.Unspecified else Dp(minHeight),
        )

    /** Modifier.fillMaxWidth(fraction). */
    @JvmStatic
    fun e(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** Modifier.height(height). */
    @JvmStatic
    fun g(modifier: Modifier, height: Float): Modifier = modifier.height(Dp(height))

    /** Modifier.requiredWidthIn(min, max). */
    @JvmStatic
    fun p(min: Float, max: Float): Modifier = Modifier.requiredWidthIn(Dp(min), Dp(max))

    /** Modifier.size(size). */
    @JvmStatic
    fun q(modifier: Modifier, size: Float): Modifier = modifier.size(Dp(size))

    /** Modifier.size(width, height). */
    @JvmStatic
    fun r(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(Dp(width), Dp(height))

    /** Modifier.width(width). */
    @JvmStatic
    fun u(modifier: Modifier, width: Float): Modifier = modifier.width(Dp(width))

    /** Modifier.wrapContentSize(); mask 2 leaves unbounded at its default. */
    @JvmStatic
    fun y(modifier: Modifier, mask: Int): Modifier = modifier.wrapContentSize()
}
