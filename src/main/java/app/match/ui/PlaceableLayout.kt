/*
 * Places one measured child at the origin, and the variant picks absolute or direction-aware
 * placement.
 */
package app.match.ui

class PlaceableLayout(
    private val placeable: androidx.compose.ui.layout.Placeable,
    private val variant: Int
) : (androidx.compose.ui.layout.Placeable.PlacementScope) -> Unit {
    override fun invoke(scope: androidx.compose.ui.layout.Placeable.PlacementScope) {
         when (variant) {
             0 -> {
                 // Variants 0 and 1 use place, which never mirrors x in right-to-left layouts.
                 with(scope) { placeable.place(0, 0) };
             } 1 -> {
                 with(scope) { placeable.place(0, 0) };
             } 2 -> {
                 // Other variants use placeRelative, which mirrors x in right-to-left layouts.
                 with(scope) { placeable.placeRelative(0, 0) };
             } 3 -> {
                 with(scope) { placeable.placeRelative(0, 0) };
             } 4 -> {
                 with(scope) { placeable.placeRelative(0, 0) };
             } else -> {
                 with(scope) { placeable.placeRelative(0, 0) };
             }
         }
    }
}
