// The decompiler's name lambdas.ComposableLambdas for androidx.compose.runtime.internal.ComposableLambdaKt (rememberComposableLambda, as h0.f_2.b), handing on to it.
package lambdas

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

object ComposableLambdas {
    /** rememberComposableLambda(key, true, block) */
    @JvmStatic
    fun create(key: Int, block: Any, composer: Composer): ComposableLambda = h0.f_2.b(key, block, composer)
}
