// R8's short name for a merged class of Compose top-level getters and functions (material icons, DpSize), handing on to them.
package a3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

object a_2 {
    /** Icons.AutoMirrored.Filled.ArrowBack. */
    @JvmStatic
    fun q(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    /** Icons.Filled.Edit. */
    @JvmStatic
    fun s(): ImageVector = Icons.Filled.Edit

    /** Icons.Filled.Visibility. */
    @JvmStatic
    fun t(): ImageVector = Icons.Filled.Visibility

    /** DpSize(width.dp, height.dp), packed as compiled code passes it (width in the high 32 bits). */
    @JvmStatic
    fun c(width: Float, height: Float): Long {
        val size = DpSize(width.dp, height.dp)
        return (size.width.value.toRawBits().toLong() shl 32) or (size.height.value.toRawBits().toLong() and 0xFFFFFFFFL)
    }
}
