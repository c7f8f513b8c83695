// The decompiler's name fonts.ColorConstants for androidx.compose.ui.text.font.FontWeight's named weights, handing on to them.
package fonts

import androidx.compose.ui.text.font.FontWeight

object ColorConstants {
    /** FontWeight.Bold (the text given weight beside a plain or italic one). */
    @JvmField
    val emphasis: FontWeight = FontWeight.Bold

    /** FontWeight.Normal (the digital font's weight, as MatchHistoryCard's digitWeight). */
    @JvmField
    val digitWeight: FontWeight = FontWeight.Normal
}
