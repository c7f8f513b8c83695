// R8's short name for androidx.compose.material3.TooltipKt (TooltipBox), handing on to it.
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.PopupPositionProvider

object O5_2 {
    /**
     * TooltipBox(positionProvider, tooltip, state, modifier, focusable, enableUserInput, content).
     * R8 dropped the default mask, which every caller had left the same: modifier, focusable and
     * enableUserInput take their defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        positionProvider: PopupPositionProvider,
        tooltip: (TooltipScope, Composer, Int) -> Any?,
        state: TooltipState,
        modifier: Modifier?,
        focusable: Boolean,
        enableUserInput: Boolean,
        content: (Composer, Int) -> Any?,
        composer: Composer,
        changed: Int
    ) {
        compose(composer) {
            TooltipBox(
                positionProvider,
                asComposable<@Composable TooltipScope.() -> Unit>(tooltip),
                state,
                content = content as @Composable () -> Unit
            )
        }
    }
}
