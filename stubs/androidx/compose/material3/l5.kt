// R8's short name for androidx.compose.material3.SwipeToDismissBoxKt (SwipeToDismissBox), handing on to it.
package androidx.compose.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object l5 {
    /**
     * SwipeToDismissBox(state, backgroundContent, modifier, enableDismissFromStartToEnd,
     * enableDismissFromEndToStart, content) as compiled; R8 left out gesturesEnabled (bit 5),
     * which takes its default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        state: SwipeToDismissBoxState,
        backgroundContent: (RowScope, Composer, Int) -> Any?,
        modifier: Modifier?,
        enableDismissFromStartToEnd: Boolean,
        enableDismissFromEndToStart: Boolean,
        content: (RowScope, Composer, Int) -> Any?,
        composer: Composer,
        changed: Int,
        default: Int
    ) {
        compose(composer) {
            SwipeToDismissBox(
                state,
                asComposable<@Composable RowScope.() -> Unit>(backgroundContent),
                if (default.isDefault(2)) Modifier else modifier ?: Modifier,
                if (default.isDefault(3)) true else enableDismissFromStartToEnd,
                if (default.isDefault(4)) true else enableDismissFromEndToStart,
                content = asComposable<@Composable RowScope.() -> Unit>(content)
            )
        }
    }
}
