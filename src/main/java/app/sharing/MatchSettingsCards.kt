/*
 * Draws the hockey cards setting as a title and subtitle beside a switch, where a tap anywhere on
 * the row runs matchSettingsClick. The switch has no change handler of its own, so its checked
 * state just follows nameState, which the click flips. Turning cards on gives the template its
 * default card types; turning them off removes them only while the match has not started. Either
 * way the template is marked changed and the card count is written to the shared int state.
 */
package app.sharing

import app.card.Match2
import app.ui.account.OnOffSemantics
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.lanlano.whistle.R

class MatchSettingsCards(
    private val context: Context,
    private val nameState: MutableState<Boolean>,
    private val subtitleState: MutableState<Boolean>,
    private val enabledState: MutableState<Match2>,
    private val selectedIndex: MutableIntState,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        val ctx = context
        val onEnable = nameState
        val onName = subtitleState
        val onSubtitle = enabledState
        val onClick = selectedIndex

        // Rebuilt only when context changes. nameState is the cards flag, subtitleState is read as
        // the indoor flag, enabledState holds the template and selectedIndex receives the card
        // count.
        val onSettingsClick = remember(context) { { matchSettingsClick(ctx, onEnable, onName, onSubtitle, onClick) } }

        // The whole row is the tap target, at least 40 dp high.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 40.dp)
                .clickable(onClick = onSettingsClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column the width left over after the switch.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .padding(start = 16.dp)
                    .weight(1f)
            ) {
                Text(
                    text = stringResource(id = R.string.mobile_template_match_settings_cards_for_hockey),
                    style = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 20.sp),
                    modifier = Modifier.fillMaxWidth()
                )
                Text(
                    text = stringResource(id = R.string.mobile_template_match_settings_cards_for_hockey_subtitle),
                    style = TextStyle(color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 18.sp),
                    modifier = Modifier.fillMaxWidth()
                )
            }

            // checked uses this read, and thumbContent reads nameState again, showing the header
            // composable only while cards are on.
            val templateEnabled = nameState.value
            // With onCheckedChange null the switch does not toggle by itself; only the row's click
            // changes it.
            Switch(
                checked = templateEnabled,
                onCheckedChange = null,
                thumbContent = if (nameState.value) TemplateComposables3.templateHeaderComposable as @Composable () -> Unit else null,
                colors = SwitchDefaults.colors(),
                modifier = Modifier
                    .padding(vertical = 8.dp, horizontal = 16.dp)
                    .semantics(
                        mergeDescendants = false,
                        properties = remember(context) {
                            // The switch's semantics come from OnOffSemantics with code 5,
                            // built once for each context.
                            OnOffSemantics(
                                context,
                                nameState,
                                5
                            )
                        }
                    )
            )
        }
    }
}

/**
 * The hockey cards switch's click (in no file; written from its arguments and ToggleSectionAction's
 * cards toggle): flips cardsState; on gives the template the default card types, the indoor set
 * while the indoor switch (indoorState) is on, off removes them; the count follows.
 */
fun matchSettingsClick(
    context: Context,
    cardsState: MutableState<Boolean>,
    indoorState: MutableState<Boolean>,
    template: MutableState<Match2>,
    countState: MutableIntState
) {
    // The flag is flipped first, so the branch below acts on the new state: a tap from off adds
    // the types.
    cardsState.value = !cardsState.value
    val match = template.value
    if (cardsState.value) {
        // The indoor flag picks the set, and the seven card label strings are read fresh from
        // resources on each tap.
        match.setDefaultCardTypes(
            indoorState.value,
            context.getString(R.string.generic_card_green_1),
            context.getString(R.string.generic_card_green_2),
            context.getString(R.string.generic_card_yellow_2),
            context.getString(R.string.generic_card_yellow_4),
            context.getString(R.string.generic_card_yellow_5),
            context.getString(R.string.generic_card_yellow_10),
            context.getString(R.string.generic_card_red)
        )
    } else if (!match.isStarted) {
        // Removing from the last index down keeps the remaining indices valid. For example, with
        // three types, indices 2, 1 and 0 are removed in that order. A started match keeps its
        // types.
        for (i in match.cardTypes.size - 1 downTo 0) match.removeCardType2(i)
    }
    // changed is set on every tap, even when a started match keeps its types.
    match.changed = true
    // After a removal this is 0. After adding, it is whatever setDefaultCardTypes left in
    // cardTypes.
    countState.intValue = match.cardTypes.size
}
