/*
 * Shows one country as a row: its flag emoji, then its name. The name is chosen by the device's
 * current UI language, with a Dutch name for "nl" and the countryUs field for every other
 * language.
 */
package app.ui.account

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.card.Country

internal class LocalizedTextBlock(
    private val content: Country
) {
    @Composable
    fun Content() {
        // The language is checked against "nl" on each composition. For example, "nl" gives
        // countryNl, while "en" or "de" gives countryUs.
        val localizedName = if (Locale.current.language == "nl") content.countryNl else content.countryUs
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(content.flagEmoji, fontStyle = FontStyle.Normal, style = TextStyle(fontSize = 20.sp))
            // The 4dp start padding separates the name from the flag. Both texts use the same 20sp
            // size, so they line up in the vertically centred row.
            Text(localizedName, Modifier.padding(start = 4.dp), fontStyle = FontStyle.Normal, style = TextStyle(fontSize = 20.sp))
        }
    }
}
