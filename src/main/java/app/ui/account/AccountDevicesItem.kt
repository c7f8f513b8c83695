/*
 * Renders one tappable account-menu row for a lazy list. The row shows a devices icon, a title
 * with a subtitle under it, and a trailing play icon, and a tap anywhere on it sends the held
 * NavHostController to the "accountdevices/0" route. The class keeps only the controller. The row
 * is drawn by calling the instance as a function from inside a LazyItemScope, for example in an
 * item block of a LazyColumn. Every text and icon description comes from string resources, so the
 * layout holds no literal text.
 */
package app.ui.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Devices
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
import androidx.navigation.NavHostController

/**
 * The constructor property is a NavHostController, not a function, despite its name, and the row
 * calls navigate on it directly.
 */
class AccountDevicesItem(val callback: NavHostController) {

    /**
     * This is an operator extension on LazyItemScope, so it can only be called where that scope is
     * the receiver, and the call reads as invoking the object itself.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // The clickable is on the outer Row, so a tap on either icon or on the text calls
        // the devices screen.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 40.dp)
                    .clickable {
                        // The route is a fixed string ending in a 0 segment. It must match a
                        // destination in this controller's graph, or navigate fails when the row
                        // is tapped.
                        callback.navigate("accountdevices/0")
                    },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The inner Row repeats the full width and the 40dp minimum so the icons and text
            // center vertically across the whole height of the outer row.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 40.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The two padding calls add up to 8dp on every side of the icon.
                Icon(
                    imageVector = Icons.Outlined.Devices,
                    contentDescription = stringResource(R.string.mobile_account_devices_icon_description),
                    tint = MaterialTheme.colorScheme.onSurface,
                    modifier =
                        Modifier
                            .padding(vertical = 8.dp)
                            .padding(horizontal = 8.dp),
                )
                // weight(1f) gives the text column all the width the two icons leave, which keeps
                // the play icon pinned to the row's end edge.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp)
                            .padding(start = 4.dp)
                            .weight(1f),
                ) {
                    Text(
                        text = stringResource(R.string.mobile_account_devices_title),
                        modifier = Modifier.fillMaxWidth(),
                        style =
                            TextStyle(
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 20.sp,
                            ),
                    )
                    // The subtitle uses onSurfaceVariant at 18sp, two sp under the title's 20sp,
                    // so it reads as the secondary line.
                    Text(
                        text = stringResource(R.string.mobile_account_devices_subtitle),
                        modifier = Modifier.fillMaxWidth(),
                        style =
                            TextStyle(
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 18.sp,
                            ),
                    )
                }
                // The paddings stack to 8dp above, below and before the icon and 16dp after it, so
                // it sits 16dp in from the row's end.
                Icon(
                    painter = painterResource(R.drawable.ic_play),
                    contentDescription = stringResource(R.string.mobile_account_devices_play_icon_description),
                    tint = MaterialTheme.colorScheme.onSurface,
                    modifier =
                        Modifier
                            .padding(vertical = 8.dp)
                            .padding(start = 8.dp)
                            .padding(end = 16.dp),
                )
            }
        }
    }
}
