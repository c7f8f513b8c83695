// R8's short name for androidx.compose.runtime.EffectsKt (DisposableEffect, LaunchedEffect with one key), handing on to it.
package Z

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.CoroutineScope

object D_2 {
    /** DisposableEffect(key, effect) */
    @JvmStatic
    fun b(key: Any?, effect: Any, composer: Composer) {
        // Unlike the library's typed parameters, effect here and block in d are Any, so a wrong
        // type is caught by a cast only when composed.
        @Suppress("UNCHECKED_CAST")
        val content: @Composable () -> Unit = { DisposableEffect(key, effect as DisposableEffectScope.() -> DisposableEffectResult) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }

    /** LaunchedEffect(key, block) */
    @JvmStatic
    fun d(composer: Composer, key: Any?, block: Any) {
        @Suppress("UNCHECKED_CAST")
        val content: @Composable () -> Unit = { LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit) }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
