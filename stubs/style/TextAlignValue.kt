// The decompiler's name style.TextAlignValue for androidx.compose.ui.text.style.TextAlign (built from its int value), handing on to it.
package style

import androidx.compose.ui.text.style.TextAlign

/** The TextAlign whose value is [value], as R8's b1.i_2 builds it. */
fun TextAlignValue(value: Int): TextAlign? = b1.i_2(value)
