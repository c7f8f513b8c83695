// R8's short name for androidx.compose.runtime.internal.ComposableLambdaKt (rememberComposableLambda), handing on to it.
package h0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

object f_2 {
    /** rememberComposableLambda(key, true, block) */
    @JvmStatic
    fun b(key: Int, block: Any, composer: Composer): ComposableLambda {
        var lambda: ComposableLambda? = null
        // Tracked is fixed at true in this stub, unlike Compose's rememberComposableLambda, which
        // takes tracked from its caller.
        val content: @Composable () -> Unit = { lambda = rememberComposableLambda(key, true, block) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
        return lambda!!
    }
}
