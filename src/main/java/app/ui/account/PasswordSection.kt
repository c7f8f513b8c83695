/*
 * Draws the password card of the account security list: an icon, a title, a line telling when
 * password sign-in was last used, and a tappable "change" text. The sign-in line is worked out
 * from the current user held by the preferences object on every recomposition. Tapping the change
 * text only sets the shared dialog flag to true, leaving the showing of the dialog to whoever owns
 * that state.
 */
package app.ui.account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Password
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.prefs.AppPreferences
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import nl.lanlano.whistle.R

/**
 * Needs viewModel.currentUser to be set before Content is composed, since every read of it uses !!
 * and throws if it is null.
 */
class PasswordSection(
	private val viewModel: AppPreferences,
	private val dialogVisible: MutableState<Boolean>
)
{
	@Composable
	fun LazyItemScope.Content()
	{
		// The outer vertical padding sits outside the tinted box, giving space between this card
		// and its neighbours.
		Column(modifier = Modifier
			.fillMaxWidth(1f)
			.padding(vertical = 16.dp)
		) {
			// Padding comes after background in the chain, so the tinted area includes the padding
			// and the content is inset within it.
			Column(modifier = Modifier
				.fillMaxWidth(1f)
				.background(MaterialTheme.colorScheme.inverseOnSurface)
				.padding(vertical = 16.dp)
				.padding(horizontal = 8.dp)
			) {
				Row(modifier = Modifier.fillMaxWidth(1f),
					horizontalArrangement = Arrangement.Start,
					verticalAlignment = Alignment.CenterVertically)
				{
					Icon(imageVector = Icons.Filled.Password, contentDescription = stringResource(id = R.string.mobile_account_security_passkeys_password_icon_description),
						modifier = Modifier.size(24.dp))
					// weight(1f) fills the space between icon and change text, keeping the change
					// text at the row's end.
					Column(modifier = Modifier
						.fillMaxWidth(1f)
						.weight(1f)
						.padding(horizontal = 8.dp))
					{
						Text(text = stringResource(id = R.string.mobile_account_security_password_title),
							modifier = Modifier.fillMaxWidth(1f),
							fontSize = 18.sp,
							fontWeight = FontWeight.Bold)
						// Null, empty and the literal text "null" are all treated as no recorded
						// password sign-in.
						val text = if (viewModel.currentUser!!.lastpasswordsignin.isNullOrEmpty() || viewModel.currentUser!!.lastpasswordsignin == "null") {
							stringResource(id = R.string.mobile_account_security_password_not_used)
						} else {
							// The stored text is parsed as an ISO local date-time, such as the
							// form YYYY-MM-DDThh:mm:ss, and reformatted as a medium localized
							// date, so the time of day is dropped.
							val date = LocalDateTime.parse(viewModel.currentUser!!.lastpasswordsignin)
								.format(DateTimeFormatter.ofLocalizedDate(
									FormatStyle.MEDIUM))
							stringResource(id = R.string.mobile_account_security_password_last_changed, date)
						}
						Text(text = text, modifier = Modifier.fillMaxWidth(1f), fontSize = 18.sp)
					}
					Text(text = stringResource(id = R.string.mobile_account_security_password_change),
						fontSize = 18.sp,
						fontWeight = FontWeight.SemiBold,
						modifier = Modifier.clickable {
							// Only sets the flag; the tap handler never sets it back to false.
							dialogVisible.value = true
						}
					)
				}
			}
		}
	}
}
