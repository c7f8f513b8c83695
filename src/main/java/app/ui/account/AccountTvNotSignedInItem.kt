/*
 * Renders the not-signed-in TV entry of the account list, with a title and subtitle on the left
 * and a play icon on the right. A tap anywhere on the row runs the caller's onClick lambda. Unlike
 * the devices row, it has no leading icon and does not navigate by itself, so the action on tap is
 * set by whoever builds the item. It is drawn by calling the instance inside a LazyItemScope and
 * sits 24dp below whatever comes before it in the list.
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
import nl.lanlano.whistle.R

class AccountTvNotSignedInItem(val onClick: () -> Unit) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // Padding comes before clickable in the chain, so the 24dp top gap lies outside the tap
        // target and the ripple. Only the area below it, at least 40dp high, reacts to taps.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 24.dp,
                        bottom = 0.dp,
                    ).defaultMinSize(minHeight = 40.dp)
                    .clickable(
                        onClick = onClick,
                    ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The inner layout matches the devices row, minus the leading icon.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 40.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With no leading icon, the column starts only 4dp from the row's start edge, and
                // weight(1f) lets it take all the width the trailing icon leaves.
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = 8.dp)
                            .padding(start = 4.dp)
                            .weight(1f),
                ) {
                    Text(
                        text = stringResource(R.string.mobile_account_tv_not_signed_in_title),
                        modifier = Modifier.fillMaxWidth(),
                        style =
                            TextStyle(
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 20.sp,
                            ),
                    )
                    // The secondary line is dimmer and 2sp smaller than the 20sp title above it.
                    Text(
                        text = stringResource(R.string.mobile_account_tv_not_signed_in_subtitle),
                        modifier = Modifier.fillMaxWidth(),
                        style =
                            TextStyle(
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 18.sp,
                            ),
                    )
                }
                // The play icon is the only element here with a content description, and the
                // paddings place it 16dp in from the row's end, as in the devices row.
                Icon(
                    painter = painterResource(R.drawable.ic_play),
                    contentDescription = stringResource(R.string.mobile_account_tv_not_signed_in_icon_description),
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
