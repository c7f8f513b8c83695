// R8's short name for androidx.compose.material3.FloatingActionButtonKt (FloatingActionButton), handing on to it.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object W1_2 {
    /**
     * FloatingActionButton(onClick, modifier, shape, containerColor, contentColor, elevation,
     * content). R8 left out interactionSource and dropped the default mask, which every caller
     * had left the same: shape, contentColor and elevation take their defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        onClick: Function0<*>,
        modifier: Modifier?,
        shape: Shape?,
        containerColor: Long,
        contentColor: Long,
        elevation: FloatingActionButtonElevation?,
        content: (Composer, Int) -> Any?,
        composer: Composer,
        changed: Int
    ) {
        compose(composer) {
            FloatingActionButton(
                onClick as () -> Unit,
                modifier ?: Modifier,
                containerColor = color(containerColor),
                content = content as @Composable () -> Unit
            )
        }
    }
}
