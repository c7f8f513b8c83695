// R8's short name for material3's ripple (androidx.compose.material3.RippleKt), handing on to it.
package androidx.compose.material3

import androidx.compose.foundation.Indication
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

object O3_2 {
    /** The ripple indication(bounded, radius); R8 left out color, which takes its default. */
    @JvmStatic
    fun a(bounded: Boolean, radius: Float, composer: Composer, changed: Int, default: Int): Indication =
        ripple(
            if (default.isDefault(0)) true else bounded,
            if (default.isDefault(1)) Dp.Unspecified else dp(radius)
        )
}
