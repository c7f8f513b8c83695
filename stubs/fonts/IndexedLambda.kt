// The decompiler's name fonts.IndexedLambda for androidx.compose.ui.text.font.FontStyle (built from its int value), handing on to it.
package fonts

import androidx.compose.ui.text.font.FontStyle

/** FontStyle(value): 0 Normal, 1 Italic. */
fun IndexedLambda(value: Int): FontStyle = FontStyle(value)
