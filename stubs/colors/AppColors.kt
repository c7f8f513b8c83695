// The decompiler's name colors.AppColors for androidx.compose.ui.graphics.Color's named colours (packed as compiled code passes them), handing on to them.
package colors

import androidx.compose.ui.graphics.Color

object AppColors {
    /** Color.White, behind a club logo (as MatchHistoryCard's logo backdrop; the constant is not named in the tree). */
    @JvmField
    val crestBackground: Long = Color.White.value.toLong()

    /** Color.Black, a jersey icon's tint (as MatchHistoryCard's; the constant is not named in the tree). */
    @JvmField
    val jerseyTint: Long = Color.Black.value.toLong()
}
