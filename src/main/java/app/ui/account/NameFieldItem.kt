/*
 * Renders the name row of a lazy list item: a clickable Row holds the current name in large text
 * and an edit icon, and tapping anywhere on it sets editingState to true. NameFieldItem is itself
 * the item's content function, taking the item scope, a Composer and change flags. It builds the
 * content lambda and runs it with the caller's composer, or skips the whole group when Compose
 * reports nothing to redo. Both states are owned by the caller, which supplies nameState and reads
 * editingState.
 */
package app.ui.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import nl.lanlano.whistle.R
import kotlin.jvm.functions.Function3

class NameFieldItem(
    private val editingState: MutableState<Boolean>,
    private val nameState: MutableState<String>
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Masked with 0x11, a value of exactly 16 together with a skipping composer means the
        // group can be reused. For example, changed = 16 with skipping true goes to the else
        // branch, while changed = 0, 1 or 17 always runs the content.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            // The item's content, run with the caller's composer.
            val content: @Composable () -> Unit = {

            // Naam
            val modifier = androidx.compose.foundation.layout.Y_2.b(
                androidx.compose.foundation.layout.Y_2.e(Modifier, 1f),
                0f,
                40f,
                1)
            val name = nameState.value
            Row(
                modifier = modifier.clickable {
                    // This only sets the flag; nothing in this item clears it again.
                    editingState.value = true
                },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Row(
                    modifier = androidx.compose.foundation.layout.Y_2.b(
                        androidx.compose.foundation.layout.Y_2.e(Modifier, 1f),
                        0f,
                        40f,
                        1
                    ).padding(vertical = 8.dp).padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start) {

                    // weight(1f) gives the name the space left over in the inner Row, so the icon
                    // stays at the row's end.
                    Text(
                        text = name,
                        style = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 28.sp),
                        modifier = androidx.compose.foundation.layout.Y_2.e(Modifier, 1f).weight(1f)
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_edit),
                        contentDescription = stringResource(R.string.mobile_account_tv_detail_name_edit_icon_description),
                        modifier = androidx.compose.foundation.layout.b_2.p(
                            androidx.compose.foundation.layout.b_2.p(
                                Modifier.padding(vertical = 8.dp),
                                8F,
                                0F,
                                0F,
                                0F, 14
                            ),
                            0F,
                            0F,
                            8F,
                            0F, 11
                        ),
                        tint = MaterialTheme.colorScheme.onSurface
                    )
                }
            }
            }
            // The cast is unchecked: the lambda is called as a function of a Composer and an Int,
            // with 1 passed as the change flags.
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit).invoke(composer, 1)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
