/*
 * Draws one tappable club entry inside a lazy list and navigates to the "accountclub" route when
 * tapped. An outer clickable Row wraps an inner Row that lays out a leading people icon, a
 * title/subtitle column and a trailing drawable icon. The only state it holds is the
 * NavController.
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
import androidx.compose.material.icons.filled.People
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
import androidx.navigation.NavController
import nl.lanlano.whistle.R

/**
 * Club row for the account list: a people icon, title and subtitle, and a trailing icon. Tapping
 * anywhere on the row opens the user's club (accountclub).
 */
class ClubItemContent(
        private val navController: NavController,
) {

    /**
     * As an operator fun, an instance can be called directly with the LazyItemScope of a lazy list
     * item.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {

        // Applied only to the text column, so the gap between the leading icon and the text is the
        // icon's 8dp end padding plus these 4dp, i.e. 12dp.
        val startPadding = 4.dp

        // The click handler sits on the outer Row, so the whole row area responds, padding
        // included; NavController.navigate throws if no destination in the graph matches
        // "accountclub".
        Row(
                modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 40.dp)
                        .clickable(onClick = { navController.navigate("accountclub") }),
                verticalAlignment = Alignment.CenterVertically
        ) {
            // Repeats the outer Row's width and 40dp minimum height, so the content is vertically
            // centred within at least 40dp.
            Row(
                    modifier = Modifier
                            .fillMaxWidth()
                            .defaultMinSize(minHeight = 40.dp),
                    verticalAlignment = Alignment.CenterVertically
            ) {

                // The two padding calls give 8dp on every side of the icon.
                Icon(
                        imageVector = Icons.Filled.People,
                        contentDescription = stringResource(R.string.mobile_account_club_icon_description),
                        modifier = Modifier
                                .padding(
                                        vertical =
                                                8.dp
                                )
                                .padding(
                                        horizontal =
                                                8.dp
                                ),
                        tint = MaterialTheme.colorScheme.onSurface
                )

                // weight(1f) gives the column the width left over after both icons are measured,
                // so long text wraps instead of pushing the trailing icon off the row.
                Column(
                        Modifier
                                .fillMaxWidth()
                                .padding(vertical = 8.dp)
                                .padding(start = startPadding)
                                .weight(1f)
                ) {

                    Text(
                            text = stringResource(R.string.mobile_account_club_title),
                            modifier = Modifier.fillMaxWidth(),
                            style = TextStyle(
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = 20.sp
                            )
                    )
                    // Smaller size and onSurfaceVariant give the subtitle less emphasis than the
                    // 20sp title.
                    Text(
                            text = stringResource(R.string.mobile_account_club_subtitle),
                            modifier = Modifier.fillMaxWidth(),
                            style = TextStyle(
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    fontSize = 18.sp
                            )
                    )
                }

                // With 8dp start and 16dp end padding, the trailing icon ends 16dp from the row's
                // edge.
                Icon(
                        painter = painterResource(R.drawable.ic_play),
                        contentDescription = stringResource(R.string.mobile_account_club_edit_icon_description),
                        modifier = Modifier
                                .padding(vertical = 8.dp)
                                .padding(
                                        start = 8.dp
                                )
                                .padding(end = 16.dp),
                        tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }
}
