// R8's short name for androidx.compose.ui.text.style.TextAlign (boxed, built from its int value), handing on to it.
@file:JvmName("i_2")

package b1

import androidx.compose.ui.text.style.TextAlign

/**
 * The TextAlign whose value is [value]: TextAlign.values() lists them in value order
 * (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End).
 */
fun i_2(value: Int): TextAlign? = TextAlign.values()[value - 1]
