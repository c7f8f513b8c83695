package app.ui.animation

import androidx.compose.runtime.Composable
import app.animation.TabItemState
import app.tabrow.TabRowRenderer
import app.tabrow.TabRowState

/**
 * Composable that renders the tab row from its state and the collected per-tab item states.
 */
object TabRowLambda {
    /**
     * Forwards directly to TabRowRenderer; the states map is passed as given.
     */
    val content: @Composable (TabRowState, Map<String, TabItemState>) -> Unit =
        { state, states -> TabRowRenderer.render(state, states) }
}
