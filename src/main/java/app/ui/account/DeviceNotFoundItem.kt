/*
 * Defines a lazy-list item that shows one italic help line in an 18 sp font when no device is
 * found. The text comes from a string resource, so it follows the device language. The line fills
 * the row width inside 16 dp vertical and 8 dp horizontal padding.
 */
package app.ui.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.lanlano.whistle.R

// --- Help text shown when no device is found ---
val DeviceNotFoundItem: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .padding(horizontal = 8.dp)
    ) {
        Text(
            text = stringResource(R.string.mobile_account_devices_device_not_found),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 18.sp,
            fontStyle = FontStyle.Italic
        )
    }
}
