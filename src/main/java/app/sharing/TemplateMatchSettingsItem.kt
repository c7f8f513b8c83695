/*
 * Supplies the settings list header as a composable value with a LazyItemScope receiver, so it
 * must be invoked from inside a lazy list item.
 */
package app.sharing

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import nl.lanlano.whistle.R

// * Creates the top of the setting list: Title
val TemplateMatchSettingsItem: @Composable LazyItemScope.() -> Unit = {
    Row(
        Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 40.dp)
            .padding(vertical = 8.dp)
            .padding(horizontal = 16.dp)) {
        // Because defaultMinSize comes before both paddings, the 40dp minimum covers the padded
        // row as a whole. That leaves at least 24dp (40 - 8 - 8) of height for this text.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.mobile_template_match_settings_title),
            style = TextStyle(fontSize = 16.sp),
        )
    }
}
