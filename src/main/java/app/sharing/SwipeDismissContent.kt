/*
 * Chooses which swipe-to-dismiss composable to draw from a fixed index, and passes each one the
 * same SwipeToDismissBoxState. Indices 0 to 4 each map to one component.
 */
package app.sharing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.runtime.Composable

class SwipeDismissContent(
    private val action: SwipeToDismissBoxState,
    val index: Int
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        when (index) {
            0 -> {
                SwipeActions(action)
            }

            1 -> {
                DeleteAction(action)
            }

            2 -> {
                DeleteCardTypeButton(action)
            }

            3 -> {
                DeletePeriodRow(action)
            }

            4 -> {
                SwipeDeleteBackground(action)
            }

            else -> {
                // Any other index lands here, including negative values and values above 4.
                TemplateDeleteComponents.SwipeDeleteBackground(action)
            }
        }
    }
}
