package app.ui.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.card.LinkedDevice
import app.prefs.AppPreferences
import nl.lanlano.whistle.R

/**
 * The items of the TV list (route "accounttv"): the scoreboard picture with a link to the
 * explainer; signed out, the sign-in row; signed in, the status header, one row per TV (tvs, as
 * AndroidTvDeviceFilter fills it from the stored devices), which opens its detail by device id,
 * and the row that adds a TV on the devices screen.
 */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.LinkHandler(
    currentSession: AppPreferences,
    tvs: List<Any>,
    onSignInScreenNavigated: () -> Unit,
    onAccountTVDetailScreenNavigated: (String) -> Unit,
    onAccountDevicesScreenNavigated: () -> Unit,
    onAccountTVExplainerScreenNavigated: () -> Unit
) {
    item(content = TvAccountComposables.scoreboardItem as @Composable LazyItemScope.() -> Unit)
    item {
        TextButton(onClick = onAccountTVExplainerScreenNavigated) {
            Text(stringResource(R.string.generic_learn_more))
        }
    }
    if (!currentSession.settings.signedIn.value) {
        item { with(AccountTvNotSignedInItem(onSignInScreenNavigated)) { invoke() } }
    } else {
        item(content = StatusItem as @Composable LazyItemScope.() -> Unit)
        items(tvs.size) { index ->
            TvAccountItem(tvs as List<LinkedDevice>, index) { onAccountTVDetailScreenNavigated(it.deviceId.toString()) }
        }
        item(content = TvAddItem(onAccountDevicesScreenNavigated) as @Composable LazyItemScope.() -> Unit)
    }
}
