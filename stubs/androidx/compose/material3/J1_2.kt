// R8's short name for androidx.compose.material3.ExposedDropdownMenu_androidKt (ExposedDropdownMenuBox), handing on to it.
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object J1_2 {
    /** ExposedDropdownMenuBox(expanded, onExpandedChange, modifier, content). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        expanded: Boolean,
        onExpandedChange: Function1<*, *>,
        modifier: Modifier?,
        content: (ExposedDropdownMenuBoxScope, Composer, Int) -> Any?,
        composer: Composer,
        changed: Int,
        default: Int
    ) {
        // changed is ignored here; the compiled library function reads it to decide whether it may
        // skip.
        compose(composer) {
            ExposedDropdownMenuBox(
                expanded,
                onExpandedChange as (Boolean) -> Unit,
                if (default.isDefault(2)) Modifier else modifier ?: Modifier,
                asComposable<@Composable ExposedDropdownMenuBoxScope.() -> Unit>(content)
            )
        }
    }
}
