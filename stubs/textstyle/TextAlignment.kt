// The decompiler's name textstyle.TextAlignment for androidx.compose.ui.text.style.TextAlign (built from its int value), handing on to it.
package textstyle

import androidx.compose.ui.text.style.TextAlign

/** The TextAlign whose value is [value], as R8's b1.i_2 builds it. */
fun TextAlignment(value: Int): TextAlign? = b1.i_2(value)
