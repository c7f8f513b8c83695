/*
 * Measures and places children in one of two modes picked by variant: 0 fills the maximum width
 * and, when that is below the maximum height, cuts the height to 16:9 of the width; any other
 * value fills the full maximum size. Both modes measure every child first, then centre each one in
 * the box.
 */
package app.card

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class LayoutPolicy(val variant: Int) : MeasurePolicy {

    companion object {
        @JvmField
        val aspectRatioPolicy = LayoutPolicy(0)

        @JvmField
        val wrapPolicy = LayoutPolicy(1)
    }

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        return when (variant) {
            0 -> {
                // Zeroed minimums let children come out smaller than the box, so they can be
                // centred.
                val childConstraints = constraints.copy(minWidth = 0, minHeight = 0)

                val placeables = measurables.map {
                    it.measure(childConstraints)
                }

                val width = constraints.maxWidth
                var height = constraints.maxHeight
                // Narrower than tall: use a 16:9 height
                if (width < height) {
                    // Example: 320 wide and 800 high gives 320 * 9 / 16 = 180. Children were
                    // measured with maxHeight 800, so a taller child gets a negative y and spills
                    // out evenly above and below.
                    height = width * 9 / 16
                }

                layout(width, height) {
                    for (placeable in placeables) {
                        placeable.placeRelative((width - placeable.width) / 2, (height - placeable.height) / 2)
                    }
                }
            }
            else -> {
                // Children get the incoming constraints unchanged, minimums included.
                val placeables = measurables.map { it.measure(constraints) }
                val width = constraints.maxWidth
                val height = constraints.maxHeight
                layout(width, height) {
                    placeables.forEach {
                        val x = (width - it.width) / 2
                        val y = (height - it.height) / 2
                        it.placeRelative(x, y)
                    }
                }
            }
        }
    }
}
