/*
 * Serves as one callback object for two unrelated jobs, and the constructor chosen decides which.
 * Each constructor fixes mode and stores its arguments in the untyped first and second fields.
 * invoke casts those fields back according to mode, so what a constructor stores must match what
 * its branch reads.
 */
package app.match.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

/**
 * Mode 0 handles a text change limited to a maximum trimmed length,
 * mode 1 places the measured children of the layout.
 */
class ClubFieldCallback : (Any?) -> Unit {

    val mode: Int

    /** Maximum text length in mode 0, layout width in mode 1. */
    val limit: Int

    val first: Any?

    val second: Any?

    constructor(maxLength: Int, errorState: MutableState<Boolean>, valueState: MutableState<String>) {
        mode = 0
        limit = maxLength
        first = errorState
        second = valueState
    }

    constructor(heightRef: Ref.IntRef, placeables: ArrayList<Placeable>, width: Int) {
        mode = 1
        first = heightRef
        second = placeables
        limit = width
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val it = arg as String
                // Only the trimmed length is checked, but the text is stored as typed: with a
                // limit of 3, "abc  " is kept with its spaces, while "abcd" is dropped and the
                // field keeps its previous value.
                if (it.trim().length <= limit) {
                    (first as MutableState<Boolean>).value = true
                    (second as MutableState<String>).value = it
                }
            }
            else -> {
                val scope = arg as Placeable.PlacementScope
                // The height is read from the shared IntRef when placing runs, so it must be set
                // by then; at least 11 placeables are needed, since indices up to 10 are read.
                val bottom = (first as Ref.IntRef).element - 5
                val placeables = second as ArrayList<Placeable>
                with(scope) {
                    placeables[0].placeRelative(0, 5)
                    val headerHeight = placeables[0].height
                    placeables[1].placeRelative(0, headerHeight + 8)
                    val titleY = headerHeight + 13
                    val width = limit
                    val centerX = width / 2
                    placeables[2].placeRelative(centerX - placeables[2].width / 2, titleY)
                    val contentTop = titleY + placeables[2].height
                    val footerY = bottom - (placeables[10].height - 8)
                    placeables[10].placeRelative(0, footerY)
                    val rowHeight = placeables[7].height
                    val rowY = footerY - (placeables[7].height / 20 + rowHeight)
                    placeables[7].placeRelative(0, rowY)
                    placeables[8].placeRelative(0, placeables[7].height + rowY - placeables[8].height - 20)
                    placeables[9].placeRelative(
                        width - placeables[9].width,
                        placeables[7].height + rowY - placeables[8].height - 20
                    )
                    // Child 5 is centred in the gap between contentTop and rowY: contentTop 100,
                    // rowY 400 and height 100 give centerY 200, leaving 100 pixels above and
                    // below. Children 4 and 6 then sit left and right of it, and child 3 sits just
                    // above it, aligned to its right edge.
                    val centerY = (rowY - contentTop - placeables[5].height) / 2 + contentTop
                    placeables[5].placeRelative(centerX - placeables[5].width / 2, centerY)
                    placeables[4].placeRelative(
                        centerX - placeables[5].width / 2 - placeables[4].width,
                        placeables[5].height / 2 + centerY - placeables[4].height / 2
                    )
                    placeables[6].placeRelative(
                        centerX - placeables[5].width / 2 + placeables[5].width,
                        placeables[5].height + centerY - placeables[6].height
                    )
                    placeables[3].placeRelative(
                        placeables[5].width / 2 + centerX - placeables[3].width,
                        centerY - placeables[3].height
                    )
                }
            }
        }
    }
}
