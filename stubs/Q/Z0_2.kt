// R8's short name for the holder of androidx.compose.material.LocalTypography, handing on to it.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Q

import androidx.compose.material.LocalTypography
import androidx.compose.material.Typography
import androidx.compose.runtime.ProvidableCompositionLocal

object Z0_2 {
    /** LocalTypography: the Typography the material MaterialTheme provides. */
    @JvmField
    val b: ProvidableCompositionLocal<Typography> = LocalTypography
}
