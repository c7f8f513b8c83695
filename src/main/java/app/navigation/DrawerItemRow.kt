/*
 * Draws one navigation drawer entry as a clickable row: an optional icon, then the label, both
 * tinted by whether the entry is selected.
 */
package app.navigation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.painter.Painter

class DrawerItemRow(
    private val onClick: () -> Unit,
    private val icon: Painter?,
    private val selected: Boolean,
    private val label: String
) {
    @Composable
    operator fun invoke() {
        // The whole row is the click target, so taps on its padding or spacer also call onClick.
        Row(Modifier.clickable { onClick() },
            verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) {
                // Padding comes before size, so the 24dp icon fills a 40 by 56dp box.
                Icon(icon,
                    null,
                    Modifier.padding(vertical = 16.dp).padding(start = 16.dp).size(24.dp),
                    if (selected) MaterialTheme.colorScheme.onSecondaryContainer else MaterialTheme.colorScheme.onSurfaceVariant)
                Spacer(Modifier.width(12.dp))
            }

            // With an icon the label starts at 16+24+12 = 52dp, hence 0dp start padding here;
            // without one it gets its own 16dp.
            Text(label,
                Modifier.padding(vertical = 16.dp).padding(start = if (icon != null) 0.dp else 16.dp).padding(end = 4.dp),
                if (selected) MaterialTheme.colorScheme.onSecondaryContainer else MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
