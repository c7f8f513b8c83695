/*
 * Places at least six measured children inside a w by h box. Child 0 goes at the top. Children 5
 * and 4 are stacked upwards from 15 px above the bottom edge. Child 2 is centred in the space
 * between, and child 3 sits halfway between child 2 and the stack. Child 1 is aligned to child 2's
 * right edge. When the badge is shown and not collapsed, child 4 moves to the left edge with a
 * smaller gap and reserves one more of its heights above it.
 */
package app.card

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable

class CardLayoutBlock(val h: Int, val w: Int, val showExtra: Boolean, val showBadge: Boolean, val measureList: ArrayList<Placeable>, val collapsed:MutableState<Boolean>)
    : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(layoutScope: Placeable.PlacementScope) {
        val m = measureList
        val badge = showExtra && showBadge && !collapsed.value
        var yMinutes: Int
        var belowPlayer = h - 15
        with(layoutScope) { m[0].placeRelative(x=0, y=5) }

        var belowTitle = m[0].height + 5
        val maxWidth = w
        val center = maxWidth / 2

        // children 5 and 4 are stacked upwards from the bottom edge
        if (!badge) {
            val playerY = belowPlayer - m[5].height
            with(layoutScope) { m[5].placeRelative(x=0, y=playerY) }
            belowPlayer = playerY - (m[4].height + 30)

            with(layoutScope) { m[4].placeRelative(x=(maxWidth-m[4].width) / 2, y=belowPlayer) }
        } else {
            val playerY = belowPlayer - m[5].height
            with(layoutScope) { m[5].placeRelative(x=0, y=playerY) }
            belowPlayer = playerY - (m[4].height + m[4].height / 6)

            with(layoutScope) { m[4].placeRelative(x=0, y=belowPlayer) }
            belowPlayer -= m[4].height
        }

        val spaceLeft = belowPlayer - belowTitle
        // For example, with belowTitle 40, belowPlayer 440, child 2 height 100 and child 3 height
        // 60, row is 220, so child 2's top lands at 150.
        val row = spaceLeft - (m[2].height + m[3].height + m[3].height/3)
        yMinutes = belowTitle + 2*(row/4)

        // always layout centered
        with(layoutScope) { m[2].placeRelative(x=center-m[2].width/2, y=yMinutes) }

        yMinutes += m[2].height - m[2].height/5
        val belowTime = yMinutes
        yMinutes += (belowPlayer-yMinutes) / 2

        with(layoutScope) { m[3].placeRelative(0, yMinutes) }
        // Child 1's top sits a fifth of child 2's height above child 2's top, which is 130 in that
        // example.
        with(layoutScope) { m[1].placeRelative(center-m[2].width/2+m[2].width-m[1].width, belowTime-m[2].height) }
    }
}
