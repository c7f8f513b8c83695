// The decompiler's name common.FontLoader for androidx.compose.foundation's ScrollKt (rememberScrollState, verticalScroll), handing on to it.
package common

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object FontLoader {
    /** modifier.verticalScroll(state) */
    @JvmStatic
    fun withState(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)

    /** rememberScrollState() in the caller's composition. */
    @JvmStatic
    fun rememberState(composer: Composer): ScrollState {
        var state: ScrollState? = null
        val content: @Composable () -> Unit = { state = rememberScrollState() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 1)
        return state!!
    }
}
