// R8's short names for members of androidx.compose.foundation.lazy.LazyListScope, handing on to them.
package androidx.compose.runtime.shortnames

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/** LazyListScope.item(content = content): one item with no key and no content type. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.a(content: Any) = item(content = content as @Composable LazyItemScope.() -> Unit)
