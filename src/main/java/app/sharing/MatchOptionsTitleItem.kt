/*
 * Provides a singleton lazy-list header that shows the match options title in a full-width row.
 * The row is at least 40 dp tall, with 8 dp vertical and 16 dp horizontal padding. Because it is
 * an object with no state, the same instance can be used in any list. invoke casts the stored
 * composable lambda to ComposableLambda and forwards the scope, composer and change flags.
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
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.lanlano.whistle.R

object MatchOptionsTitleItem: Function3<LazyItemScope, Composer, Int, Unit> {
    private val content: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 40.dp)
                .padding(vertical = 8.dp)
                .padding(horizontal = 16.dp)
        ) {
            // No color is given, so the Material3 Text falls back to the ambient content color.
            Text(
                text = stringResource(R.string.mobile_settings_title_match_options),
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(fontSize = 16.sp)
            )
        }
    }

    // A composable lambda compiles to a function taking the composer and the change flags.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        (content as ComposableLambda).invoke(scope, composer, changed)
    }

}
