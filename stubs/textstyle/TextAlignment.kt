// The decompiler's name textstyle.TextAlignment for androidx.compose.ui.text.style.TextAlign (built from its int value), handing on to it.
package textstyle

import androidx.compose.ui.text.style.TextAlign

/**
 * The TextAlign whose value is [value]: TextAlign.values() lists them in value order
 * (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End).
 */
fun TextAlignment(value: Int): TextAlign? = TextAlign.values()[value - 1]
