// R8's short name for androidx.compose.material3.SwitchKt (Switch), handing on to it.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object r5_2 {
    /**
     * Switch(checked, onCheckedChange, modifier, thumbContent, enabled, colors) as compiled; R8
     * left out interactionSource (bit 6 of the default mask), which takes its default.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        checked: Boolean,
        onCheckedChange: Function1<*, *>?,
        modifier: Modifier?,
        thumbContent: ((Composer, Int) -> Any?)?,
        enabled: Boolean,
        colors: SwitchColors?,
        composer: Composer,
        changed: Int,
        default: Int
    ) {
        compose(composer) {
            Switch(
                checked,
                onCheckedChange as ((Boolean) -> Unit)?,
                if (default.isDefault(2)) Modifier else modifier ?: Modifier,
                if (default.isDefault(3)) null else thumbContent as (@Composable () -> Unit)?,
                if (default.isDefault(4)) true else enabled,
                if (default.isDefault(5)) SwitchDefaults.colors() else colors ?: SwitchDefaults.colors()
            )
        }
    }
}
