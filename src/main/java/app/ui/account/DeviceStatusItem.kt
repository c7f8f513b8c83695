package app.ui.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.lanlano.whistle.R

// --- Header of the devices list (ProfileListBuilder stage 0; TextKeys' first item) ---
// No file in the tree holds its content: it shows the devices title and subtitle, laid out as the
// TV screen's StatusItem.
val DeviceStatusItem: @Composable LazyItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .padding(horizontal = 8.dp)
    ) {
        Text(
            text = stringResource(R.string.mobile_account_devices_title),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = stringResource(R.string.mobile_account_devices_subtitle),
            modifier = Modifier.fillMaxWidth(),
            fontSize = 16.sp
        )
    }
}
