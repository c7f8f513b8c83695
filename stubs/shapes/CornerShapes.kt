// The decompiler's name shapes.CornerShapes for androidx.compose.foundation.shape's CircleShape and RoundedCornerShape(percent), handing on to them.
package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape

object CornerShapes {
    /** CircleShape. */
    @JvmField
    val shape: RoundedCornerShape = CircleShape

    /** RoundedCornerShape(percent). */
    @JvmStatic
    fun rounded(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
