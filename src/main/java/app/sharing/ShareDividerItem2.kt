/*
 * Renders a centred block for a lazy list: a horizontal rule, a label from resources, then a
 * second rule. The object implements the three-argument function form that takes a Composer
 * directly, and invoke passes that composer to composeIn, which runs Content inside it.
 */
package app.sharing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.match.ui.composeIn
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.lanlano.whistle.R

object ShareDividerItem2 : Function3<LazyItemScope, Composer, Int, Unit> {
    // Java wraps this object as a composable lambda (TemplateExplainerComposables), which calls it with the composer.
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) = composeIn(composer) { Content(scope) }

    /**
     * scope is never read; it is taken only so the signature matches the lazy item receiver.
     */
    @Composable
    fun Content(scope: LazyItemScope) {
        Column(
            modifier = Modifier.fillMaxSize().padding(vertical = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(modifier = Modifier.fillMaxSize()) {
                HorizontalDivider()
            }
            // The vertical padding leaves space between the label and each rule above and below
            // it.
            Text(
                text = stringResource(R.string.mobile_linkshare_share_share_or_divider_label),
                modifier = Modifier.padding(vertical = 8.dp),
                fontSize = 22.sp,
                textAlign = TextAlign.Center,
            )
            Row(modifier = Modifier.fillMaxSize()) {
                HorizontalDivider()
            }
        }
    }
}
