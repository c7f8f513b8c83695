/*
 * Draws one toggle row in the account settings list: a title and subtitle on the left and a switch
 * on the right, both driven by two state holders owned by the caller. A tap on the row flips the
 * shared enabled flag, while the card count decides whether the row can be toggled at all and
 * whether it is drawn dimmed. The switch only mirrors the flag and carries the accessibility
 * texts, so all changes pass through the row's click handler.
 */
package app.ui.account

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.lanlano.whistle.R

/**
 * Holds references to caller-owned state rather than copies, so toggles made here are seen by
 * whoever else reads cardsEnabled, and card count changes made elsewhere re-enable or lock this
 * row on the next recomposition.
 */
class CardsSection(
	private val cardCount: MutableIntState,
	private val cardsEnabled: MutableState<Boolean>,
	private val context: Context,
	// The TV's card countdown row is the same row with its own texts
	private val label: Int = R.string.mobile_account_tv_settings_show_cards_label,
	private val subtitle: Int = R.string.mobile_account_tv_settings_show_cards_label_subtitle
)
{
	@Composable
	fun LazyItemScope.Content()
	{
		// The whole row is the click target, not just the switch, so tapping the text also toggles
		// the flag.
		Row(modifier = Modifier
			.fillMaxWidth(1f)
			.defaultMinSize(minHeight = 40.dp)
			.clickable {
				// Toggling is only allowed while fewer than two cards are present
				if (cardCount.intValue < 2) {
					// With cardCount at 1, a tap flips false to true; with cardCount at 2 or more
					// the tap is swallowed and nothing changes.
					cardsEnabled.value = !cardsEnabled.value
				}
			},
			verticalAlignment = Alignment.CenterVertically
		)
		{
			// weight(1f) lets the text column take all width the switch leaves over, which pushes
			// the switch to the row's end.
			Column(modifier = Modifier
				.fillMaxWidth(1f)
				.padding(vertical = 8.dp)
				.padding(start = 16.dp)
				.weight(1f),
			)
			{
				// The same count check as the click handler picks the color, so at 2 or more cards
				// the title is drawn at 45% opacity to match the locked state.
				Text(text = stringResource(id = label),
					modifier = Modifier.fillMaxWidth(1f),
					style = TextStyle(
						color = if (cardCount.intValue < 2)
							MaterialTheme.colorScheme.onSurface
						else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.45f), fontSize = 20.sp)
				)
				// Dimmed under the same rule as the title, so both lines always fade together.
				Text(text = stringResource(id = subtitle),
					modifier = Modifier.fillMaxWidth(1f),
					style = TextStyle(
						color = if (cardCount.intValue < 2) MaterialTheme.colorScheme.onSurfaceVariant
						else MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.45f), fontSize = 18.sp)
				)
			}
			// With onCheckedChange null the switch has no toggle handler of its own, so taps on it
			// reach the row's clickable and the count check there.
			Switch(checked = cardsEnabled.value,
				onCheckedChange = null,
				modifier = Modifier
					.padding(vertical = 8.dp)
					.padding(horizontal = 16.dp)
					.semantics {
						// Reads the label from the Context because semantics blocks are not
						// composable and cannot call stringResource.
						contentDescription = context.getString(label)
						// Announces the flag as the literal text "true" or "false".
						stateDescription = cardsEnabled.value.toString()
					},
				thumbContent = if (cardsEnabled.value) {
					{
						// The check mark is drawn only while the flag is on; its description is
						// null because the switch's semantics already report the state.
						Icon(
							imageVector = Icons.Filled.Check,
							contentDescription = null,
							modifier = Modifier.size(SwitchDefaults.IconSize),
						)
					}
				} else null,
				enabled = cardCount.intValue < 2,
				colors = SwitchDefaults.colors(),
			)
		}
	}
}
