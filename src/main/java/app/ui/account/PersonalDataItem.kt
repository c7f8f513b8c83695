/*
 * Draws one tappable row inside a lazy list: a person icon, a title over a subtitle, and a
 * trailing ic_play icon. A tap anywhere on the row navigates the given NavController to the fixed
 * route "accountprofile/0". Because the function is an extension on LazyItemScope, it can only be
 * called within a lazy list item.
 */
package app.ui.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.clickable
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
import androidx.navigation.NavController
import nl.lanlano.whistle.R

/**
 * The parameter is the NavController itself, not a callback. The route string must match a
 * destination in that controller's graph, because navigate throws for an unknown route.
 */
@Composable
fun LazyItemScope.PersonalDataItem(onEditClick: NavController) {

    // The whole row is the tap target, and a tap opens the profile (accountprofile/0, as
    // NavigationAction 4 builds it). The 40dp minimum height keeps that target from shrinking with
    // short text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 40.dp)
            .clickable { onEditClick.navigate("accountprofile/0") },
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The inner Row repeats the full width and 40dp minimum height, so its content centres
        // vertically across the whole clickable area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 40.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {

            Icon(
                painter = painterResource(R.drawable.ic_person),
                contentDescription = stringResource(R.string.mobile_account_personaldata_icon_description),
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .padding(horizontal = 8.dp),
                tint = MaterialTheme.colorScheme.onSurface
            )

            // weight(1f) gives the text column the width left after both icons are measured. This
            // keeps the trailing icon at the end, and long text wraps here instead of pushing that
            // icon out.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .padding(start = 4.dp)
                    .weight(1f)
            )
            {

                Text(
                    stringResource(id = R.string.mobile_account_personaldata_title),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 20.sp
                    )
                )
                // The subtitle uses onSurfaceVariant and is 2sp smaller than the title, so it
                // reads as secondary.
                Text(
                    stringResource(id = R.string.mobile_account_personaldata_subtitle),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 18.sp
                    )
                )
            }

            // The trailing icon has 16dp padding at the end and 8dp at the start, which keeps it
            // clear of the row edge.
            Icon(
                painter = painterResource(R.drawable.ic_play),
                contentDescription = stringResource(R.string.mobile_account_personaldata_edit_icon_description),
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .padding(start = 8.dp)
                    .padding(end = 16.dp),
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
    }
}
