/*
 * Draws one lazy-list row of account detail: a bold title, a link-status line chosen from
 * linkStatus's team code, the matchedNumber text, and a trailing reload icon. The row's state
 * lives in MutableState objects owned by the caller. Reading their values during composition makes
 * the row recompose when they change. Tapping the row runs a remembered LaunchAction, which gets
 * the shared refresh, time, loading and error states along with the two view models and the index.
 * The refreshing flag drives both whether the row takes taps and how strongly the icon is drawn.
 */
package app.ui.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.auth2.TvMatchViewModel
import nl.lanlano.whistle.R

/**
 * Holds everything the row needs, so a caller builds one instance and calls it like a composable
 * function, instance(scope), from inside a lazy-list item.
 */
class StatusItemContent2(
    private val navigator: AuthViewModel,
    private val accountRepository: MatchViewModel,
    private val index: Int,
    private val refreshing: MutableState<Boolean>,
    private val lastRefreshTime: MutableLongState,
    private val loading: MutableState<Boolean>,
    private val error: MutableState<Boolean>,
    private val linkStatus: TvMatchViewModel,
    private val matchedNumber: MutableState<String>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Reading the value here subscribes this composition to refreshing, so the row's clickable
        // state updates when the flag flips.
        val refreshingVal = refreshing.value
        // The LaunchAction is rebuilt only when navigator, accountRepository or index changes.
        // Passing new state objects for the other arguments, with these three unchanged, reuses
        // the instance created earlier.
        val launchAction = remember(navigator, accountRepository, index) {
            LaunchAction(lastRefreshTime, loading, error, navigator, accountRepository, index, refreshing)
        }
        // The whole row triggers the refresh while it is enabled
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 40.dp)
                .clickable(enabled = refreshingVal, onClick = { launchAction.invoke() }),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all the width the icon does not take, so the icon
            // keeps its natural size at the row's end.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp)
                    .padding(horizontal = 8.dp)
                    .weight(1f)
            ) {
                Text(
                    text = stringResource(id = R.string.mobile_account_tv_detail_status_title),
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                )
                // Any code other than "U" or "A", including an unexpected one, is shown as not
                // linked; only "A" inserts the linked match code (linkStatus.pinDigits) into the text.
                val txtStatus = when (linkStatus.currentTeamCode()) {
                    "U" -> {
                        stringResource(id = R.string.generic_unknown)
                    }
                    "A" -> {
                        // Because pinDigits.value is read during composition, a change to the
                        // match code redraws this line while the code is "A".
                        stringResource(id = R.string.mobile_account_tv_detail_status_match_linked, linkStatus.pinDigits.value)
                    }
                    else -> {
                        stringResource(id = R.string.mobile_account_tv_detail_status_match_not_linked)
                    }
                }
                Text(
                    text = txtStatus,
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 18.sp)
                )
                // This shows the constructor's matchedNumber (the refresh text), not the match code used
                // in the linked status text.
                Text(
                    text = matchedNumber.value,
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyle(color = MaterialTheme.colorScheme.onSurface, fontSize = 18.sp)
                )
            }

            // Follows the same flag as the clickable modifier. When true, the icon uses the full
            // onSurface colour; when false, it uses onSurface at 0.3 alpha, which marks the
            // disabled state.
            val tint = if (refreshing.value) {
                MaterialTheme.colorScheme.onSurface
            } else {
                MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f)
            }
            // The icon has no click handler of its own, so taps on it reach the row. Its content
            // description still labels the reload action for accessibility services.
            Icon(
                painter = painterResource(id = R.drawable.ic_reload),
                contentDescription = stringResource(id = R.string.mobile_account_tv_detail_status_refresh_icon_description),
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .padding(start = 8.dp)
                    .padding(end = 16.dp),
                tint = tint
            )
        }
    }
}
