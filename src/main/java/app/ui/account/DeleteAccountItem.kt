/*
 * Draws one account-deletion row for a lazy list: a tinted block with a delete icon, a title and
 * description, and a Delete label at the end. Its only effect is writing true to the shared
 * deleteRequested state; it never sets it back to false, so whoever owns that state has to reset
 * it after handling the request.
 */
package app.ui.account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import nl.lanlano.whistle.R

/**
 * List row offering account deletion. Tapping the delete label sets deleteRequested, on which the
 * screen opens the removal; nothing here asks for confirmation.
 */
class DeleteAccountItem(private val deleteRequested: MutableState<Boolean>) {
    /**
     * Content is an extension on LazyItemScope, so it can only be called inside an item block of a
     * LazyColumn or LazyRow.
     */
    @Composable
    fun LazyItemScope.Content() {
        // The outer column adds 16dp of space above and below, outside the background; the inner
        // column paints inverseOnSurface first and then pads its content, so its padding shows the
        // tint.
        Column(
            modifier = Modifier.Companion
                .fillMaxWidth()
                .padding(vertical = 16.dp)
        ) {
            Column(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.inverseOnSurface)
                    .padding(vertical = 16.dp)
                    .padding(horizontal = 8.dp)
            ) {
                Row(
                    modifier = Modifier.Companion
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.Companion.CenterVertically
                ) {
                    // Fixed 24dp icon; its content description comes from string resources for
                    // accessibility.
                    Icon(
                        imageVector = Icons.Outlined.Delete,
                        contentDescription = stringResource(R.string.mobile_account_security_delete_account_icon_description),
                        modifier = Modifier.Companion.size(24.dp)
                    )

                    // weight(1f) gives the texts whatever width the icon and the Delete label
                    // leave, so long descriptions wrap instead of pushing the label off the row.
                    Column(
                        modifier = Modifier.Companion
                            .fillMaxWidth()
                            .weight(1f)
                            .padding(horizontal = 8.dp)
                    ) {
                        Text(
                            text = stringResource(R.string.mobile_account_security_delete_account_title),
                            modifier = Modifier.Companion.fillMaxWidth(),
                            fontWeight = FontWeight.SemiBold,
                            fontSize = 18.sp
                        )
                        Text(
                            text = stringResource(R.string.mobile_account_security_delete_account_description),
                            modifier = Modifier.Companion.fillMaxWidth(),
                            fontSize = 18.sp
                        )
                    }

                    val deleteItemText = stringResource(R.string.generic_delete)
                    // Only this label is clickable, not the whole row. The click lambda is
                    // remembered, so recomposition keeps the same instance; repeated taps write
                    // true again and change nothing.
                    Text(
                        text = deleteItemText,
                        modifier = Modifier.Companion.clickable(onClick = remember { { deleteRequested.value = true } }),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}
