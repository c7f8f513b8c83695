// The decompiler's name style.TextAlignValue for androidx.compose.ui.text.style.TextAlign (built from its int value), handing on to it.
package style

import androidx.compose.ui.text.style.TextAlign

/**
 * The TextAlign whose value is [value]: TextAlign.values() lists them in value order
 * (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End).
 */
fun TextAlignValue(value: Int): TextAlign? = TextAlign.values()[value - 1]
