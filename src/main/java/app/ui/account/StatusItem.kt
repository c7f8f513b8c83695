/*
 * Shows a fixed status heading and subtitle as one lazy list item. A Column with 16 dp of padding
 * above and below and 8 dp at the sides holds a bold title and a plain subtitle, both 16 sp and
 * read from string resources. It follows the same pattern as the name item: the content lambda
 * runs with the caller's composer unless the change flags and a skipping composer allow the group
 * to be skipped.
 */
package app.ui.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.lanlano.whistle.R
import kotlin.jvm.functions.Function3

object StatusItem : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // As an object with no state, the item depends only on the flags passed in; changed = 16
        // while the composer is skipping skips both texts entirely.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            // The item's content, run with the caller's composer.
            val content: @Composable () -> Unit = {
            Column(
                modifier = androidx.compose.foundation.layout.Y_2.e(Modifier, 1f)
                    .padding(vertical = 16.dp)
                    .padding(horizontal = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {

                Text(
                    stringResource(R.string.mobile_account_tv_tv_status_title),
                    modifier = androidx.compose.foundation.layout.Y_2.e(Modifier, 1f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = null
                )

                Text(
                    stringResource(R.string.mobile_account_tv_tv_status_subtitle),
                    modifier = androidx.compose.foundation.layout.Y_2.e(Modifier, 1f),
                    fontSize = 16.sp,
                    textAlign = null
                )

            }
            }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit).invoke(composer, 1)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
