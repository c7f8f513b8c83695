/*
 * Draws one entry of a lazy list for a linked TV device, taken from the given list by index. The
 * row has a TV icon, the device name with its last-use date beneath, and a trailing play icon. A
 * tap anywhere on the outer row calls onItemClick with that device. The caller owns the list and
 * must pass an index inside it.
 */
package app.ui.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.card.LinkedDevice
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import nl.lanlano.whistle.R

@Composable
fun LazyItemScope.TvAccountItem(
    items: List<LinkedDevice>,
    index: Int,
    onItemClick: (LinkedDevice) -> Unit
) {
    // An index outside 0 until items.size makes this lookup throw IndexOutOfBoundsException.
    val item = items[index]
    // The outer row carries the click, and the inner row carries the layout. Both keep a 40dp
    // minimum height, so short content still gives a tappable target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 40.dp)
            .clickable { onItemClick(item) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 40.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_tv),
                contentDescription = stringResource(R.string.mobile_account_tv_tv_icon_description),
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .padding(horizontal = 8.dp),
                tint = MaterialTheme.colorScheme.onSurface
            )
            // weight(1f) gives the text column only the width left after both icons, so long names
            // stay between them.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .padding(start = 4.dp)
                    .weight(1f)
            ) {
                Text(
                    text = item.name.ifEmpty { item.manufacturer + " " + item.model },
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 20.sp)
                )

                // Formats the date in the device locale's medium style, and the result is inserted
                // as the string resource's argument. The formatter is rebuilt on every
                // recomposition of this item.
                val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
                Text(
                    text = stringResource(R.string.mobile_account_tv_tv_last_usage, item.timestamp.format(formatter)),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 18.sp)
                )
            }
            // The extra 16dp end padding keeps the trailing play icon off the row's right edge.
            Icon(
                painter = painterResource(R.drawable.ic_play),
                contentDescription = stringResource(R.string.mobile_account_tv_tv_detail_icon_description),
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .padding(start = 8.dp)
                    .padding(end = 16.dp),
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}
