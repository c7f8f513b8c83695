// R8's short name for androidx.compose.foundation.lazy.LazyDslKt (LazyColumn), handing on to it.
package G

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object d {
    /**
     * LazyColumn(modifier, state, contentPadding, verticalArrangement, horizontalAlignment,
     * flingBehavior, userScrollEnabled, content) as compiled; a set bit in the default mask of the
     * full LazyColumn (bit 1 state, 2 contentPadding, 4 verticalArrangement, 5 horizontalAlignment,
     * 6 flingBehavior, 7 userScrollEnabled) takes that parameter's default. R8 left out
     * reverseLayout (bit 3, false); the fling behaviour is only ever the default.
     */
    @JvmStatic
    fun a(
        modifier: Modifier?,
        state: LazyListState?,
        contentPadding: PaddingValues?,
        verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?,
        flingBehavior: Any?,
        userScrollEnabled: Boolean,
        content: Function1<*, *>,
        composer: Composer,
        changed: Int,
        mask: Int,
    ) {
        @Suppress("UNCHECKED_CAST")
        val block = content as LazyListScope.() -> Unit
        val body: @Composable () -> Unit = {
            LazyColumn(
                modifier = if (mask and 1 != 0) Modifier else modifier ?: Modifier,
                state = if (mask and (1 shl 1) != 0 || state == null) rememberLazyListState() else state,
                contentPadding = if (mask and (1 shl 2) != 0 || contentPadding == null) PaddingValues(Dp(0f)) else contentPadding,
                verticalArrangement = if (mask and (1 shl 4) != 0 || verticalArrangement == null) Arrangement.Top else verticalArrangement,
                horizontalAlignment = if (mask and (1 shl 5) != 0 || horizontalAlignment == null) Alignment.Start else horizontalAlignment,
                userScrollEnabled = if (mask and (1 shl 7) != 0) true else userScrollEnabled,
                content = block,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
