// R8's short names for androidx.compose.foundation.lazy.LazyListScope's item and items (the forms with defaults compiled code calls), handing on to them.
package androidx.compose.foundation.lazy

import androidx.compose.material3.asComposable
import androidx.compose.runtime.Composable

/** item(content = content): content is a composable lambda of LazyItemScope. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.a(content: Any) = item(content = asComposable<@Composable LazyItemScope.() -> Unit>(content))

/** items(count, key, contentType, itemContent): itemContent is a composable lambda of LazyItemScope and the index. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.c(count: Int, key: Any?, contentType: Any?, itemContent: Any) =
    items(count, key as ((Int) -> Any)?, contentType as (Int) -> Any?, asComposable<@Composable LazyItemScope.(Int) -> Unit>(itemContent))
