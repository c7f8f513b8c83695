/*
 * Shows one text row titled with the vibration settings string, as an item in a lazy list. As a
 * Function3 over item scope, composer and change bits, it can be called directly with a Composer.
 * invoke ignores the change bits and passes the composer, with a block that calls Content, to
 * composeIn.
 */
package app.sharing

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.match.ui.composeIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.lanlano.whistle.R

internal object VibrationSettingItem : Function3<LazyItemScope, Composer, Int, Unit> {
    // The settings list hands this object to a composable lambda, which calls it as a Function3.
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeIn(composer) { Content(scope) }

    @Composable
    fun Content(scope: LazyItemScope) {
        // The row has no click handler, so it serves only as a label; the text fills the width
        // inside 16 dp side padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 40.dp)
                .padding(vertical = 8.dp)
                .padding(horizontal = 16.dp)
        ) {
            Text(
                text = stringResource(id = R.string.mobile_settings_title_vibration),
                style = TextStyle(fontSize = 16.sp),
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
