package app.compose2

import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import measure.MeasureUtils

class MeasureItemLambda(
    val measureScope: LazyLayoutMeasureScope,
    val constraints: Long,
    val xOffset: Int,
    val yOffset: Int, val variant: Int,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun c(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Both branches do the same work, so variant does not change the result.
        return if (variant == 0) {
            // The offset is added before constraining, e.g. p1 = 100 with xOffset = 16 gives 116,
            // which constrainWidth then fits to constraints; height works the same with yOffset.
            val minWidth = (p1 as Number).toInt() + xOffset
            val width = MeasureUtils.constrainWidth(this.constraints, minWidth)
            val minHeight = (p2 as Number).toInt() + yOffset
            val height = MeasureUtils.constrainHeight(this.constraints, minHeight)
            val function1 = p3 as Function1<Any?, Unit>
            // The layout is placed with an empty alignment-line map.
            measureScope.M0(width, height, emptyMap(), function1)
        } else {
            val minWidth2 = (p1 as Number).toInt() + xOffset
            val width2 = MeasureUtils.constrainWidth(this.constraints, minWidth2)
            val minHeight2 = (p2 as Number).toInt() + yOffset
            val height2 = MeasureUtils.constrainHeight(this.constraints, minHeight2)
            val function12 = p3 as Function1<Any?, Unit>
            measureScope.M0(width2, height2, emptyMap(), function12)
        }
    }
}
