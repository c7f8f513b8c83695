// R8's short name for a merged class of Compose top-level functions (Offset, Key, material icons, FontWeight), handing on to them.
package androidx.camera.core.impl.utils

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.text.font.FontWeight

object e {
    /** Offset(x, y), packed as compiled code passes it (x in the high 32 bits). */
    @JvmStatic
    fun f(x: Float, y: Float): Long {
        val offset = Offset(x, y)
        return (offset.x.toRawBits().toLong() shl 32) or (offset.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /** Offset.isSpecified of a packed offset. */
    @JvmStatic
    fun E(packed: Long): Boolean =
        Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt())).isSpecified

    /** Key(nativeKeyCode), packed. */
    @JvmStatic
    fun b(nativeKeyCode: Int): Long = Key(nativeKeyCode).keyCode

    /** Icons.Filled.VisibilityOff. */
    @JvmStatic
    fun B(): ImageVector = Icons.Filled.VisibilityOff

    /** FontWeight.Normal. */
    @JvmStatic
    fun x(): FontWeight = FontWeight.Normal

    /** FontWeight.Bold. */
    @JvmStatic
    fun z(): FontWeight = FontWeight.Bold
}
