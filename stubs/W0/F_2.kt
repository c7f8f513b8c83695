// R8's short name for androidx.compose.ui.text.input.VisualTransformation.Companion, handing on to it.
package W0

import androidx.compose.ui.text.input.VisualTransformation

object F_2 {
    /** VisualTransformation.None. */
    @JvmField
    val V: VisualTransformation = VisualTransformation.None
}
