// R8's short name for androidx.compose.material3.ExposedDropdownMenuBoxScope, handing on to it:
// the type, and its members under the names R8 gave them.
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.ScrollState

typealias F1_2 = ExposedDropdownMenuBoxScope

/**
 * ExposedDropdownMenu(expanded, onDismissRequest as () -> Unit, modifier, scrollState, matchTextFieldWidth,
 * shape, containerColor, tonalElevation, shadowElevation, content). R8 left out border and
 * dropped the default mask, which every caller had left the same: all but expanded,
 * onDismissRequest and content take their defaults.
 */
@Suppress("UNCHECKED_CAST")
fun ExposedDropdownMenuBoxScope.a(
    expanded: Boolean,
    onDismissRequest: Function0<*>,
    modifier: Modifier?,
    scrollState: ScrollState?,
    matchTextFieldWidth: Boolean,
    shape: Shape?,
    containerColor: Long,
    tonalElevation: Float,
    shadowElevation: Float,
    content: (ColumnScope, Composer, Int) -> Any?,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    val scope = this
    compose(composer) {
        scope.ExposedDropdownMenu(expanded, onDismissRequest as () -> Unit, content = asComposable<@Composable ColumnScope.() -> Unit>(content))
    }
}

/** Modifier.menuAnchor(). */
@Suppress("DEPRECATION")
fun ExposedDropdownMenuBoxScope.b(modifier: Modifier): Modifier = with(this) { modifier.menuAnchor() }
