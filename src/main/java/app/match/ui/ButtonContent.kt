/*
 * Lays out a button's inner row, with an optional leading icon followed by an uppercased label,
 * inside a Row with 12dp horizontal padding. The icon comes from a drawable resource when
 * iconDrawableId is set and otherwise from solidIcon, and no icon is drawn while isLoading is
 * true. textVisible hides nothing: it only picks white or gray for both the icon and the label.
 * iconOnly removes the label and the gap after the icon.
 */
package app.match.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color

/**
 * Precondition: when isLoading is false and iconDrawableId is null, solidIcon must be non-null,
 * because it is read with !! and a null throws NullPointerException. If isLoading and iconOnly are
 * both true, the Row renders empty.
 */
@Composable
fun RowScope.ButtonContent(
    fillMaxWidth: Boolean,
    isLoading: Boolean,
    iconDrawableId: Int?,
    textVisible: Boolean,
    iconInPos: Boolean,
    iconOnly: Boolean,
    contentDescription: String?,
    solidIcon: ImageVector?,
    text: String
) {
    Row(
        modifier = if (fillMaxWidth) {
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp)
        } else {
            Modifier.padding(horizontal = 12.dp)
        },
        horizontalArrangement = androidx.compose.foundation.layout.k_2.e,
        verticalAlignment = androidx.compose.ui.b_2.k
    ) {
        if (!isLoading) {
            // When both are given, the resource id takes precedence over solidIcon.
            if (iconDrawableId != null) {
                val painter = painterResource(iconDrawableId)
                val iconTint = if (textVisible) Color.White else Color.Gray
                // The 5dp end padding separates the icon from the label. With iconOnly it drops to
                // 0, so a lone icon gets no trailing gap.
                val iconModifier = androidx.compose.foundation.layout.Y_2
                    .y(Modifier.size(24.dp, 24.dp), 2)
                    .padding(end = if (!iconOnly) 5.dp else 0.dp)
                Icon(
                    painter = painter,
                    contentDescription = contentDescription,
                    modifier = iconModifier,
                    tint = iconTint
                )
            } else {
                val icon = solidIcon!!
                val iconTint2 = if (textVisible) Color.White else Color.Gray
                val iconModifier2 = androidx.compose.foundation.layout.Y_2
                    .y(Modifier.size(24.dp, 24.dp), 2)
                    .padding(end = if (!iconOnly) 5.dp else 0.dp)
                Icon(
                    imageVector = icon,
                    contentDescription = contentDescription,
                    modifier = iconModifier2,
                    tint = iconTint2
                )
            }
        }
        if (!iconOnly) {
            // The label is shown upper case, so "Save" becomes "SAVE". It wraps to at most two
            // lines, and anything past that ends in an ellipsis.
            val label = text.uppercase()
            val color = if (textVisible) Color.White else Color.Gray
            Text(
                text = label,
                modifier = Modifier.padding(end = 4.dp),
                color = color,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}
