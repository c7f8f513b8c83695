// R8's short name for androidx.compose.ui.text.font.FontWeight (its named weights), handing on to it.
package V0

import androidx.compose.ui.text.font.FontWeight

object v_2 {
    /** FontWeight.Normal. */
    @JvmField
    val b0: FontWeight = FontWeight.Normal

    /** FontWeight.Medium. */
    @JvmField
    val c0: FontWeight = FontWeight.Medium

    /** FontWeight.SemiBold. */
    @JvmField
    val d0: FontWeight = FontWeight.SemiBold

    /** FontWeight.Bold. */
    @JvmField
    val e0: FontWeight = FontWeight.Bold
}
