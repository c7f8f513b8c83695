/*
 * Builds the final layout for a measured item. It adds fixed x and y offsets to the measured width
 * and height, clamps each into the given constraints, and hands the placement block to
 * measureScope.layout with no alignment lines. Both variant values run the same steps.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.compose2

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

class MeasureItemLambda(
    val measureScope: LazyLayoutMeasureScope,
    val constraints: Long,
    val xOffset: Int,
    val yOffset: Int, val variant: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return if (variant == 0) {
            val minWidth = (p1 as Number).toInt() + xOffset
            // constraints is a packed Constraints value. With p1 = 100, xOffset = 16 and a maximum
            // width of 110, the width becomes 110, while a total below the minimum width is raised
            // to that minimum.
            val width = Constraints(this.constraints).constrainWidth(minWidth)
            val minHeight = (p2 as Number).toInt() + yOffset
            val height = Constraints(this.constraints).constrainHeight(minHeight)
            val function1 = p3 as Placeable.PlacementScope.() -> Unit
            measureScope.layout(width, height, emptyMap(), function1)
        } else {
            val minWidth2 = (p1 as Number).toInt() + xOffset
            val width2 = Constraints(this.constraints).constrainWidth(minWidth2)
            val minHeight2 = (p2 as Number).toInt() + yOffset
            val height2 = Constraints(this.constraints).constrainHeight(minHeight2)
            val function12 = p3 as Placeable.PlacementScope.() -> Unit
            measureScope.layout(width2, height2, emptyMap(), function12)
        }
    }
}
