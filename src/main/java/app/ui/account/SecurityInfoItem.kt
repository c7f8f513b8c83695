/*
 * Draws one clickable row for a lazy account list: a leading passkey icon, a two-line text column
 * that takes the spare width, and a trailing play icon. All of it sits in a row capped at 40 dp
 * high. A tap anywhere in the outer row runs the remembered navigation action built from the given
 * NavHostController.
 */
package app.ui.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import nl.lanlano.whistle.R

// List item: passkey icon, title and subtitle, then a play icon; the whole row is clickable.
@Composable
fun LazyItemScope.SecurityInfoItem(
    callbacks: NavHostController,
) {
    // The handler opens accountsecurity; it is kept across recompositions and rebuilt only when
    // the navigator instance changes.
    val onClick = remember(callbacks) { NavigationAction(callbacks, 8) } as () -> Unit
    // clickable sits on the outer row, so taps on the icons and the text all reach onClick.
    // heightIn only sets a maximum, so shorter content keeps its own height.
    Row(
        Modifier
            .fillMaxWidth(1.0f)
            .heightIn(max = 40.0f.dp)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The inner row repeats full width and the 40 dp cap, and it centres its three children
        // vertically.
        Row(
            Modifier
                .fillMaxWidth(1.0f)
                .heightIn(max = 40.0f.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Two padding calls give 8 dp on each side of the leading icon.
            Icon(
                painter = painterResource(R.drawable.ic_passkey),
                contentDescription = stringResource(R.string.mobile_account_security_icon_description),
                modifier = Modifier
                    .padding(vertical = 8.0f.dp)
                    .padding(horizontal = 8.0f.dp),
                tint = MaterialTheme.colorScheme.onSurface,
            )
            // weight(1f) gives the column all width left after both icons are measured, which
            // keeps the play icon at the end edge.
            Column(
                Modifier
                    .fillMaxWidth(1.0f)
                    .padding(vertical = 8.0f.dp)
                    .padding(start = 4.0f.dp)
                    .weight(1.0f),
            ) {
                // The title uses 20 sp in onSurface; the subtitle below it uses 18 sp in the muted
                // onSurfaceVariant colour.
                Text(
                    text = stringResource(R.string.mobile_account_security_title),
                    modifier = Modifier.fillMaxWidth(1.0f),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 20.sp,
                    ),
                )
                Text(
                    text = stringResource(R.string.mobile_account_security_subtitle),
                    modifier = Modifier.fillMaxWidth(1.0f),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 18.sp,
                    ),
                )
            }
            // The trailing icon has 8 dp vertical and start padding like the leading one, but 16
            // dp at the end to keep it away from the row edge.
            Icon(
                painter = painterResource(R.drawable.ic_play),
                contentDescription = stringResource(R.string.mobile_account_security_play_icon_description),
                modifier = Modifier
                    .padding(vertical = 8.0f.dp)
                    .padding(start = 8.0f.dp)
                    .padding(end = 16.0f.dp),
                tint = MaterialTheme.colorScheme.onSurface,
            )
        }
    }
}
