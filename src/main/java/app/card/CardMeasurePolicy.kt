/*
 * Measures each child with no minimum size and takes the full maximum width and height offered. It
 * then hands the placeables to CardLayoutBlock, which places them by their measurement order.
 */
package app.card

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

class CardMeasurePolicy(val showExtra: Boolean, val showBadge: Boolean, val collapsed:MutableState<Boolean>)
    : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Dropping the minimums lets children report their own size, which the placement
        // arithmetic works from.
        val c = constraints.copy(minWidth = 0, minHeight = 0)
        val measureList = measurables.map { it.measure(c) }
        val w = constraints.maxWidth
        val h = constraints.maxHeight
        Log.d("Matchface", "Zo groot istie ${w} ${h}")
        val card = CardLayoutBlock(h, w, showExtra, showBadge, ArrayList(measureList), collapsed)
        return layout(w, h, emptyMap(), card)
    }
}
