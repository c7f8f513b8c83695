/*
 * Draws one icon for a row-based button. It uses the drawable resource id when one is given and
 * otherwise the vector image. The icon is tinted white when selected and gray when not, and the
 * label doubles as its accessibility description.
 */
package app.match.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

class ButtonContent2(
    private val icon: Int?, private val selected: Boolean, private val label: String, private val painter: ImageVector?
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        if (icon != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = label,
                modifier = androidx.compose.foundation.layout.Y_2.c,
                tint = if (selected) Color.White else Color.Gray
            )
        } else {
            // When icon is null, painter must be set, because the non-null assertion throws
            // NullPointerException if both are null.
            val trace = painter!!
            Icon(
                imageVector = trace,
                contentDescription = label,
                modifier = androidx.compose.foundation.layout.Y_2.c,
                tint = if (selected) Color.White else Color.Gray
            )
        }
    }
}
