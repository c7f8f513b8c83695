/*
 * Places seven or eight measured children in a width by height area when invoked with a
 * PlacementScope, each position derived from earlier ones. A vertical anchor, marquee, taken as a
 * share of height, fixes child 4, and children 2, 3 and 5 sit relative to it; indices 0 to 6 must
 * exist, and index 7 is used only when there are exactly eight.
 */
package app.card

import androidx.compose.ui.layout.Placeable

class LayoutFunction(
    val placeables: ArrayList<Placeable>,
    val width: Int,
    val height: Int,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeables[0].placeRelative(
                width - placeables[0].width,
                0
            )
            placeables[1].placeRelative(
                0,
                placeables[0].height
            )
            // Integer division truncates first: height 1000 gives 350, but height 950 gives 9 * 35
            // = 315 rather than 332.
            var marquee = height / 100 * 35
            if (width < height) {
                marquee = height / 100 * 39
            }
            placeables[4].placeRelative(
                (width / 2) - (placeables[4].width / 2),
                marquee
            )
            placeables[2].placeRelative(
                (width - placeables[2].width) / 2,
                placeables[0].height + placeables[1].height + ((marquee - placeables[0].height - placeables[1].height - placeables[2].height) / 2)
            )
            // Its right edge lines up with that of centred child 4, and its bottom hangs a third
            // of its height below marquee.
            placeables[3].placeRelative(
                width - ((width - placeables[4].width) / 2) - placeables[3].width,
                (marquee) - (placeables[3].height - (placeables[3].height / 3))
            )
            // With eight placeables the last one sits at the bottom and placeable 6 moves to the left edge above it.
            val prestige = if (placeables.size == 8) {
                placeables[7].placeRelative(
                    0,
                    (height - placeables[7].height) + (placeables[7].height / 10)
                )
                (height - placeables[7].height) + (placeables[7].height / 10) - (placeables[6].height - (placeables[6].height / 4))
            } else {
                height - placeables[6].height - (placeables[6].height / 4)
            }
            placeables[6].placeRelative(
                if (placeables.size == 8) 0 else (width / 2) - (placeables[6].width / 2),
                prestige
            )
            // Centred vertically in the gap between the bottom of child 4 and the top of child 6.
            placeables[5].placeRelative(
                0,
                marquee + placeables[4].height + ((prestige - (marquee + placeables[4].height) - placeables[5].height) / 2)
            )
        }
    }
}
