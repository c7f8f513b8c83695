/*
 * Two row-scoped button labels, both 18 sp text. The first sets no color, so it takes the
 * surrounding content color. The second forces white, centered text.
 */
package app.match.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.TextButtonLabel(selectedLabel: String) {
    Text(
        text = selectedLabel,
        style = TextStyle(fontSize = 18.sp)
    )
}

/**
 * Hard-coded white ignores the theme, so it suits only dark or colored button containers.
 */
@Composable
fun RowScope.ButtonLabel(selectedLabel: String) {
    Text(
        text = selectedLabel,
        textAlign = TextAlign.Center,
        style = TextStyle(
            color = Color.White,
            fontSize = 18.sp
        )
    )
}
