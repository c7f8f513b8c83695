// R8's short name for androidx.compose.material.TextKt (ProvideTextStyle), handing on to it.
package Q

import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

object X0_2 {
    /** ProvideTextStyle(value, content). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(value: TextStyle, content: (Composer, Int) -> Any?, composer: Composer, changed: Int) {
        val block: @Composable () -> Unit = { ProvideTextStyle(value, content as @Composable () -> Unit) }
        (block as (Composer, Int) -> Unit).invoke(composer, 1)
    }
}
