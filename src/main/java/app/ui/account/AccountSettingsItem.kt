/*
 * Draws one row of a lazy account list: a cog icon, a title and subtitle from string resources,
 * and a trailing play icon. A click anywhere on the row calls onClick with the index given at
 * construction, so the list decides what that index opens. Content is an extension on
 * LazyItemScope, so it can only be called from inside a lazy list item.
 */
package app.ui.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import nl.lanlano.whistle.R

// Settings entry of the account list, reports its index when clicked
class AccountSettingsItem(
    private val index: Int,
    private val onClick: (Int) -> Unit
) {

    @Composable
    fun LazyItemScope.Content() {
        // The outer row carries the click and the 40 dp minimum height, so the whole width is the
        // touch target.
        Row (
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 40.dp)
                .clickable { onClick(index) },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The inner row repeats full width and the 40 dp minimum, so the content fills the
            // clickable area.
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 40.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Two chained vertical and horizontal paddings give the icon 8 dp on every side.
                Icon(
                    painterResource(R.drawable.ic_cog),
                    contentDescription = stringResource(R.string.mobile_account_tv_detail_settings_icon_description),
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .padding(horizontal = 8.dp),
                    tint = MaterialTheme.colorScheme.onSurface
                )
                // weight(1f) gives the text column all the width the two icons leave, which keeps
                // the play icon at the right edge even though fillMaxWidth is also set.
                Column (
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp)
                        .padding(start = 4.dp)
                        .weight(1f)
                ) {
                    Text(
                        text = stringResource(R.string.mobile_account_tv_detail_settings_title),
                        modifier = Modifier.fillMaxWidth(),
                        style = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 20.sp)
                    )
                    // The subtitle uses onSurfaceVariant at 18 sp, set below the 20 sp onSurface
                    // title.
                    Text(
                        text = stringResource(R.string.mobile_account_tv_detail_settings_subtitle),
                        modifier = Modifier.fillMaxWidth(),
                        style = TextStyle(color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 18.sp)
                    )
                }
                // The extra 16 dp at the end keeps the trailing icon off the row's edge.
                Icon(
                    painterResource(R.drawable.ic_play),
                    contentDescription = stringResource(R.string.mobile_account_tv_detail_settings_edit_icon_description),
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .padding(start = 8.dp)
                        .padding(end = 16.dp),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }
}
