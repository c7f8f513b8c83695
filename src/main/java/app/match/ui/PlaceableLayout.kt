package app.match.ui

class PlaceableLayout(
    private val placeable: I0.J_2,
    private val variant: Int
) : (I0.I_2) -> Unit {
    /**
     * Variants 0 and 1 place through d. Every other variant places through f. All use offset (0,
     * 0).
     */
    override fun invoke(scope: I0.I_2) {
         when (variant) {
             0 -> {
                 I0.I_2.d(scope, placeable, 0, 0);
             } 1 -> {
                 I0.I_2.d(scope, placeable, 0, 0);
             } 2 -> {
                 I0.I_2.f(scope, placeable, 0, 0);
             } 3 -> {
                 I0.I_2.f(scope, placeable, 0, 0);
             } 4 -> {
                 I0.I_2.f(scope, placeable, 0, 0);
             } else -> {
                 I0.I_2.f(scope, placeable, 0, 0);
             }
         }
    }
}
